package app.ui.screens

import app.support2.CoroutineRunner

class DelayedTaskLambda(val kind: Int, val state: String) : suspend () -> Any? {
    /** The coroutine-lambda form its callers build (`DelayedTaskLambda(kind, key, null)`); the continuation is not kept. */
    constructor(kind: Int, state: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(kind, state)

    /**
     * Kinds 0, 4, 5 and 6 return the runner's result; 1 to 3 return Unit; any kind above 5 acts as
     * 6. Kind 4 is app.ledger.ui's request 19 (ticket), 5 and 6 are app.call's requests 13 and 14
     * (disputa, desistirDisputa).
     */
    override suspend fun invoke(): Any? =
        when (kind) {
            0 -> CoroutineRunner.execute(ApiCall(1, state, null))
            1 -> { CoroutineRunner.execute(ApiCall(11, state, null)); Unit }
            2 -> { CoroutineRunner.execute(ApiCall(13, state, null)); Unit }
            3 -> { CoroutineRunner.execute(ApiCall(14, state, null)); Unit }
            4 -> CoroutineRunner.run { ticket(state) }
            5 -> CoroutineRunner.run { disputa(state) }
            else -> CoroutineRunner.run { desistirDisputa(state) }
        }

}
