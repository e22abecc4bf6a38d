// Stand-in for a minified name: material-icons getters under the name app.support2.h_2 (a = Icons.Filled.Key).
// Each hands on to the real material-icons vector.
package app.support2;

public final class h_2 {
    private h_2() {}

    /** Icons.Filled.Key (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector a() {
        return androidx.compose.material.icons.filled.KeyKt.getKey(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
