// Stand-in for a minified name: material-icons getters under the name kb.da_2 (b = Icons.Filled.Check).
// Each hands on to the real material-icons vector.
package kb;

public final class da_2 {
    private da_2() {}

    /** Icons.Filled.Check (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
