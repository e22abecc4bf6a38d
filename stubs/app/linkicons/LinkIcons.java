// Stand-in for a made-up name: the static cache of a material-icons vector under the name
// app.linkicons.LinkIcons (linkOff = cache of Icons.Filled.LinkOff). The caller builds the vector on first
// use and keeps it here, as the library does.
package app.linkicons;

public final class LinkIcons {
    private LinkIcons() {}

    /** Cache of the Icons.Filled.LinkOff vector. */
    public static androidx.compose.ui.graphics.vector.ImageVector linkOff;
}
