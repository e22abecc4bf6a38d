// Stand-in for a minified name: androidx.compose.material3.DatePickerKt's rememberDatePickerState
// under the name app.sticker.DatePickerFactory (o). The callers' version takes the initially selected
// day, the years and the selectable days; the displayed month and the display mode are left to the
// library's defaults.
package app.sticker;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import kotlin.ranges.IntRange;
import og.YearRange;
import standin.compose.Real;

public final class DatePickerFactory {
    private DatePickerFactory() {}

    private static MethodHandle remember;

    /**
     * rememberDatePickerState(initialSelectedDateMillis, initialDisplayedMonthMillis, yearRange,
     * initialDisplayMode, selectableDates), as a DatePickerState of this package. The callers'
     * changed bits describe their own parameter list, so none are handed on.
     */
    public static DatePickerState o(long initialSelectedDateMillis, YearRange yearRange, SelectableDates selectableDates,
            Composer composer, int changed) {
        if (remember == null) {
            remember = Real.method(DatePickerKt.class, "rememberDatePickerState-EU0dCGE", androidx.compose.material3.DatePickerState.class,
                    Long.class, Long.class, IntRange.class, int.class, SelectableDates.class, Composer.class, int.class, int.class);
        }
        // Default mask: bit 1 the displayed month, bit 3 the display mode.
        Object state = Real.call(remember, initialSelectedDateMillis, null, yearRange.real, 0, selectableDates, composer, 0,
                (1 << 1) | (1 << 3));
        return (DatePickerState) k2.j3_2.of((androidx.compose.material3.DatePickerState) state);
    }
}
