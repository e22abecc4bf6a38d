package app.ui.screens

import app.chat.ChatSettings

/**
 * app.call.ActionFunction's kinds 17 and 18, which the appearance screen's switches use (that file
 * stays out: its kind 12 reads Compose's private SnapshotKt.globalWriteObservers). Kind 17 is the
 * chat suggestions' switch ("sugerencias"), kind 18 the wallpaper colours' switch; the settings are
 * ChatSettings' (AppPrefs in that file).
 */
class AppearanceToggleAction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        17 -> {
            val enabled = p1 as Boolean
            // The in-memory value changes first. apply() then writes to disk asynchronously.
            ChatSettings.suggestions.value = enabled
            ChatSettings.p.edit().putBoolean("sugerencias", enabled).apply()
            Unit
        }
        else -> {
            ChatSettings.setFeatureEnabled(p1 as Boolean)
            Unit
        }
    }
}
