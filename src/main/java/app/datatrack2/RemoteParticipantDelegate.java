package app.datatrack2;

/**
 * A remote participant delegate of the bindings; a RemoteParticipantDelegateBase wraps a native
 * handle.
 */
public interface RemoteParticipantDelegate {
}
