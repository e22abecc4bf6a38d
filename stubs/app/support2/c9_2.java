// Stand-in for a minified name: material-icons getters under the name app.support2.c9_2 (c = Icons.Filled.AccountBalance).
// Each hands on to the real material-icons vector.
package app.support2;

public final class c9_2 {
    private c9_2() {}

    /** Icons.Filled.AccountBalance (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector c() {
        return androidx.compose.material.icons.filled.AccountBalanceKt.getAccountBalance(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
