// Stand-in for a minified name: material-icons getters under the name kb.f0_2 (a = Icons.Filled.PersonSearch).
// Each hands on to the real material-icons vector.
package kb;

public final class f0_2 {
    private f0_2() {}

    /** Icons.Filled.PersonSearch (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector a() {
        return androidx.compose.material.icons.filled.PersonSearchKt.getPersonSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
