// Stand-in for a made-up name: the material-icons getter app.support2.InfoIcon (getIcon =
// Icons.Filled.Info, the call-history action "Ver perfil"); hands on to the real vector.
package app.support2;

public final class InfoIcon {
    private InfoIcon() {}

    /** Icons.Filled.Info (material-icons-extended). */
    public static androidx.compose.ui.graphics.vector.ImageVector getIcon() {
        return androidx.compose.material.icons.filled.InfoKt.getInfo(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
