// Stand-in for a minified name: material-icons getters under the name kb.m_2 (b = Icons.Filled.PersonRemove).
// Each hands on to the real material-icons vector.
package kb;

public final class m_2 {
    private m_2() {}

    /** Icons.Filled.PersonRemove (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.PersonRemoveKt.getPersonRemove(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
