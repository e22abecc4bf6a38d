package io.livekit.uniffi

import com.sun.jna.Structure

/**
 * JNA lays out the fields in exactly this order, so it must match the native vtable's slot order.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onPacketsAvailable")
open class UniffiVTableCallbackInterfaceOutgoingDataStreamManagerDelegate(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var onPacketsAvailable: UniffiCallbackInterfaceOutgoingDataStreamManagerDelegateMethod0? = null,
) : Structure() {
    /**
     * Variant marked Structure.ByValue so JNA passes the vtable's contents rather than a pointer
     * to it.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onPacketsAvailable: UniffiCallbackInterfaceOutgoingDataStreamManagerDelegateMethod0? = null,
    ) : UniffiVTableCallbackInterfaceOutgoingDataStreamManagerDelegate(uniffiFree, uniffiClone, onPacketsAvailable), Structure.ByValue

    /**
     * Copies all three slots from other, including nulls, so this vtable ends up identical.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceOutgoingDataStreamManagerDelegate) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onPacketsAvailable = other.onPacketsAvailable
    }

}
