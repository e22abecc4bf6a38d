/*
 * JNA mapping of a native result with a Short return value and a call status. Both fields start at
 * defaults, 0 and a new status, and uniffiSetValue overwrites them together.
 */
package uniffi.livekit_net

import com.sun.jna.Structure

/**
 * The field names listed here must match the declared properties exactly.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultI16(
    @JvmField
    internal var returnValue: Short = 0.toShort(),
    @JvmField
    internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFutureResultI16) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

    internal class UniffiByValue(
        returnValue: Short = 0.toShort(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureResultI16(returnValue, callStatus),
        Structure.ByValue
}
