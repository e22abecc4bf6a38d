// Stand-in for a minified name: material-icons getters under the name kb.e0_2 (d = Icons.Filled.Schedule).
// Each hands on to the real material-icons vector.
package kb;

public final class e0_2 {
    private e0_2() {}

    /** Icons.Filled.Schedule (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector d() {
        return androidx.compose.material.icons.filled.ScheduleKt.getSchedule(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
