// Stand-in for a minified name: material-icons getters under the name app.support2.w7_2 (a = Icons.AutoMirrored.Filled.Logout;
// b = zxing GridSampler.getInstance().sampleGrid(image, dimensionX, dimensionY, transform)).
// Each hands on to the real library (material-icons vectors, zxing).
package app.support2;

public final class w7_2 {
    private w7_2() {}

    /** zxing GridSampler.getInstance().sampleGrid(image, dimensionX, dimensionY, transform). */
    public static com.google.zxing.common.BitMatrix b(com.google.zxing.common.BitMatrix image, int dimensionX, int dimensionY,
            com.google.zxing.common.PerspectiveTransform transform) throws com.google.zxing.NotFoundException {
        return com.google.zxing.common.GridSampler.getInstance().sampleGrid(image, dimensionX, dimensionY, transform);
    }

    /** Icons.AutoMirrored.Filled.Logout (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector a() {
        return androidx.compose.material.icons.automirrored.filled.LogoutKt.getLogout(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }
}
