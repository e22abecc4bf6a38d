package io.livekit.uniffi;

import app.datatrack.HandleMap;

/**
 * The remote participant registries handed to native code (handleMap), under the handles native
 * code calls back with.
 */
public final class RemoteDataTrackHandleMap {
    private RemoteDataTrackHandleMap() {}

    public static final HandleMap<Object> handleMap = new HandleMap<>(0);
}
