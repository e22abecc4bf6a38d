// Stand-in for a minified name: material-icons getters under the name kb.k_2 (d = Icons.Filled.Person).
// Each hands on to the real material-icons vector.
package kb;

public final class k_2 {
    private k_2() {}

    /** Icons.Filled.Person (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector d() {
        return androidx.compose.material.icons.filled.PersonKt.getPerson(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
