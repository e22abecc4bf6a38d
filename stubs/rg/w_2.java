// Stand-in for a minified name: kotlin.text.StringsKt (StringsJVM) under the name rg.w_2 (q = startsWith,
// n = replace, s = toIntOrNull).
package rg;

import kotlin.text.StringsKt;

public final class w_2 {
    private w_2() {}

    /** startsWith(s, prefix, ignoreCase) */
    public static boolean q(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }

    /** replace(s, oldValue, newValue) */
    public static String n(String s, String oldValue, String newValue) { return StringsKt.replace(s, oldValue, newValue, false); }

    /** toIntOrNull(s) */
    public static Integer s(String s) { return StringsKt.toIntOrNull(s); }
}
