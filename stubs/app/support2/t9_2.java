// Stand-in for a minified name: material-icons getters under the name app.support2.t9_2 (a = Icons.Filled.Call).
// Each hands on to the real material-icons vector.
package app.support2;

public final class t9_2 {
    private t9_2() {}

    /** Icons.Filled.Call (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector a() {
        return androidx.compose.material.icons.filled.CallKt.getCall(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
