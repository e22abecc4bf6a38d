// Stand-in for a minified name: kotlin.text.StringsKt under the name rg.StringUtils (W = take).
package rg;

public final class StringUtils {
    private StringUtils() {}

    /** take(s, n) */
    public static String W(int n, String s) { return kotlin.text.StringsKt.take(s, n); }
}
