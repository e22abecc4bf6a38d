package io.livekit.uniffi;

import app.datatrack.HandleMap;

/**
 * The remote data track manager delegates handed to native code (handles), under the handles native code calls back with.
 */
public final class RemoteDataTrackManagerDelegateHandles {
    private RemoteDataTrackManagerDelegateHandles() {}

    public static final HandleMap<Object> handles = new HandleMap<>(0);
}
