// Stand-in for a minified name: material-icons getters under the name app.support2.m9_2 (b = Icons.Filled.AutoAwesome).
// Each hands on to the real material-icons vector.
package app.support2;

public final class m9_2 {
    private m9_2() {}

    /** Icons.Filled.AutoAwesome (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.AutoAwesomeKt.getAutoAwesome(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
