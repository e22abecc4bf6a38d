// Stand-in for a minified name: material-icons getters under the name app.support2.fa_2 (b = Icons.Filled.Close).
// Each hands on to the real material-icons vector.
package app.support2;

public final class fa_2 {
    private fa_2() {}

    /** Icons.Filled.Close (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
