// Stand-in for a minified name: material-icons getters under the name app.support2.s7_2 (b = Icons.AutoMirrored.Filled.ExitToApp;
// a = kotlin.io closeFinally).
// Each hands on to the real library (material-icons vectors, kotlin stdlib).
package app.support2;

public final class s7_2 {
    private s7_2() {}

    /** closeFinally(closeable, cause) (kotlin.io): closes, adding a close failure to cause as suppressed. */
    public static void a(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** Icons.AutoMirrored.Filled.ExitToApp (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.automirrored.filled.ExitToAppKt.getExitToApp(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }
}
