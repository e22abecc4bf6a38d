package io.livekit.uniffi;

public final class uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$uniffiFree INSTANCE = new uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$uniffiFree();

    private uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$uniffiFree() {
    }

    /**
     * Removes handle from the table of remote data track manager delegates that the delegate callbacks look it up in.
     */
    @Override
    public void callback(long handle) {
        RemoteDataTrackManagerDelegateHandles.handles.remove(handle);
    }
}
