// Stand-in for a made-up name: a material-icons getter under the name app.support2.CalendarIcons
// (calendarIcon = Icons.Filled.CalendarMonth, "Elegir en el calendario"), handing on to the real vector.
package app.support2;

public final class CalendarIcons {
    private CalendarIcons() {}

    /** Icons.Filled.CalendarMonth (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector calendarIcon() {
        return androidx.compose.material.icons.filled.CalendarMonthKt.getCalendarMonth(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
