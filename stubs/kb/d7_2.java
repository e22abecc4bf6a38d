// Stand-in for a minified name: merged androidx.compose.ui.unit.TextUnitKt and
// androidx.compose.ui.draw.RotateKt under the name kb.d7_2 (c = Int.sp, d = pack(type, value), e =
// Modifier.rotate). TextUnit travels as its raw long.
package kb;

import a3.q_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class d7_2 {
    private d7_2() {}

    /** Int.sp. */
    public static long c(int value) { return TextUnitKt.getSp(value); }

    /** pack(unitType, value): a TextUnit of that type (0x1_0000_0000 = Sp, 0x2_0000_0000 = Em). */
    public static long d(long unitType, float value) { return TextUnitKt.pack(unitType, value); }

    /** Modifier.rotate(degrees). */
    public static q_2 e(Modifier modifier, float degrees) {
        return q_2.of(RotateKt.rotate(modifier, degrees));
    }
}
