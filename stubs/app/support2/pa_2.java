// Stand-in for a minified name: material-icons getters under the name app.support2.pa_2 (a = Icons.Filled.DeleteSweep).
// Each hands on to the real material-icons vector.
package app.support2;

public final class pa_2 {
    private pa_2() {}

    /** Icons.Filled.DeleteSweep (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector a() {
        return androidx.compose.material.icons.filled.DeleteSweepKt.getDeleteSweep(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
