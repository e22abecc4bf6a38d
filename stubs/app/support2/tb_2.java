// Stand-in for a minified name: material-icons getters under the name app.support2.tb_2 (a = Icons.Filled.PhotoLibrary).
// Each hands on to the real material-icons vector.
package app.support2;

public final class tb_2 {
    private tb_2() {}

    /** Icons.Filled.PhotoLibrary (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector a() {
        return androidx.compose.material.icons.filled.PhotoLibraryKt.getPhotoLibrary(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
