// Stand-in for a minified name: material-icons getters under the name kb.ua_2 (b = Icons.Filled.Edit).
// Each hands on to the real material-icons vector.
package kb;

public final class ua_2 {
    private ua_2() {}

    /** Icons.Filled.Edit (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.EditKt.getEdit(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
