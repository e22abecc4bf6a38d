// Stand-in for a minified name: material-icons getters under the name app.support2.ia_2 (c = Icons.Filled.ContentCopy).
// Each hands on to the real material-icons vector.
package app.support2;

public final class ia_2 {
    private ia_2() {}

    /** Icons.Filled.ContentCopy (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector c() {
        return androidx.compose.material.icons.filled.ContentCopyKt.getContentCopy(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
