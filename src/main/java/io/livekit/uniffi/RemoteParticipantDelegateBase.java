/*
 * Declares a delegate base whose subclasses supply their native handle through getHandle.
 */
package io.livekit.uniffi;

import app.datatrack2.RemoteParticipantDelegate;

public abstract class RemoteParticipantDelegateBase implements AutoCloseable, RemoteParticipantDelegate {
    public abstract long getHandle();
}
