// Stand-in for a minified name: material-icons getters under the name kb.j_2 (b = Icons.Filled.PersonAdd).
// Each hands on to the real material-icons vector.
package kb;

public final class j_2 {
    private j_2() {}

    /** Icons.Filled.PersonAdd (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.PersonAddKt.getPersonAdd(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
