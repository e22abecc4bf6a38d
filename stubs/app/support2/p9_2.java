// Stand-in for a minified name: material-icons getters under the name app.support2.p9_2 (c = Icons.Filled.Assessment).
// Each hands on to the real material-icons vector.
package app.support2;

public final class p9_2 {
    private p9_2() {}

    /** Icons.Filled.Assessment (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector c() {
        return androidx.compose.material.icons.filled.AssessmentKt.getAssessment(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
