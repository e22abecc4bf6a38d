package io.livekit.uniffi;

import app.datatrack.HandleMap;

/**
 * The outgoing data stream manager delegates handed to native code (handles), under the handles native code calls back with.
 */
public final class OutgoingDataStreamManagerDelegateHandles {
    private OutgoingDataStreamManagerDelegateHandles() {}

    public static final HandleMap<Object> handles = new HandleMap<>(0);
}
