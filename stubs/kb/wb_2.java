// Stand-in for a minified name: material-icons getters under the name kb.wb_2 (b = Icons.Filled.NotificationsActive).
// Each hands on to the real material-icons vector.
package kb;

public final class wb_2 {
    private wb_2() {}

    /** Icons.Filled.NotificationsActive (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.NotificationsActiveKt.getNotificationsActive(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
