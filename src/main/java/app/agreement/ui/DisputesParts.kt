package app.agreement.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The dispute texts under the name the dispute detail (DisputaScreenContent mode 2) reads them by:
 * the state's label, the reasons (key, label) and the time left to answer. Each hands on to the
 * deals file's own function.
 */
object Disputes {
    val motivos: List<Pair<String, String>> get() = disputeReasons

    fun estadoLabel(estado: String?): String = disputeStatusLabel(estado)

    /** formatRemainingTime in the composer-passing form: null when [limite] is past or unreadable. */
    @Suppress("UNCHECKED_CAST")
    fun remainingTime(limite: String?, composer: Composer): String? {
        val content: @Composable () -> String? = { formatRemainingTime(limite) }
        return (content as (Composer, Int) -> String?).invoke(composer, 0)
    }
}
