package app.datatrack2;

import java.util.List;

/**
 * The remote participants' registry a remote data track manager is built with; a
 * RemoteParticipantRegistryBase passes its native handle directly.
 */
public interface RemoteParticipantRegistry {
    /** The client protocol of the remote participant with this identity. */
    int remoteClientProtocol(String identity);

    /** The capabilities of the remote participant with this identity. */
    List<DataTrackKind> remoteCapabilities(String identity);

    /** The identities of the remote participants. */
    List<String> remoteIdentities();
}
