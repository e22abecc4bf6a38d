package datatrack;

import io.livekit.uniffi.ByteStreamReader;
import io.livekit.uniffi.s0_2;

/**
 * Receives the incoming data streams that native code opens: a reader for the stream and the
 * identity of the participant who sent it.
 */
public interface IncomingDataStreamManagerDelegate {
    void onByteStreamOpened(ByteStreamReader reader, String identity);

    /** The reader of a text stream is an s0_2. */
    void onTextStreamOpened(s0_2 reader, String identity);

    /** A stream was closed: its id, and the reason native code gives. */
    void onStreamClosed(String streamId, String reason);
}
