/*
 * JNA layout for a native struct that pairs a Long handle with a callback, in the order handle
 * then free. Both default to empty values, 0 and null, until set or copied in.
 */
package uniffi.livekit_net

import com.sun.jna.Structure

@Structure.FieldOrder("handle", "free")
internal open class UniffiForeignFutureDroppedCallbackStruct(
    @JvmField
    internal var handle: Long = 0.toLong(),
    @JvmField
    internal var free: UniffiForeignFutureDroppedCallback? = null,
) : Structure() {
    /**
     * JvmName fixes the JVM-level name of this method to the suffixed form shown.
     */
    @JvmName("uniffiSetValue\$livekit_uniffi_android_release")
    internal fun uniffiSetValue(other: UniffiForeignFutureDroppedCallbackStruct) {
        handle = other.handle
        free = other.free
    }

    internal class UniffiByValue(
        handle: Long = 0.toLong(),
        free: UniffiForeignFutureDroppedCallback? = null,
    ) : UniffiForeignFutureDroppedCallbackStruct(handle, free),
        Structure.ByValue
}
