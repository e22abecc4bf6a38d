/*
 * Mirrors the native function-pointer table for a RemoteParticipantRegistryDelegate callback
 * interface as a JNA Structure, placing free and clone first and then the three query methods.
 * UniffiByValue gives the identical layout for passing by value, and uniffiSetValue overwrites all
 * five entries with another table's.
 */
package io.livekit.uniffi

import com.sun.jna.Structure

/**
 * JNA lays out the fields in exactly this order, and each name must equal a declared field or
 * structure setup fails.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "remoteClientProtocol", "remoteCapabilities", "remoteIdentities")
open class UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var remoteClientProtocol: UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod0? = null,
    @JvmField internal var remoteCapabilities: UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod1? = null,
    @JvmField internal var remoteIdentities: UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod2? = null,
) : Structure() {
    /**
     * Marked Structure.ByValue so native calls receive the table's contents instead of a pointer
     * to it.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        remoteClientProtocol: UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod0? = null,
        remoteCapabilities: UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod1? = null,
        remoteIdentities: UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod2? = null,
    ) : UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate(uniffiFree, uniffiClone, remoteClientProtocol, remoteCapabilities, remoteIdentities), Structure.ByValue

    /**
     * Copies all five pointers, including free and clone, so the two tables then share the same
     * callbacks.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        remoteClientProtocol = other.remoteClientProtocol
        remoteCapabilities = other.remoteCapabilities
        remoteIdentities = other.remoteIdentities
    }

}
