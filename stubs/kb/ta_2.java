// Stand-in for a minified name: material-icons getters under the name kb.ta_2 (b = Icons.Filled.Download).
// Each hands on to the real material-icons vector.
package kb;

public final class ta_2 {
    private ta_2() {}

    /** Icons.Filled.Download (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.DownloadKt.getDownload(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
