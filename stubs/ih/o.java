// Stand-in for a minified name: kotlinx.serialization.json.JsonLiteralSerializer under the name ih.o
// (b = its descriptor, read as element 2, "JsonLiteral", of JsonElementSerializer's descriptor; the
// serializer object itself is private to the library).
package ih;

public final class o {
    private o() {}

    public static final kotlinx.serialization.descriptors.SerialDescriptor b =
            kotlinx.serialization.json.JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(2);
}
