package io.livekit.uniffi;

import b7.UniffiInternalError;

public final class uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiClone INSTANCE = new uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiClone();

    private uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiClone() {
    }

    /**
     * Hands back a new handle to the object under handle, from the table of remote participant registries the delegate
     * callbacks read.
     */
    @Override
    public long callback(long handle) throws UniffiInternalError {
        return RemoteDataTrackHandleMap.handleMap.clone(handle);
    }
}
