// Stand-in for a minified name: material-icons getters under the name app.support2.y6_2 (b = Icons.Filled.Star).
// Each hands on to the real material-icons vector.
package app.support2;

public final class y6_2 {
    private y6_2() {}

    /** Icons.Filled.Star (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.StarKt.getStar(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
