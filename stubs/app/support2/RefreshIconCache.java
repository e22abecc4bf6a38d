// Stand-in for a made-up name: the static cache of a material-icons vector under the name
// app.support2.RefreshIconCache (icon = cache of Icons.Filled.Refresh). The caller builds the vector on
// first use and keeps it here, as the library does.
package app.support2;

public final class RefreshIconCache {
    private RefreshIconCache() {}

    /** Cache of the Icons.Filled.Refresh vector. */
    public static androidx.compose.ui.graphics.vector.ImageVector icon;
}
