// Stand-in for a minified name: material-icons getters under the name kb.t_2 (c = Icons.Filled.Poll).
// Each hands on to the real material-icons vector.
package kb;

public final class t_2 {
    private t_2() {}

    /** Icons.Filled.Poll (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector c() {
        return androidx.compose.material.icons.filled.PollKt.getPoll(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
