// Stand-in for a minified name: material-icons getters under the name app.support2.wb_2 (b = Icons.Filled.AttachMoney).
// Each hands on to the real material-icons vector.
package app.support2;

public final class wb_2 {
    private wb_2() {}

    /** Icons.Filled.AttachMoney (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.AttachMoneyKt.getAttachMoney(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
