// Stand-in for a minified name: material-icons getters under the name kb.ra_2 (b = Icons.Filled.DoneAll).
// Each hands on to the real material-icons vector.
package kb;

public final class ra_2 {
    private ra_2() {}

    /** Icons.Filled.DoneAll (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.DoneAllKt.getDoneAll(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
