// Stand-in for a minified name: material-icons getters under the name androidx.datastore.preferences.protobuf.k1_2 (d = Icons.Filled.PhotoCamera).
// Each hands on to the real material-icons vector.
package androidx.datastore.preferences.protobuf;

public final class k1_2 {
    private k1_2() {}

    /** Icons.Filled.PhotoCamera (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector d() {
        return androidx.compose.material.icons.filled.PhotoCameraKt.getPhotoCamera(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
