// Stand-in for a minified name: material-icons getters under the name app.support2.w7_2 (a = Icons.AutoMirrored.Filled.Logout).
// Each hands on to the real material-icons vector.
package app.support2;

public final class w7_2 {
    private w7_2() {}

    /** Icons.AutoMirrored.Filled.Logout (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector a() {
        return androidx.compose.material.icons.automirrored.filled.LogoutKt.getLogout(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }
}
