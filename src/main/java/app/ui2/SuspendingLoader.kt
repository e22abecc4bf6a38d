package app.ui2

import app.chat.AppHelpers
import app.chat.ApiCallCoroutine
import kotlinx.coroutines.coroutineScope

class SuspendingLoader(
    private val variant: Int
) : suspend () -> Any? {
    /**
     * Variant 0 registers the device; 1 and any other value use 16 or 17.
     */
    override suspend fun invoke(): Any? = when (variant) {
        0 -> AppHelpers.registerDevice()
        1 -> coroutineScope(ApiCallCoroutine(2, null, 16))
        else -> coroutineScope(ApiCallCoroutine(2, null, 17))
    }
}
