/*
 * Builds a single by-value vtable once, at class load, from five callback singletons: free, clone
 * and the remote client protocol, capabilities and identities lookups.
 */
package io.livekit.uniffi;

public abstract class RemoteParticipantRegistryDelegateVTable {

    /**
     * The argument order decides which callback fills each slot of the structure.
     */
    public static final UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate.UniffiByValue VTABLE = new UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate.UniffiByValue(
            uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiFree.INSTANCE,
            uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiClone.INSTANCE,
            uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteClientProtocol.INSTANCE,
            uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteCapabilities.INSTANCE,
            uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteIdentities.INSTANCE
    );
}
