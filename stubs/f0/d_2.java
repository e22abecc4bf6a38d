// Stand-in for a minified name: material-icons getters under the name f0.d_2 (b = Icons.Filled.Notifications).
// Each hands on to the real material-icons vector.
package f0;

public final class d_2 {
    private d_2() {}

    /** Icons.Filled.Notifications (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.NotificationsKt.getNotifications(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
