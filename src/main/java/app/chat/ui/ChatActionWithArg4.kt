package app.chat.ui

import app.ui3.Background

/**
 * Restart lambda of [coloredBadge]: runs it again with the same arguments when its recompose
 * scope is invalidated. [kind] is the case of the merged class that callers name; 0 is the badge.
 */
class ChatActionWithArg4(
    private val text: String,
    private val color: Background,
    private val enabled: Boolean,
    private val content: jg.a_2,
    private val changed: Int,
    private val kind: Int,
) : jg.p_2 {
    override fun invoke(composer: Any?, force: Any?): Any {
        when (kind) {
            0 -> coloredBadge(text, color, enabled, content, composer as o2.r_2, o2.y_2.G(changed or 1))
        }
        return Unit
    }
}
