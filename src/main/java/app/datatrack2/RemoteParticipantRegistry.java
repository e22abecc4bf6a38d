package app.datatrack2;

/**
 * The remote participants' registry a remote data track manager is built with; a
 * RemoteParticipantRegistryBase passes its native handle directly.
 */
public interface RemoteParticipantRegistry {
}
