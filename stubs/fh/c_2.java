// Stand-in for a minified name: kotlinx.serialization.descriptors.PrimitiveKind.STRING under the name
// fh.c_2 (m = the object). The kind app.support2.registerSerialName gives every descriptor it makes:
// that function is PrimitiveSerialDescriptor with its kind argument dropped by the shrinker, so all
// its callers passed the same kind, and one of them, JsonLiteralSerializer (ih.o), passes STRING.
package fh;

import kotlinx.serialization.descriptors.PrimitiveKind;

public final class c_2 {
    private c_2() {}

    public static final PrimitiveKind.STRING m = PrimitiveKind.STRING.INSTANCE;
}
