package datatrack;

import java.util.List;

/**
 * Receives what a remote data track's native side sends back: signal requests to forward to the
 * server, as encoded bytes.
 */
public interface RemoteDataTrackDelegate {
    void onSignalRequest(byte[] request);

    /** Packets the native side has ready, each as encoded bytes. */
    void onPacketsAvailable(List<byte[]> packets);
}
