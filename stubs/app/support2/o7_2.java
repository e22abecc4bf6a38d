// Stand-in for a minified name: material-icons getters under the name app.support2.o7_2 (b = Icons.Filled.ArrowUpward, c = Icons.Filled.Wallpaper).
// Each hands on to the real material-icons vector.
package app.support2;

public final class o7_2 {
    private o7_2() {}

    /** Icons.Filled.ArrowUpward (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.ArrowUpwardKt.getArrowUpward(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
    /** Icons.Filled.Wallpaper (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector c() {
        return androidx.compose.material.icons.filled.WallpaperKt.getWallpaper(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
