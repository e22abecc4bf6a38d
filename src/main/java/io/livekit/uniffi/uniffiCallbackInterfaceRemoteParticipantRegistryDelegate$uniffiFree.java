package io.livekit.uniffi;

public final class uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiFree INSTANCE = new uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiFree();

    private uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiFree() {
    }

    /**
     * Removes handle from the table of remote participant registries that the delegate callbacks look it up in.
     */
    @Override
    public void callback(long handle) {
        RemoteDataTrackHandleMap.handleMap.remove(handle);
    }
}
