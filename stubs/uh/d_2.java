// Stand-in for a minified name: material-icons getters under the name uh.d_2 (b = Icons.Filled.LocationOn).
// Each hands on to the real material-icons vector.
package uh;

public final class d_2 {
    private d_2() {}

    /** Icons.Filled.LocationOn (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.LocationOnKt.getLocationOn(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
