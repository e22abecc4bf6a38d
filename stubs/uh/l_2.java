// Stand-in for a minified name: material-icons getters under the name uh.l_2 (a = Icons.Filled.Lock).
// Each hands on to the real material-icons vector.
package uh;

public final class l_2 {
    private l_2() {}

    /** Icons.Filled.Lock (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector a() {
        return androidx.compose.material.icons.filled.LockKt.getLock(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
