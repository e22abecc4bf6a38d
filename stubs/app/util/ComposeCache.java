// Stand-in for a minified name: an R8 outline class under the name app.util.ComposeCache (concat = the
// string concatenation step, a + b + c).
package app.util;

public final class ComposeCache {
    private ComposeCache() {}

    /** a + b + c, as String concatenation writes it (a null part gives "null"). */
    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }
}
