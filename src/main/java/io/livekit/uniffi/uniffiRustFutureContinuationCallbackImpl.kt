package io.livekit.uniffi

import kotlin.coroutines.resume

/**
 * Resumes the continuation that RustCallHelper.rustCallAsync parked under data. The entry is
 * removed first, so the table holds no continuation once its poll result is delivered.
 */
internal object uniffiRustFutureContinuationCallbackImpl : RustFutureContinuationCallback {
    override fun callback(data: Long, pollResult: Byte) {
        RustCallHelper.completeByteArrayFn.remove(data).resume(pollResult)
    }
}
