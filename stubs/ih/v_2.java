// Stand-in for a minified name: kotlinx.serialization.json.JsonPrimitiveSerializer under the name ih.v_2 (b = its descriptor).
package ih;

public final class v_2 {
    private v_2() {}

    public static final kotlinx.serialization.descriptors.SerialDescriptor b =
            kotlinx.serialization.json.JsonPrimitiveSerializer.INSTANCE.getDescriptor();
}
