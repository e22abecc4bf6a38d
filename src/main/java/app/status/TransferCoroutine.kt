/*
 * Runs one suspending step picked by kind: kind 0 moves a MessageSender to Offset(amount), kind 1
 * times out a RequestHolder's pending request, and other kinds hand amount to a SyncTask's
 * handler.
 */
package app.status

import app.geometry.Offset
import app.motion.MessageSender
import app.request.RequestHolder
import app.request.TimeResult
import app.sync.SyncTask
import kotlinx.coroutines.delay

class TransferCoroutine(
    val owner: Any,
    val amount: Long,
    val kind: Int,
) {

    constructor(amount: Long, holder: RequestHolder) : this(holder, amount, 1)

    suspend fun run() {
        when (kind) {
            0 -> {
                (owner as MessageSender).moveTo(Offset(amount), Registry.spec)
            }
            1 -> {
                // Waits `amount` milliseconds in total, then fails the pending continuation.
                delay(amount - 8L)
                delay(8L)
                // With no pending continuation, the wait ends without any effect.
                val sink = (owner as RequestHolder).pendingContinuation
                if (sink != null) {
                    val result = TimeResult(amount)
                    // The TimeResult is passed as the failure, so the suspended caller resumes by
                    // throwing it.
                    sink.resumeWith(Result.failure(result))
                }
            }
            else -> {
                (owner as SyncTask).handler.handle(amount)
            }
        }
    }
}
