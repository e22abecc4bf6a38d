// Stand-in for a made-up name: a material-icons getter under the name app.support2.ScrollIcons
// (scrollIcon = Icons.Filled.KeyboardArrowDown, "Ir al final"), handing on to the real vector.
package app.support2;

public final class ScrollIcons {
    private ScrollIcons() {}

    /** Icons.Filled.KeyboardArrowDown (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector scrollIcon() {
        return androidx.compose.material.icons.filled.KeyboardArrowDownKt.getKeyboardArrowDown(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
