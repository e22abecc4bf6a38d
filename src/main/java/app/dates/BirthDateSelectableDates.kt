package app.dates

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The days the birth-date picker of the sign-up screen offers: every day up to [maxDate] (the
 * latest birth date of an adult), inclusive. The picker's days are UTC midnights, so [maxDate] is
 * taken at UTC midnight too: that instant is selectable, one millisecond later is not. Years are
 * compared by calendar year, inclusive.
 */
@OptIn(ExperimentalMaterial3Api::class)
class BirthDateSelectableDates(private val maxDate: LocalDate) : SelectableDates {

    override fun isSelectableDate(utcTimeMillis: Long): Boolean =
        utcTimeMillis <= maxDate.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()

    override fun isSelectableYear(year: Int): Boolean = year <= maxDate.year
}
