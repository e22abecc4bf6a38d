// Stand-in for a minified name: material-icons getters under the name k0.g_2 (b = Icons.Filled.Pause).
// Each hands on to the real material-icons vector. Field a holds the main-thread executor (k0.d_2)
// that app.support2.Bits builds once.
package k0;

public final class g_2 {
    private g_2() {}

    /** The main-thread executor singleton, set by Bits.getMainThreadDispatcher. */
    public static volatile d_2 a;

    /** Icons.Filled.Pause (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.PauseKt.getPause(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
