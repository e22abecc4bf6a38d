// Stand-in for a minified name: material-icons getters under the name app.support2.a7_2 (c = Icons.Filled.Storage).
// Each hands on to the real material-icons vector.
package app.support2;

public final class a7_2 {
    private a7_2() {}

    /** Icons.Filled.Storage (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector c() {
        return androidx.compose.material.icons.filled.StorageKt.getStorage(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
