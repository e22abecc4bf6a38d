// Stand-in for a minified name: material-icons getters under the name k0.g_2 (b = Icons.Filled.Pause).
// Each hands on to the real material-icons vector.
package k0;

public final class g_2 {
    private g_2() {}

    /** Icons.Filled.Pause (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.PauseKt.getPause(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
