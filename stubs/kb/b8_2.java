// Stand-in for a minified name: material-icons getters under the name kb.b8_2 (b = Icons.AutoMirrored.Filled.VolumeOff).
// Each hands on to the real material-icons vector.
package kb;

public final class b8_2 {
    private b8_2() {}

    /** Icons.AutoMirrored.Filled.VolumeOff (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.automirrored.filled.VolumeOffKt.getVolumeOff(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }
}
