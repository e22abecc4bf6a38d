package app.ui.screens

import app.call.ApiCallContinuation
import app.ledger.ui.ApiCallCoroutine
import app.support2.CoroutineRunner

class DelayedTaskLambda(val kind: Int, val state: String) : suspend () -> Any? {
    /**
     * Kinds 0, 4, 5 and 6 return the runner's result; 1 to 3 return Unit; any kind above 5 acts as
     * 6.
     */
    override suspend fun invoke(): Any? =
        when (kind) {
            0 -> CoroutineRunner.execute(ApiCall(1, state, null))
            1 -> { CoroutineRunner.execute(ApiCall(11, state, null)); Unit }
            2 -> { CoroutineRunner.execute(ApiCall(13, state, null)); Unit }
            3 -> { CoroutineRunner.execute(ApiCall(14, state, null)); Unit }
            4 -> CoroutineRunner.execute(ApiCallCoroutine(19, state, null))
            5 -> CoroutineRunner.execute(ApiCallContinuation(13, state, null))
            else -> CoroutineRunner.execute(ApiCallContinuation(14, state, null))
        }

}
