// Stand-in for a minified name: the static cache of a material-icons vector under the name app.support2.pb_2 (field a = cache of Icons.Filled.Headphones).
// The caller builds the vector (through the ImageVector.Builder stand-in) and keeps it here.
package app.support2;

public final class pb_2 {
    private pb_2() {}

    /** Cache of the Icons.Filled.Headphones icon, as the library keeps it: its callers build the vector on first use
     *  and store it here. */
    public static androidx.compose.ui.graphics.vector.ImageVector a;
}
