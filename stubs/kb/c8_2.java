// Stand-in for a minified name: material-icons getters under the name kb.c8_2 (d = Icons.AutoMirrored.Filled.VolumeUp).
// Each hands on to the real material-icons vector.
package kb;

public final class c8_2 {
    private c8_2() {}

    /** Icons.AutoMirrored.Filled.VolumeUp (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector d() {
        return androidx.compose.material.icons.automirrored.filled.VolumeUpKt.getVolumeUp(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }
}
