// Stand-in for a minified name: material-icons getters under the name app.support2.i7_2 (d = Icons.Filled.Badge).
// Each hands on to the real material-icons vector.
package app.support2;

public final class i7_2 {
    private i7_2() {}

    /** Icons.Filled.Badge (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector d() {
        return androidx.compose.material.icons.filled.BadgeKt.getBadge(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
