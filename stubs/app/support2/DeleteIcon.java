// Stand-in for a made-up name: the material-icons getter app.support2.DeleteIcon (getIcon =
// Icons.Filled.Delete, the call-history action "Borrar del historial"); hands on to the real vector.
package app.support2;

public final class DeleteIcon {
    private DeleteIcon() {}

    /** Icons.Filled.Delete (material-icons-extended). */
    public static androidx.compose.ui.graphics.vector.ImageVector getIcon() {
        return androidx.compose.material.icons.filled.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
