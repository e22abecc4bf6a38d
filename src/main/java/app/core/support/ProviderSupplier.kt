/*
 * Returns a value chosen by the fixed kind given at construction, with one branch run per invoke.
 * Kinds 1, 3, 8, 9 and 10 return null, and the branches that only cause side effects return Unit.
 * Those side effects end the call through CallManager, emit a chat refresh event, or change
 * ChatSettings state. Any kind above 14 or below 0 falls to the final else branch.
 */
package app.core.support

import app.call.CallManager
import app.chat.AppState
import app.chat.ChatSettings
import app.chat.ChatRefreshEvent
import java.util.LinkedHashMap

/**
 * Returns the value of the provider selected by [kind].
 */
class ProviderSupplier(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> mh.z_2()
        1 -> null
        2 -> o2.s_2.d("Unexpected call to default provider")
        3 -> null
        4 -> {
            CallManager.endCall("Llamada finalizada", true)
            Unit
        }
        5 -> {
            val builder = mh.y_2()
            builder.v = nh.b_2.b(5L)
            builder.w = nh.b_2.b(5L)
            builder.h = true
            builder.i = false
            mh.z_2(builder)
        }
        6 -> {
            AppState.events.tryEmit(ChatRefreshEvent)
            Unit
        }
        7 -> x2.d_2(LinkedHashMap())
        8 -> null
        9 -> null
        10 -> null
        11 -> {
            // Writes back the negation of the current flag, so each call flips it: true becomes
            // false and false becomes true.
            ChatSettings.setFeatureEnabled(!ChatSettings.isFeatureEnabled())
            Unit
        }
        12 -> {
            ChatSettings.reset()
            Unit
        }
        13 -> {
            val suggestions = ChatSettings.suggestions
            // The negated value is read before the assignment, so the same value goes to both the
            // state and the stored flag.
            val enabled = !suggestions.value
            suggestions.value = enabled
            // Persists the flipped value under the sugerencias key, so the in-memory flag and the
            // stored one match.
            ChatSettings.p.edit().putBoolean("sugerencias", enabled).apply()
            Unit
        }
        14 -> {
            ChatSettings.update(ChatSettings.getCurrent(), null, null, true)
            Unit
        }
        else -> o2.y_2.y(ChatSettings.currentText.value)
    }
}
