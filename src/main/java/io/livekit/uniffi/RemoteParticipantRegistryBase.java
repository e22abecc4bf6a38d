package io.livekit.uniffi;

import app.datatrack2.RemoteParticipantRegistry;

/**
 * The manager constructor passes cloneHandle() for these instead of inserting them into the handle
 * map: the native side owns and frees that clone, the wrapper keeps its own handle.
 */
public abstract class RemoteParticipantRegistryBase implements AutoCloseable, RemoteParticipantRegistry {
    public abstract long cloneHandle();
}
