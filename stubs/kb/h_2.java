// Stand-in for a minified name: material-icons getters under the name kb.h_2 (a = Icons.AutoMirrored.Filled.Send).
// Each hands on to the real material-icons vector.
package kb;

public final class h_2 {
    private h_2() {}

    /** Icons.AutoMirrored.Filled.Send (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector a() {
        return androidx.compose.material.icons.automirrored.filled.SendKt.getSend(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }
}
