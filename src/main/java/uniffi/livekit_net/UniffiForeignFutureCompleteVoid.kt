package uniffi.livekit_net

import com.sun.jna.Callback

/**
 * Native completion callback of a foreign future with no return value: callbackData is the value
 * native code handed over with the call, result carries the call status.
 */
internal interface UniffiForeignFutureCompleteVoid : Callback {
    fun callback(callbackData: Long, result: UniffiForeignFutureResultVoid.UniffiByValue)
}
