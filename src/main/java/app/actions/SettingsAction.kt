package app.actions

import app.chat.ChatSettings

/**
 * A settings screen's click, chosen by [kind], written from its call (app.web.ActionButtonsContent
 * case 25): kind 14, the «A» option, goes back to the app's own accent (no custom accent chosen),
 * keeping the bubble colour and combination.
 */
class SettingsAction(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 14) ChatSettings.setChatColors(null, ChatSettings.getBubble(), ChatSettings.combo.value, true)
    }
}
