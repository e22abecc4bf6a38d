// Stand-in for a minified name: material-icons getters under the name app.support2.s7_2 (b = Icons.AutoMirrored.Filled.ExitToApp).
// Each hands on to the real material-icons vector.
package app.support2;

public final class s7_2 {
    private s7_2() {}

    /** Icons.AutoMirrored.Filled.ExitToApp (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.automirrored.filled.ExitToAppKt.getExitToApp(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }
}
