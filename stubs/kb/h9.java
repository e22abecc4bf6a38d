// Stand-in for a minified name: the static cache of a material-icons vector under the name kb.h9 (field a = cache of Icons.Filled.AdminPanelSettings).
// The caller builds the vector (through the ImageVector.Builder stand-in) and keeps it here.
package kb;

public final class h9 {
    private h9() {}

    /** Cache of the Icons.Filled.AdminPanelSettings icon, as the library keeps it: its callers build the vector on first use
     *  and store it here. */
    public static n3.f_2 a;
}
