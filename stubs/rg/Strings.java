// Stand-in for a minified name: kotlin.text.StringsKt under the name rg.Strings (endsWith).
package rg;

public final class Strings {
    private Strings() {}

    /** endsWith(s, suffix) */
    public static boolean endsWith(String s, String suffix) { return kotlin.text.StringsKt.endsWith(s, suffix, false); }
}
