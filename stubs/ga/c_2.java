// Stand-in for a minified name: an R8 outline class, the shared tails of several inlined library
// calls, each doing what its callers show (the composite-key-hash step of Updater.set, a remembered
// SnapshotStateList, hashCode and string building steps, the encoder's missing-type exception).
package ga;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import o2.r_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class c_2 {
    private c_2() {}

    /** Updater.set of the composite key hash, after its check: remember it and apply it. */
    public static void s(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }

    /** remember { SnapshotStateList() }: makes the list and stores it in the slot. */
    public static y2.p_2 q(Composer composer) {
        y2.p_2 list = new y2.p_2();
        composer.updateRememberedValue(list);
        return list;
    }

    /** A data class hashCode step: (hash + value's hash) * multiplier. */
    public static int e(long value, int hash, int multiplier) { return (hash + Long.hashCode(value)) * multiplier; }
    public static int e(Object value, int hash, int multiplier) { return (hash + (value == null ? 0 : value.hashCode())) * multiplier; }

    /** The last hashCode step: hash + the flag's hash. */
    public static int d(int hash, int multiplier, boolean value) { return hash + Boolean.hashCode(value); }

    /** Calls the inner content with its changed bits, then ends the group around it. */
    public static void r(int changed, Function2 content, Composer composer, boolean isNode) {
        content.invoke(composer, changed);
        r_2.wrap(composer).q(isNode);
    }

    public static void w(StringBuilder sb, String a, String b, String c, String d) { sb.append(a).append(b).append(c).append(d); }

    public static String i(String a, Object b) { return a + b; }

    public static String j(String a, String b, String c) { return a + b + c; }

    /** The encoder's answer to a value of a type it has no encoder for. */
    public static com.google.firebase.encoders.EncodingException f(Object value) {
        return new com.google.firebase.encoders.EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }

    /** Icon path step: moveTo(x, y), then a relative horizontal line of dx and a relative vertical line of dy. */
    public static void v(ff.p0_2 path, float x, float y, float dx, float dy) {
        path.s(x, y);
        path.p(dx);
        path.x(dy);
    }

    /** An encoder field descriptor's properties (FieldDescriptor.Builder.withProperty): the annotation under its type. */
    public static java.util.Map o(Class type, Object property) {
        return java.util.Collections.singletonMap(type, property);
    }

    /** After one field's properties, the next field's tag annotation. */
    public static Object p(Object properties, int tag) {
        return new app.support2.FieldTagLiteral(tag);
    }

    /** The last field's properties; the descriptors are kept by nothing. */
    public static void x(Object properties) {
    }
}
