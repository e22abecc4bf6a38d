// Stand-in for a minified name: material-icons getters under the name app.support2.c0_2 (c = Icons.Filled.Paid).
// Each hands on to the real material-icons vector.
package app.support2;

public final class c0_2 {
    private c0_2() {}

    /** Icons.Filled.Paid (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector c() {
        return androidx.compose.material.icons.filled.PaidKt.getPaid(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
