// Stand-in for a minified name: material-icons getters under the name kb.fb_2 (a = Icons.Filled.Report).
// Each hands on to the real material-icons vector.
package kb;

public final class fb_2 {
    private fb_2() {}

    /** Icons.Filled.Report (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector a() {
        return androidx.compose.material.icons.filled.ReportKt.getReport(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
