// Stand-in for a made-up name: a material-icons getter under the name app.support2.EyeOffIcons
// (eyeOffIcon = Icons.Filled.VisibilityOff, "Mostrar u ocultar saldo" while the balance is hidden), handing on to the real vector.
package app.support2;

public final class EyeOffIcons {
    private EyeOffIcons() {}

    /** Icons.Filled.VisibilityOff (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector eyeOffIcon() {
        return androidx.compose.material.icons.filled.VisibilityOffKt.getVisibilityOff(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
