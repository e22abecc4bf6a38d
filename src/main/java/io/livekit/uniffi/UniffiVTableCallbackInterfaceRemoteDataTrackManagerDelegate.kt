/*
 * Describes as a JNA Structure the native function-pointer table for a
 * RemoteDataTrackManagerDelegate callback interface: free and clone entries followed by one entry
 * per delegate method. UniffiByValue is the same layout passed by value, and uniffiSetValue copies
 * every entry from another table into this one.
 */
package io.livekit.uniffi

import com.sun.jna.Structure

/**
 * FieldOrder fixes the native memory layout, so its names must match the fields and the order must
 * match the native table; reordering shifts every pointer.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onSignalRequest", "onTrackPublished", "onTrackUnpublished")
open class UniffiVTableCallbackInterfaceRemoteDataTrackManagerDelegate(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var onSignalRequest: UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod0? = null,
    @JvmField internal var onTrackPublished: UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod1? = null,
    @JvmField internal var onTrackUnpublished: UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod2? = null,
) : Structure() {
    /**
     * The ByValue marker makes JNA pass the whole table by value rather than as a pointer.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onSignalRequest: UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod0? = null,
        onTrackPublished: UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod1? = null,
        onTrackUnpublished: UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod2? = null,
    ) : UniffiVTableCallbackInterfaceRemoteDataTrackManagerDelegate(uniffiFree, uniffiClone, onSignalRequest, onTrackPublished, onTrackUnpublished), Structure.ByValue

    /**
     * Assigns only the Kotlin fields, and JNA copies them to native memory when the structure is
     * next written.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceRemoteDataTrackManagerDelegate) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onSignalRequest = other.onSignalRequest
        onTrackPublished = other.onTrackPublished
        onTrackUnpublished = other.onTrackUnpublished
    }

}
