// Stand-in for a minified name: kotlinx.serialization.json.JsonArraySerializer under the name ih.e_2 (b = its descriptor).
package ih;

public final class e_2 {
    private e_2() {}

    public static final kotlinx.serialization.descriptors.SerialDescriptor b =
            kotlinx.serialization.json.JsonArraySerializer.INSTANCE.getDescriptor();
}
