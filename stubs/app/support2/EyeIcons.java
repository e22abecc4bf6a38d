// Stand-in for a made-up name: a material-icons getter under the name app.support2.EyeIcons
// (eyeIcon = Icons.Filled.Visibility, "Mostrar u ocultar saldo" while the balance is shown), handing on to the real vector.
package app.support2;

public final class EyeIcons {
    private EyeIcons() {}

    /** Icons.Filled.Visibility (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector eyeIcon() {
        return androidx.compose.material.icons.filled.VisibilityKt.getVisibility(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
