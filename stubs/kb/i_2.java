// Stand-in for a minified name: material-icons getters under the name kb.i_2 (b = Icons.Filled.PermMedia).
// Each hands on to the real material-icons vector.
package kb;

public final class i_2 {
    private i_2() {}

    /** Icons.Filled.PermMedia (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.PermMediaKt.getPermMedia(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
