// Stand-in for a minified name: material-icons getters under the name kb.o0 (c = Icons.Filled.StarBorder).
// Each hands on to the real material-icons vector.
package kb;

public final class o0 {
    private o0() {}

    /** Icons.Filled.StarBorder (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector c() {
        return androidx.compose.material.icons.filled.StarBorderKt.getStarBorder(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
