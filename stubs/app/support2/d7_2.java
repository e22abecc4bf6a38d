// Stand-in for a minified name: androidx.compose.ui.unit.TextUnitKt under the name app.support2.d7_2
// (c = Int.sp, as kb.d7_2). TextUnit travels as its raw long.
package app.support2;

import androidx.compose.ui.unit.TextUnitKt;

public final class d7_2 {
    private d7_2() {}

    /** Int.sp. */
    public static long c(int value) { return TextUnitKt.getSp(value); }
}
