// Stand-in for a minified name: kotlinx.serialization.internal.ObjectSerializer (the serializer of a
// Kotlin object; app.core.ProviderLambda takes one in its constructor for kind 17, the descriptor of
// kotlin.Unit's). The library class is final and internal to Kotlin code outside the library, so the
// stand-in is a KSerializer that wraps a real ObjectSerializer and hands every call on to it.
package hh;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ObjectSerializer;

public final class k0_2 implements KSerializer<Object> {
    private final ObjectSerializer<Object> serializer;

    public k0_2(String serialName, Object objectInstance) {
        this.serializer = new ObjectSerializer<>(serialName, objectInstance);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serializer.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }
}
