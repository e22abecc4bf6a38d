// Stand-in for a minified name: material-icons getters under the name app.support2.sb_2 (a = Icons.Filled.HourglassEmpty).
// Each hands on to the real material-icons vector.
package app.support2;

public final class sb_2 {
    private sb_2() {}

    /** Icons.Filled.HourglassEmpty (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector a() {
        return androidx.compose.material.icons.filled.HourglassEmptyKt.getHourglassEmpty(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
