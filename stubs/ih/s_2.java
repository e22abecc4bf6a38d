// Stand-in for a minified name: kotlinx.serialization.json.JsonNullSerializer under the name ih.s_2 (b = its descriptor).
package ih;

public final class s_2 {
    private s_2() {}

    public static final kotlinx.serialization.descriptors.SerialDescriptor b =
            kotlinx.serialization.json.JsonNullSerializer.INSTANCE.getDescriptor();
}
