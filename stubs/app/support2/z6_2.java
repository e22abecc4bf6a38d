// Stand-in for a minified name: material-icons getters under the name app.support2.z6_2 (g = Icons.Filled.Stop).
// Each hands on to the real material-icons vector.
package app.support2;

public final class z6_2 {
    private z6_2() {}

    /** Icons.Filled.Stop (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector g() {
        return androidx.compose.material.icons.filled.StopKt.getStop(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
