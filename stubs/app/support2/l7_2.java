// Stand-in for a minified name: material-icons getters under the name app.support2.l7_2 (e = Icons.Filled.Visibility).
// Each hands on to the real material-icons vector.
package app.support2;

public final class l7_2 {
    private l7_2() {}

    /** Icons.Filled.Visibility (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector e() {
        return androidx.compose.material.icons.filled.VisibilityKt.getVisibility(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
