/*
 * A suspend function object whose variant selects the work. Variant 0 registers the device through
 * AppHelpers.keys; any other value runs an ApiCallCoroutine through CoroutineRunner.callApi, with
 * one constructor argument for variant 1 and another for everything else. The secondary
 * constructor ignores its arity and completion arguments.
 */
package app.ui2

import app.chat.AppHelpers
import app.chat.ApiCallCoroutine
import app.support2.CoroutineRunner
import kotlin.coroutines.Continuation

class SuspendingLoader(
    private val variant: Int
) : suspend () -> Any? {
    /** The coroutine-lambda form its callers build, `SuspendingLoader(arity, completion, variant)`. */
    constructor(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, variant: Int) : this(variant)

    override suspend fun invoke(): Any? = when (variant) {
        0 -> AppHelpers.keys.registerDevice()
        1 -> CoroutineRunner.callApi { ApiCallCoroutine(16).invoke(it) }
        else -> CoroutineRunner.callApi { ApiCallCoroutine(17).invoke(it) }
    }
}
