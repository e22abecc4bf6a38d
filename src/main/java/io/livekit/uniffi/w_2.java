package io.livekit.uniffi;

import app.datatrack.HandleMap;

/**
 * The local data track manager delegates handed to native code (a), under the handles native
 * code calls back with.
 */
public final class w_2 {
    private w_2() {}

    public static final HandleMap<Object> a = new HandleMap<>(0);
}
