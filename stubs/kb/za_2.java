// Stand-in for a minified name: material-icons getters under the name kb.za_2 (a = Icons.Filled.EventRepeat).
// Each hands on to the real material-icons vector.
package kb;

public final class za_2 {
    private za_2() {}

    /** Icons.Filled.EventRepeat (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector a() {
        return androidx.compose.material.icons.filled.EventRepeatKt.getEventRepeat(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
