// Stand-in for a minified name: material-icons getters under the name kb.s_2 (b = Icons.Filled.PlayArrow).
// Each hands on to the real material-icons vector.
package kb;

public final class s_2 {
    private s_2() {}

    /** Icons.Filled.PlayArrow (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.PlayArrowKt.getPlayArrow(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
