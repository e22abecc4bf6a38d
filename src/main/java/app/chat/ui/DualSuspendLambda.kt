package app.chat.ui

import app.playback.PlaybackHost
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Bloque suspendido de dos variantes: [caseId] elige a qué [owner] se le pasa [arg]. */
class DualSuspendLambda(
    val owner: Any?,
    val arg: Int,
    val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The coroutine-lambda form that callers launch: owner, arg, the continuation (not kept), caseId. */
    constructor(owner: Any?, arg: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, caseId: Int) : this(owner, arg, caseId)

    /**
     * caseId 0 treats owner as a ListHolder. Any other value treats it as a PlaybackHost.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        when (caseId) {
            0 -> t1.r_2.unwrap(owner).scrollToItem(arg)
            else -> (owner as PlaybackHost).scroller.jumpTo(arg)
        }
    }
}
