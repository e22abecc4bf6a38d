/*
 * Saves insets as an int setting, updating an in-memory ChatSettings state and persisting it to
 * the ChatSettings.p preferences.
 */
package verification

import app.chat.ChatSettings

internal class PreferenceSaver(private val insets: Int, private val view: Int) {

    internal operator fun invoke() {
        // A nonzero view selects the first state and key; zero falls through to the second pair.
        if (view != 0) {
            ChatSettings.bubbleIndex.intValue = insets
            ChatSettings.p.edit().putInt("bloqueo_minutos", insets).apply()
            return
        }
        ChatSettings.chatFontStep.intValue = insets
        ChatSettings.p.edit().putInt("fondo_chat", insets).apply()
    }
}
