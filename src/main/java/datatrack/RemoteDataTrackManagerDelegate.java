package datatrack;

import io.livekit.uniffi.RemoteDataTrack;

/**
 * Receives what the remote data track manager's native side sends back: signal requests to
 * forward to the server, as encoded bytes, and the sid of each track that was unpublished.
 */
public interface RemoteDataTrackManagerDelegate {
    void onSignalRequest(byte[] request);

    void onTrackUnpublished(String sid);

    /** A remote participant published a data track. */
    void onTrackPublished(RemoteDataTrack track);
}
