// Stand-in for a minified name: material-icons getters under the name e5.d_2 (c = Icons.Filled.MoreVert).
// Each hands on to the real material-icons vector.
package e5;

public final class d_2 {
    private d_2() {}

    /** Icons.Filled.MoreVert (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector c() {
        return androidx.compose.material.icons.filled.MoreVertKt.getMoreVert(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
