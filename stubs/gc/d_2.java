// Stand-in for a minified name: com.google.firebase.encoders.ObjectEncoder under the name gc.d_2
// (a = encode(value, context)). A real ObjectEncoder: encode hands on to a with an gc.e_2 view of the
// context.
package gc;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public interface d_2 extends ObjectEncoder<Object> {

    void a(Object value, Object context) throws IOException;

    @Override
    default void encode(Object value, ObjectEncoderContext context) throws IOException {
        a(value, e_2.of(context));
    }
}
