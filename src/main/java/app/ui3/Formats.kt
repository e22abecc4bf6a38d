package app.ui3

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/** Texts for amounts, dates and durations as the screens show them (Spanish, Colombia). */
private val LOCALE = Locale("es", "CO")

private val AMOUNT = DecimalFormat("#,##0.00######", DecimalFormatSymbols(LOCALE).apply {
    groupingSeparator = '.'
    decimalSeparator = ','
})

private val DATE = DateTimeFormatter.ofPattern("d MMM yyyy", LOCALE)
private val DATE_TIME = DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm", LOCALE)
private val FULL_DATE = DateTimeFormatter.ofPattern("d 'de' MMMM 'de' yyyy, HH:mm", LOCALE)
private val FULL_DAY = DateTimeFormatter.ofPattern("d 'de' MMMM 'de' yyyy", LOCALE)
private val TIME = DateTimeFormatter.ofPattern("HH:mm", LOCALE)
private val WEEKDAY = DateTimeFormatter.ofPattern("EEEE", LOCALE)
private val SHORT = DateTimeFormatter.ofPattern("d/MM/yy", LOCALE)

/**
 * An amount as the server sends it ("1234.5") with its asset: "1.234,50 USDT". Two decimals at
 * least, up to eight when the amount has them. A missing or unreadable amount is shown as it came
 * ("0" when missing).
 */
fun formatAmount(amount: String?, asset: String?): String {
    val value = amount?.trim()?.toBigDecimalOrNull()
    val number = if (value != null) synchronized(AMOUNT) { AMOUNT.format(value) } else amount?.takeIf { it.isNotBlank() } ?: "0"
    return if (asset.isNullOrBlank()) number else "$number $asset"
}

/**
 * A server timestamp: ISO instant ("2024-05-01T13:45:00Z"), with an offset, local date-time (read
 * as UTC, as the server writes) or a plain date (start of that day here). Null when missing or
 * unreadable.
 */
fun parseInstant(text: String?): Instant? {
    val s = text?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    runCatching { return Instant.parse(s) }
    runCatching { return OffsetDateTime.parse(s).toInstant() }
    runCatching { return LocalDateTime.parse(s.replace(' ', 'T')).toInstant(ZoneOffset.UTC) }
    runCatching { return LocalDate.parse(s.take(10)).atStartOfDay(ZoneId.systemDefault()).toInstant() }
    return null
}

private fun local(text: String?): ZonedDateTime? = parseInstant(text)?.atZone(ZoneId.systemDefault())

/** A plain date ("1990-05-01") has no time to show. */
private fun dateOnly(text: String?): LocalDate? =
    text?.trim()?.takeIf { it.length == 10 }?.let { runCatching { LocalDate.parse(it) }.getOrNull() }

/** "1 may 2024"; the text as it came when it is not a date, "" when missing. */
fun formatDate(text: String?): String = dateOnly(text)?.format(DATE) ?: local(text)?.format(DATE) ?: text.orEmpty()

/** "1 may 2024, 13:45" ("1 may 2024" for a plain date). */
fun formatDateTime(text: String?): String = dateOnly(text)?.format(DATE) ?: local(text)?.format(DATE_TIME) ?: text.orEmpty()

/** "1 de mayo de 2024, 13:45" (receipts, "Disponible desde"); "1 de mayo de 1990" for a plain date. */
fun formatFullDate(text: String?): String = dateOnly(text)?.format(FULL_DAY) ?: local(text)?.format(FULL_DATE) ?: text.orEmpty()

/** An expiry minutes or days ahead: "hoy a las 13:45", or the date and time when it is another day. */
fun formatExpiry(text: String?): String {
    val at = local(text) ?: return text.orEmpty()
    return if (at.toLocalDate() == LocalDate.now()) "hoy a las " + at.format(TIME) else at.format(DATE_TIME)
}

/** A list time stamp: "13:45" today, "Ayer", the weekday within a week, else "1/05/24". */
fun formatRelativeDate(text: String?): String {
    val at = local(text) ?: return text.orEmpty()
    val days = ChronoUnit.DAYS.between(at.toLocalDate(), LocalDate.now())
    return when {
        days <= 0L -> at.format(TIME)
        days == 1L -> "Ayer"
        days < 7L -> at.format(WEEKDAY).replaceFirstChar { it.titlecase(LOCALE) }
        else -> at.format(SHORT)
    }
}

/** Time since a moment: "ahora", "hace 5 min", "hace 3 h", "hace 2 d", then the date. */
fun relativeTime(text: String?): String {
    val at = parseInstant(text) ?: return text.orEmpty()
    val minutes = Duration.between(at, Instant.now()).toMinutes()
    return when {
        minutes < 1L -> "ahora"
        minutes < 60L -> "hace $minutes min"
        minutes < 1440L -> "hace ${minutes / 60} h"
        minutes < 7L * 1440L -> "hace ${minutes / 1440} d"
        else -> at.atZone(ZoneId.systemDefault()).format(DATE)
    }
}

/** Seconds as "m:ss", or "h:mm:ss" from an hour on; null or negative gives "0:00". */
fun formatDuration(seconds: Int?): String {
    val total = (seconds ?: 0).coerceAtLeast(0)
    val h = total / 3600
    val m = total % 3600 / 60
    val s = total % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}

/** A message's time of day, "13:45"; the text as it came when it is not a time, "" when missing. */
fun String?.formatTime(): String = local(this)?.format(TIME) ?: this.orEmpty()
