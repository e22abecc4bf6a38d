// Stand-in for a minified name: material-icons getters under the name kb.hb_2 (b = Icons.Filled.Gavel).
// Each hands on to the real material-icons vector.
package kb;

public final class hb_2 {
    private hb_2() {}

    /** Icons.Filled.Gavel (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.GavelKt.getGavel(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
