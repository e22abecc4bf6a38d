// Stand-in for a minified name: material-icons getters under the name app.support2.x9_2 (c = Icons.Filled.PhotoCamera).
// Each hands on to the real material-icons vector.
package app.support2;

public final class x9_2 {
    private x9_2() {}

    /** Icons.Filled.PhotoCamera (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector c() {
        return androidx.compose.material.icons.filled.PhotoCameraKt.getPhotoCamera(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
