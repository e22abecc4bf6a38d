// Stand-in for a minified name: material-icons getters under the name kb.i0 (b = Icons.Filled.Shield).
// Each hands on to the real material-icons vector.
package kb;

public final class i0 {
    private i0() {}

    /** Icons.Filled.Shield (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.ShieldKt.getShield(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
