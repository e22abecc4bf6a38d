// Stand-in for a minified name: the static cache of a material-icons vector under the name app.support2.w9_2 (field a = cache of Icons.Filled.CallSplit).
// The caller builds the vector (through the ImageVector.Builder stand-in) and keeps it here.
package app.support2;

public final class w9_2 {
    private w9_2() {}

    /** Cache of the Icons.Filled.CallSplit icon, as the library keeps it: its callers build the vector on first use
     *  and store it here. */
    public static androidx.compose.ui.graphics.vector.ImageVector a;
}
