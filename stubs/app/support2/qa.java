// Stand-in for a minified name: material-icons getters under the name app.support2.qa (b = Icons.Filled.Description).
// Each hands on to the real material-icons vector.
package app.support2;

public final class qa {
    private qa() {}

    /** Icons.Filled.Description (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.DescriptionKt.getDescription(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
