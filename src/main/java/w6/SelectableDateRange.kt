package w6

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.time.LocalDate
import java.time.ZoneOffset

/*
 * Written from its call (app.ui3.DateFormats.DateRangePicker): the days a date picker offers, from
 * [min] to [max] inclusive; a null bound leaves that side open. The picker's days are UTC
 * midnights, so the bounds are taken at UTC midnight too; years are compared by calendar year.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SelectableDateRange(private val min: LocalDate?, private val max: LocalDate?) : SelectableDates {

    override fun isSelectableDate(utcTimeMillis: Long): Boolean =
        (min == null || utcTimeMillis >= millis(min)) && (max == null || utcTimeMillis <= millis(max))

    override fun isSelectableYear(year: Int): Boolean =
        (min == null || year >= min.year) && (max == null || year <= max.year)

    private fun millis(day: LocalDate): Long = day.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
}
