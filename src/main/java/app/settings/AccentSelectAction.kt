package app.settings

import app.chat.ChatSettings
import app.ui3.Accent

/**
 * Chooses [accent] (app.web.ActionButtonsContent cases 23 and 25): kind 0 as the app's accent,
 * kind 1 as the bubble colour (the key the screen compares each with is the accent's hex); the
 * other colour and the combination stay, and the choice is saved.
 */
class AccentSelectAction(@JvmField val accent: Accent, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) ChatSettings.setChatColors(accent.hex, ChatSettings.getBubble(), ChatSettings.combo.value, true)
        else ChatSettings.setChatColors(ChatSettings.getAccent(), accent.hex, ChatSettings.combo.value, true)
    }
}
