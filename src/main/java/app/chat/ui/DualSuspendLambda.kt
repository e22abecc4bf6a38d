package app.chat.ui

import app.lists.ListHolder
import app.playback.PlaybackHost
import kotlinx.coroutines.CoroutineScope

/** Bloque suspendido de dos variantes: [caseId] elige a qué [owner] se le pasa [arg]. */
class DualSuspendLambda(
    val owner: Any?,
    val arg: Int,
    val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * caseId 0 treats owner as a ListHolder. Any other value treats it as a PlaybackHost.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        when (caseId) {
            0 -> ListHolder.jumpTo(owner as ListHolder, arg)
            else -> (owner as PlaybackHost).scroller.jumpTo(arg)
        }
    }
}
