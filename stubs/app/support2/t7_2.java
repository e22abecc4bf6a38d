// Stand-in for a minified name: material-icons getters under the name app.support2.t7_2 (b = Icons.AutoMirrored.Filled.Help).
// Each hands on to the real material-icons vector.
package app.support2;

public final class t7_2 {
    private t7_2() {}

    /** Icons.AutoMirrored.Filled.Help (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.automirrored.filled.HelpKt.getHelp(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }
}
