package app.ui.screens

import app.chat.ChatSettings
import app.ui3.Combination

/**
 * app.actions2.SwitchLambda's last branch (kind 19 and every kind it has no branch for), which the
 * appearance screen's combinations use; that file stays out of the build. [captured] is the
 * Combination tapped.
 */
class ComboSelectAction(val kind: Int, val captured: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val info = captured as Combination
        val accent = info.acento
        // A null accent resets the chat theme; otherwise accent, bubble and key are
        // applied as the chat colors.
        if (accent == null) {
            ChatSettings.resetChatTheme()
        } else {
            ChatSettings.setChatColors(
                accent,
                info.burbuja,
                info.clave,
                true,
            )
        }
        val base = info.base
        // A non-null base updates the live themeMode and is also saved under "tema".
        if (base != null) {
            ChatSettings.themeMode.value = base
            ChatSettings.prefs.edit().putString("tema", base).apply()
        }
        return Unit
    }
}
