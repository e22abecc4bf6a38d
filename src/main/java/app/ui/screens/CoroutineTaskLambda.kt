/*
 * Wraps one suspending call: invoke runs an ApiCallContinuation through CoroutineRunner, passing 1
 * when kind is 0 and 11 otherwise.
 */
package app.ui.screens

import app.support2.CoroutineRunner

class CoroutineTaskLambda(val state: String, val secondArg: String, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return if (kind == 0) CoroutineRunner.execute(ApiCallContinuation(state, secondArg, 1)) else CoroutineRunner.execute(ApiCallContinuation(state, secondArg, 11))
    }

}
