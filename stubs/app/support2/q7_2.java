// Stand-in for a minified name: material-icons getters under the name app.support2.q7_2 (e = Icons.Filled.ArrowDownward).
// Each hands on to the real material-icons vector.
package app.support2;

public final class q7_2 {
    private q7_2() {}

    /** Icons.Filled.ArrowDownward (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector e() {
        return androidx.compose.material.icons.filled.ArrowDownwardKt.getArrowDownward(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
