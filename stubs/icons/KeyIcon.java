// Stand-in for a made-up name: a material-icons getter under the name icons.KeyIcon
// (get = Icons.Filled.Key, the "send my Bre-B key" suggestion), handing on to the real material-icons vector.
package icons;

public final class KeyIcon {
    private KeyIcon() {}

    /** Icons.Filled.Key (material-icons-extended). */
    public static androidx.compose.ui.graphics.vector.ImageVector get() {
        return androidx.compose.material.icons.filled.KeyKt.getKey(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
