// Stand-in for a minified name: material-icons getters under the name kb.z7_2 (d = Icons.AutoMirrored.Filled.Send).
// Each hands on to the real material-icons vector.
package kb;

public final class z7_2 {
    private z7_2() {}

    /** Icons.AutoMirrored.Filled.Send (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector d() {
        return androidx.compose.material.icons.automirrored.filled.SendKt.getSend(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }
}
