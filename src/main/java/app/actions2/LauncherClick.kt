package app.actions2

import app.sticker.j3_2
import java.time.Instant
import java.time.ZoneOffset

/**
 * The confirm click of a date picker dialog ([ScreenLauncher]): the selected day, if any, goes to
 * [onValueChange] as an ISO date (the UTC day of the picker's millis), then [onDismiss] closes the
 * dialog. Variant 0 is the sign-in form's birth-date picker (AuthScreens.kt's confirm button),
 * variant 1 the date picker of DateFormats; both take the same captures and do the same.
 */
class LauncherClick(
    variant: Int,
    private val onDismiss: jg.a_2,
    private val onValueChange: jg.l_2,
    private val state: j3_2,
) : jg.a_2 {
    override fun invoke(): Any? {
        state.selectedDateMillis?.let { millis ->
            onValueChange.invoke(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().toString())
        }
        onDismiss.invoke()
        return Unit
    }
}
