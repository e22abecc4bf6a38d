// Stand-in for a minified name: material-icons getters under the name kb.y7_2 (b = Icons.AutoMirrored.Filled.Forward).
// Each hands on to the real material-icons vector.
package kb;

public final class y7_2 {
    private y7_2() {}

    /** Icons.AutoMirrored.Filled.Forward (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.automirrored.filled.ForwardKt.getForward(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }
}
