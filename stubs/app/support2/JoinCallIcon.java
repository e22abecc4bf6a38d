// Stand-in for a made-up name: the material-icons getter app.support2.JoinCallIcon (getIcon =
// Icons.Filled.PhoneInTalk, the call-history action "Unirse a la llamada"); hands on to the real vector.
package app.support2;

public final class JoinCallIcon {
    private JoinCallIcon() {}

    /** Icons.Filled.PhoneInTalk (material-icons-extended). */
    public static androidx.compose.ui.graphics.vector.ImageVector getIcon() {
        return androidx.compose.material.icons.filled.PhoneInTalkKt.getPhoneInTalk(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
