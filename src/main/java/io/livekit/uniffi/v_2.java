package io.livekit.uniffi;

import app.datatrack.HandleMap;

/**
 * The incoming data stream manager delegates handed to native code (a), under the handles native
 * code calls back with.
 */
public final class v_2 {
    private v_2() {}

    public static final HandleMap<Object> a = new HandleMap<>(0);
}
