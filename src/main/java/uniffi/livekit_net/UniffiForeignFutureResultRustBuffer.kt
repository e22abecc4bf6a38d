/*
 * Native result record whose return value is itself a RustBuffer passed by value, followed by the
 * call status. Both default to fresh by-value instances, so neither field is null.
 */
package uniffi.livekit_net

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultRustBuffer(
    @JvmField
    internal var returnValue: RustBuffer.ByValue = RustBuffer.ByValue(),
    @JvmField
    internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    /**
     * Assigns the other record's buffer and status objects.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureResultRustBuffer) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

    /**
     * The by-value form lets JNA embed this result directly rather than referencing it through a
     * pointer.
     */
    internal class UniffiByValue(
        returnValue: RustBuffer.ByValue = RustBuffer.ByValue(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureResultRustBuffer(returnValue, callStatus),
        Structure.ByValue
}
