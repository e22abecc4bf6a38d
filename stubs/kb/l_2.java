// Stand-in for a minified name: the static cache of a material-icons vector under the name kb.l_2 (field a = cache of Icons.Filled.PersonPin).
// The caller builds the vector (through the ImageVector.Builder stand-in) and keeps it here.
package kb;

public final class l_2 {
    private l_2() {}

    /** Cache of the Icons.Filled.PersonPin icon, as the library keeps it: its callers build the vector on first use
     *  and store it here. */
    public static androidx.compose.ui.graphics.vector.ImageVector a;
}
