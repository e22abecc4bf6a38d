// Stand-in for a minified name: material-icons getters under the name kb.z9_2 (b = Icons.Filled.Cancel).
// Each hands on to the real material-icons vector.
package kb;

public final class z9_2 {
    private z9_2() {}

    /** Icons.Filled.Cancel (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.CancelKt.getCancel(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
