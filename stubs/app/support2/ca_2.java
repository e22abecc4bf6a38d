// Stand-in for a minified name: material-icons getters under the name app.support2.ca_2 (b = Icons.Filled.CheckCircle).
// Each hands on to the real material-icons vector.
package app.support2;

public final class ca_2 {
    private ca_2() {}

    /** Icons.Filled.CheckCircle (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.CheckCircleKt.getCheckCircle(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
