// Stand-in for a minified name: material-icons getters under the name app.support2.oa_2 (b = Icons.Filled.Delete).
// Each hands on to the real material-icons vector.
package app.support2;

public final class oa_2 {
    private oa_2() {}

    /** Icons.Filled.Delete (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
