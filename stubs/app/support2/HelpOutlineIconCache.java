// Stand-in for a made-up name: the static cache of a material-icons vector under the name
// app.support2.HelpOutlineIconCache (cachedVector = cache of Icons.Filled.HelpOutline).
// The caller builds the vector (through the ImageVector.Builder stand-in) and keeps it here.
package app.support2;

public final class HelpOutlineIconCache {
    private HelpOutlineIconCache() {}

    /** Cache of the Icons.Filled.HelpOutline icon, as the library keeps it: its callers build the vector on first
     *  use and store it here. */
    public static n3.f_2 cachedVector;
}
