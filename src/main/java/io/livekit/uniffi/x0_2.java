package io.livekit.uniffi;

import datatrack.IncomingDataStreamManagerDelegate;

/**
 * The onStreamClosed call of the incoming data stream manager delegate: the stream id and the
 * reason are lifted at call time.
 */
public final class x0_2 {
    private final IncomingDataStreamManagerDelegate delegate;
    private final RustBuffer.ByValue streamId;
    private final RustBuffer.ByValue reason;

    public x0_2(IncomingDataStreamManagerDelegate delegate, RustBuffer.ByValue streamId, RustBuffer.ByValue reason) {
        this.delegate = delegate;
        this.streamId = streamId;
        this.reason = reason;
    }

    public void invoke() {
        delegate.onStreamClosed(FfiConverterString.lift2(streamId), FfiConverterString.lift2(reason));
    }
}
