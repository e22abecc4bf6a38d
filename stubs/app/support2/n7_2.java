// Stand-in for a minified name: material-icons getters under the name app.support2.n7_2 (b = Icons.AutoMirrored.Filled.ArrowBack).
// Each hands on to the real material-icons vector.
package app.support2;

public final class n7_2 {
    private n7_2() {}

    /** Icons.AutoMirrored.Filled.ArrowBack (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }
}
