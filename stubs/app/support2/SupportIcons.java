// Stand-in for a made-up name: a material-icons getter under the name app.support2.SupportIcons
// (contactIcon = Icons.Filled.Person), handing on to the real material-icons vector.
package app.support2;

public final class SupportIcons {
    private SupportIcons() {}

    /** Icons.Filled.Person (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector contactIcon() {
        return androidx.compose.material.icons.filled.PersonKt.getPerson(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
