// Stand-in for a minified name: kotlin.text.StringsKt under the name rg.p_2 (the members the
// decompiled code calls, each handed on to the real StringsKt).
package rg;

import java.util.List;
import kotlin.text.StringsKt;

public final class p_2 {
    private p_2() {}

    /** take(s, n) */
    public static String W(int n, String s) { return StringsKt.take(s, n); }

    /** trim(s) */
    public static CharSequence Y(CharSequence s) { return StringsKt.trim(s); }

    /** isBlank(s) */
    public static boolean E(CharSequence s) { return StringsKt.isBlank(s); }

    /** trimStart(s) */
    public static CharSequence b0(CharSequence s) { return StringsKt.trimStart(s); }

    /** trimEnd(s) */
    public static CharSequence Z(CharSequence s) { return StringsKt.trimEnd(s); }

    /** removePrefix(s, prefix) */
    public static String L(String s, CharSequence prefix) { return StringsKt.removePrefix(s, prefix); }

    /** substringBefore(s, delimiter) (the whole string when the delimiter is missing) */
    public static String T(String s, char delimiter) { return StringsKt.substringBefore(s, delimiter, s); }

    /** substringBefore(s, delimiter) (the whole string when the delimiter is missing) */
    public static String U(String s, String delimiter) { return StringsKt.substringBefore(s, delimiter, s); }

    /** substringAfter(s, delimiter) (the whole string when the delimiter is missing) */
    public static String R(String s, String delimiter) { return StringsKt.substringAfter(s, delimiter, s); }

    /** contains(s, other, ignoreCase) */
    public static boolean u(CharSequence s, CharSequence other, boolean ignoreCase) { return StringsKt.contains(s, other, ignoreCase); }

    /** contains(s, c) */
    public static boolean v(CharSequence s, char c) { return StringsKt.contains(s, c, false); }

    /** split(s, delimiters) with the default mask of the compiled call (bit 1 ignoreCase, bit 2 limit left out). */
    public static List<String> Q(CharSequence s, String[] delimiters, int mask) { return StringsKt.split(s, delimiters, false, 0); }

    /** lastIndexOf(s, c, startIndex) with the default mask of the compiled call (bit 1 startIndex, bit 2 ignoreCase left out). */
    public static int H(CharSequence s, char c, int startIndex, int mask) {
        return StringsKt.lastIndexOf(s, c, (mask & 2) != 0 ? StringsKt.getLastIndex(s) : startIndex, false);
    }

    /** indexOfAny(s, chars, startIndex, ignoreCase) */
    public static int D(CharSequence s, char[] chars, int startIndex, boolean ignoreCase) { return StringsKt.indexOfAny(s, chars, startIndex, ignoreCase); }

    /** drop(s, n) */
    public static String w(int n, String s) { return StringsKt.drop(s, n); }

    /** chunked(s, size) */
    public static List<String> t(int size, CharSequence s) { return StringsKt.chunked(s, size); }

    /** padStart(s, length, '0') */
    public static String J(int length, String s) { return StringsKt.padStart(s, length, '0'); }
}
