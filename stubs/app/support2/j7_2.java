// Stand-in for a minified name: material-icons getters under the name app.support2.j7_2 (c = Icons.Filled.Videocam).
// Each hands on to the real material-icons vector.
package app.support2;

public final class j7_2 {
    private j7_2() {}

    /** Icons.Filled.Videocam (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector c() {
        return androidx.compose.material.icons.filled.VideocamKt.getVideocam(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
