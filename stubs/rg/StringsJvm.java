// Stand-in for a minified name: kotlin.text.StringsKt (StringsJVM) under the name rg.StringsJvm
// (equalsIgnoreCase = equals(a, b, true), startsWith, toIntOrNull).
package rg;

import kotlin.text.StringsKt;

public final class StringsJvm {
    private StringsJvm() {}

    /** equals(a, b, ignoreCase = true) */
    public static boolean equalsIgnoreCase(String a, String b) { return StringsKt.equals(a, b, true); }

    /** startsWith(s, prefix, ignoreCase) */
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }

    /** toIntOrNull(s) */
    public static Integer toIntOrNull(String s) { return StringsKt.toIntOrNull(s); }
}
