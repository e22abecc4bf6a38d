// Stand-in for a minified name: two classes R8 gave one name. The material-icons getter kb.fb_2 (a =
// Icons.Filled.Report), and androidx.core's WindowInsetsControllerCompat.Impl (the base of its
// per-API implementations o5.q1_2, o5.r1_2, o5.s1_2: b and c set the light appearance of the
// navigation and status bars).
package kb;

public abstract class fb_2 {
    protected fb_2() {}

    /** Icons.Filled.Report (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector a() {
        return androidx.compose.material.icons.filled.ReportKt.getReport(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** WindowInsetsControllerCompat.setAppearanceLightNavigationBars. */
    public abstract void b(boolean light);

    /** WindowInsetsControllerCompat.setAppearanceLightStatusBars. */
    public abstract void c(boolean light);
}
