// Stand-in for a minified name: material-icons getters under the name kb.q9_2 (a = Icons.Filled.Block).
// Each hands on to the real material-icons vector.
package kb;

public final class q9_2 {
    private q9_2() {}

    /** Icons.Filled.Block (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector a() {
        return androidx.compose.material.icons.filled.BlockKt.getBlock(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
