// Stand-in for a minified name: material-icons getters under the name kb.r7 (b = Icons.AutoMirrored.Filled.Chat).
// Each hands on to the real material-icons vector.
package kb;

public final class r7 {
    private r7() {}

    /** Icons.AutoMirrored.Filled.Chat (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.automirrored.filled.ChatKt.getChat(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }
}
