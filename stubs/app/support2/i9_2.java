// Stand-in for a minified name: material-icons getters under the name app.support2.i9_2 (g = Icons.Filled.Archive).
// Each hands on to the real material-icons vector.
package app.support2;

public final class i9_2 {
    private i9_2() {}

    /** Icons.Filled.Archive (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector g() {
        return androidx.compose.material.icons.filled.ArchiveKt.getArchive(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
