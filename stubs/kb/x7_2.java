// Stand-in for a minified name: material-icons getters under the name kb.x7_2 (a = Icons.AutoMirrored.Filled.MenuBook).
// Each hands on to the real material-icons vector.
package kb;

public final class x7_2 {
    private x7_2() {}

    /** Icons.AutoMirrored.Filled.MenuBook (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector a() {
        return androidx.compose.material.icons.automirrored.filled.MenuBookKt.getMenuBook(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }
}
