// Stand-in for a minified name: material-icons getters under the name app.support2.x_2 (b = Icons.Filled.QrCode).
// Each hands on to the real material-icons vector.
package app.support2;

public final class x_2 {
    private x_2() {}

    /** Icons.Filled.QrCode (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.QrCodeKt.getQrCode(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
