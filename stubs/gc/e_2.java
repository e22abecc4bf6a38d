// Stand-in for a minified name: com.google.firebase.encoders.ObjectEncoderContext under the name gc.e_2
// (e = add(field, value)); of(context) gives an gc.e_2 view of a real context, every call handed on.
package gc;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Gives an ObjectEncoderContext the extra method e, which calls add(field, value); of() returns
 * null or an existing e_2 unchanged and wraps any other context in Of, which forwards each add,
 * inline and nested overload to the wrapped context and returns that context's result.
 */
public interface e_2 extends ObjectEncoderContext {

    /** add(field, value) */
    default ObjectEncoderContext e(FieldDescriptor field, Object value) throws IOException {
        return add(field, value);
    }

    static e_2 of(ObjectEncoderContext context) {
        if (context == null || context instanceof e_2) {
            return (e_2) context;
        }
        return new Of(context);
    }

    final class Of implements e_2 {
        public final ObjectEncoderContext real;

        Of(ObjectEncoderContext real) {
            this.real = real;
        }

        @Override public com.google.firebase.encoders.ObjectEncoderContext add(java.lang.String a0, java.lang.Object a1) throws java.io.IOException { return real.add(a0, a1); }
        @Override public com.google.firebase.encoders.ObjectEncoderContext add(java.lang.String a0, double a1) throws java.io.IOException { return real.add(a0, a1); }
        @Override public com.google.firebase.encoders.ObjectEncoderContext add(java.lang.String a0, int a1) throws java.io.IOException { return real.add(a0, a1); }
        @Override public com.google.firebase.encoders.ObjectEncoderContext add(java.lang.String a0, long a1) throws java.io.IOException { return real.add(a0, a1); }
        @Override public com.google.firebase.encoders.ObjectEncoderContext add(java.lang.String a0, boolean a1) throws java.io.IOException { return real.add(a0, a1); }
        @Override public com.google.firebase.encoders.ObjectEncoderContext add(com.google.firebase.encoders.FieldDescriptor a0, java.lang.Object a1) throws java.io.IOException { return real.add(a0, a1); }
        @Override public com.google.firebase.encoders.ObjectEncoderContext add(com.google.firebase.encoders.FieldDescriptor a0, float a1) throws java.io.IOException { return real.add(a0, a1); }
        @Override public com.google.firebase.encoders.ObjectEncoderContext add(com.google.firebase.encoders.FieldDescriptor a0, double a1) throws java.io.IOException { return real.add(a0, a1); }
        @Override public com.google.firebase.encoders.ObjectEncoderContext add(com.google.firebase.encoders.FieldDescriptor a0, int a1) throws java.io.IOException { return real.add(a0, a1); }
        @Override public com.google.firebase.encoders.ObjectEncoderContext add(com.google.firebase.encoders.FieldDescriptor a0, long a1) throws java.io.IOException { return real.add(a0, a1); }
        @Override public com.google.firebase.encoders.ObjectEncoderContext add(com.google.firebase.encoders.FieldDescriptor a0, boolean a1) throws java.io.IOException { return real.add(a0, a1); }
        @Override public com.google.firebase.encoders.ObjectEncoderContext inline(java.lang.Object a0) throws java.io.IOException { return real.inline(a0); }
        @Override public com.google.firebase.encoders.ObjectEncoderContext nested(java.lang.String a0) throws java.io.IOException { return real.nested(a0); }
        @Override public com.google.firebase.encoders.ObjectEncoderContext nested(com.google.firebase.encoders.FieldDescriptor a0) throws java.io.IOException { return real.nested(a0); }
    }
}
