// Stand-in for a minified name: material-icons getters under the name app.support2.h7_2 (b = Icons.Filled.Verified).
// Each hands on to the real material-icons vector.
package app.support2;

public final class h7_2 {
    private h7_2() {}

    /** Icons.Filled.Verified (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.VerifiedKt.getVerified(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
