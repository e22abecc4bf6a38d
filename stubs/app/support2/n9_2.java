// Stand-in for a minified name: material-icons getters under the name app.support2.n9_2 (a = Icons.Filled.ErrorOutline).
// Each hands on to the real material-icons vector.
package app.support2;

public final class n9_2 {
    private n9_2() {}

    /** Icons.Filled.ErrorOutline (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector a() {
        return androidx.compose.material.icons.filled.ErrorOutlineKt.getErrorOutline(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
