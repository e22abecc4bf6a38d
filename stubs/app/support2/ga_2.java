// Stand-in for a minified name: androidx.compose.foundation.CanvasKt under the name app.support2.ga_2
// (a = Canvas(modifier, onDraw)). Hands on to the real Canvas with the caller's composer and changed
// bits.
// Also (material-icons): b = Icons.Filled.Computer.
package app.support2;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class ga_2 {
    private ga_2() {}

    /** Canvas(modifier, onDraw). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    /** Icons.Filled.Computer (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.ComputerKt.getComputer(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
