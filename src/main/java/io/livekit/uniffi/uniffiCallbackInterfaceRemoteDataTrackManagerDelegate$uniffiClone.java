package io.livekit.uniffi;

import b7.UniffiInternalError;

public final class uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$uniffiClone INSTANCE = new uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$uniffiClone();

    private uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$uniffiClone() {
    }

    /**
     * Hands back a new handle to the object under handle, from the table of remote data track manager delegates the delegate
     * callbacks read.
     */
    @Override
    public long callback(long handle) throws UniffiInternalError {
        return RemoteDataTrackManagerDelegateHandles.handles.clone(handle);
    }
}
