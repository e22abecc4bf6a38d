// Stand-in for a minified name: material-icons getters under the name kb.p7_2 (b = Icons.Filled.Warning).
// Each hands on to the real material-icons vector.
package kb;

public final class p7_2 {
    private p7_2() {}

    /** Icons.Filled.Warning (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.WarningKt.getWarning(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
