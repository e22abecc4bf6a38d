// Stand-in for a minified name: material-icons getters under the name app.support2.va_2 (b = Icons.Filled.EditNote).
// Each hands on to the real material-icons vector.
package app.support2;

public final class va_2 {
    private va_2() {}

    /** Icons.Filled.EditNote (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.filled.EditNoteKt.getEditNote(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
