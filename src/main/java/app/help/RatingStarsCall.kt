package app.help

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * HelpScreens' ratingStars (sending, onRate) in the composer-passing form that TicketDetailContent
 * calls: a composable lambda is compiled to invoke(Composer, Int), so it runs with the caller's
 * composer.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ratingStars(sending: Boolean, onRate: (Int) -> Unit, composer: Composer, changed: Int) {
    val stars: @Composable () -> Unit = { RatingStars(sending, onRate) }
    (stars as (Composer, Int) -> Unit).invoke(composer, 0)
}
