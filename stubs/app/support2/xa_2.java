// Stand-in for a minified name: material-icons getters under the name app.support2.xa_2 (a = Icons.Filled.Error).
// Each hands on to the real material-icons vector.
package app.support2;

public final class xa_2 {
    private xa_2() {}

    /** Icons.Filled.Error (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector a() {
        return androidx.compose.material.icons.filled.ErrorKt.getError(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
