package uniffi.livekit_net

import com.sun.jna.Callback

/**
 * Native completion callback of a foreign future that returns a buffer: callbackData is the value
 * native code handed over with the call, result carries the buffer and the call status.
 */
internal interface UniffiForeignFutureCompleteRustBuffer : Callback {
    fun callback(callbackData: Long, result: UniffiForeignFutureResultRustBuffer.UniffiByValue)
}
