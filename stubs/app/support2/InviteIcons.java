// Stand-in for a made-up name: the material-icons getter app.support2.InviteIcons (getIcon =
// Icons.AutoMirrored.Filled.Chat, the call-history action "Enviar mensaje"); hands on to the real vector.
package app.support2;

public final class InviteIcons {
    private InviteIcons() {}

    /** Icons.AutoMirrored.Filled.Chat (material-icons-extended). */
    public static androidx.compose.ui.graphics.vector.ImageVector getIcon() {
        return androidx.compose.material.icons.automirrored.filled.ChatKt.getChat(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }
}
