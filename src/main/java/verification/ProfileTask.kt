package verification

import app.sticker.s8_2
import kotlin.coroutines.Continuation

/**
 * ClearProfileAction's account tasks, run through runAction: [mode] 0 turns two-step verification
 * off, any other closes the other sessions; each ends with its message in [hostState] (SessionTask
 * does the work). [completion] is the decompiled constructor's continuation, always null.
 */
class ProfileTask(
    @JvmField val hostState: s8_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val mode: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        SessionTask(hostState.real, mode)()
    }
}
