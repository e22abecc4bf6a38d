// Stand-in for a minified name: the static cache of a material-icons vector under the name app.support2.la_2 (field a = cache of Icons.Filled.DarkMode).
// The caller builds the vector (through the ImageVector.Builder stand-in) and keeps it here.
package app.support2;

public final class la_2 {
    private la_2() {}

    /** Cache of the Icons.Filled.DarkMode icon, as the library keeps it: its callers build the vector on first use
     *  and store it here. */
    public static n3.f_2 a;
}
