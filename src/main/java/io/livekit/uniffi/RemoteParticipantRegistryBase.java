package io.livekit.uniffi;

import app.datatrack2.RemoteParticipantRegistry;

/**
 * The manager constructor passes getHandle() directly for these instead of inserting them into the
 * handle map.
 */
public abstract class RemoteParticipantRegistryBase implements AutoCloseable, RemoteParticipantRegistry {
    public abstract long getHandle();
}
