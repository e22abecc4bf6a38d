// Stand-in for a minified name: material-icons getters under the name app.support2.l9_2 (b = Icons.Filled.AttachFile).
// Each hands on to the real material-icons vector.
package app.support2;

public final class l9_2 {
    private l9_2() {}

    /** Icons.Filled.AttachFile (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.AttachFileKt.getAttachFile(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
