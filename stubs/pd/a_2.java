// Stand-in for a minified name: the static cache of a material-icons vector under the name pd.a_2 (field a = cache of Icons.Filled.Lightbulb).
// The caller builds the vector (through the ImageVector.Builder stand-in) and keeps it here.
package pd;

public final class a_2 {
    private a_2() {}

    /** Cache of the Icons.Filled.Lightbulb icon, as the library keeps it: its callers build the vector on first use
     *  and store it here. */
    public static n3.f_2 a;
}
