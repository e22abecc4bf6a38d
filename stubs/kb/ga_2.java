// Stand-in for a minified name: material-icons getters under the name kb.ga_2 (b = Icons.Filled.Computer).
// Each hands on to the real material-icons vector.
package kb;

public final class ga_2 {
    private ga_2() {}

    /** Icons.Filled.Computer (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.ComputerKt.getComputer(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
