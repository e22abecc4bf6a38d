package datatrack;

import java.util.List;

/**
 * Receives what the outgoing data stream manager's native side sends back: the packets it has
 * ready to send, each as encoded bytes.
 */
public interface OutgoingDataStreamManagerDelegate {
    void onPacketsAvailable(List<byte[]> packets);
}
