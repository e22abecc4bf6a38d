// Stand-in for a minified name: material-icons getters under the name app.support2.ic_2 (a = Icons.Filled.KeyboardArrowUp).
// Each hands on to the real material-icons vector.
package app.support2;

public final class ic_2 {
    private ic_2() {}

    /** Icons.Filled.KeyboardArrowUp (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector a() {
        return androidx.compose.material.icons.filled.KeyboardArrowUpKt.getKeyboardArrowUp(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
