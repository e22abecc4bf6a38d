// Stand-in for a made-up name: a material-icons getter under the name app.support.ShareIcons
// (shareIcon = Icons.Filled.Share, "Compartir comprobante"), handing on to the real vector.
package app.support;

public final class ShareIcons {
    private ShareIcons() {}

    /** Icons.Filled.Share (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector shareIcon() {
        return androidx.compose.material.icons.filled.ShareKt.getShare(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
