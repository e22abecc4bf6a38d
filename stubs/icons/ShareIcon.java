// Stand-in for a made-up name: a material-icons getter under the name icons.ShareIcon
// (get = Icons.Filled.Share), handing on to the real material-icons vector.
package icons;

public final class ShareIcon {
    private ShareIcon() {}

    /** Icons.Filled.Share (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector get() {
        return androidx.compose.material.icons.filled.ShareKt.getShare(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
