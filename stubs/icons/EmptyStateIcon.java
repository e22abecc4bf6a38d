// Stand-in for a made-up name: a material-icons getter under the name icons.EmptyStateIcon (get =
// Icons.Outlined.AutoAwesome, the icon of the "Estados" tab, shown when there are no states yet),
// handing on to the real material-icons vector.
package icons;

public final class EmptyStateIcon {
    private EmptyStateIcon() {}

    /** Icons.Outlined.AutoAwesome (material-icons-extended). */
    public static n3.f_2 get() {
        return new n3.f_2(androidx.compose.material.icons.outlined.AutoAwesomeKt.getAutoAwesome(androidx.compose.material.icons.Icons.Outlined.INSTANCE));
    }
}
