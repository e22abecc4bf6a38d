// Helper of the material3 stand-ins app.sticker.j3_2 / k2.j3_2 / app.sticker.DatePickerState: a real DatePickerState seen as those
// minified types; every member hands on to it (a Kotlin class, as the interface has members whose JVM
// names are mangled).
package standin.m3

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates

@OptIn(ExperimentalMaterial3Api::class)
class DatePickerStateRef(@JvmField val real: DatePickerState) : app.sticker.DatePickerState {
    override var selectedDateMillis: Long?
        get() = real.selectedDateMillis
        set(value) { real.selectedDateMillis = value }
    override var displayedMonthMillis: Long
        get() = real.displayedMonthMillis
        set(value) { real.displayedMonthMillis = value }
    override var displayMode: DisplayMode
        get() = real.displayMode
        set(value) { real.displayMode = value }
    override val yearRange: IntRange get() = real.yearRange
    override val selectableDates: SelectableDates get() = real.selectableDates
    override val locale get() = real.locale

    override fun equals(other: Any?): Boolean = other is DatePickerStateRef && other.real == real
    override fun hashCode(): Int = real.hashCode()
}
