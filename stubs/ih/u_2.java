// Stand-in for a minified name: kotlinx.serialization.json.JsonObjectSerializer under the name ih.u_2 (b = its descriptor).
package ih;

public final class u_2 {
    private u_2() {}

    public static final kotlinx.serialization.descriptors.SerialDescriptor b =
            kotlinx.serialization.json.JsonObjectSerializer.INSTANCE.getDescriptor();
}
