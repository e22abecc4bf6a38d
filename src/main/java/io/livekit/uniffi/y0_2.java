package io.livekit.uniffi;

import datatrack.IncomingDataStreamManagerDelegate;

/**
 * The onTextStreamOpened call of the incoming data stream manager delegate: the reader handle is
 * wrapped in an s0_2 and the identity lifted at call time.
 */
public final class y0_2 {
    private final IncomingDataStreamManagerDelegate delegate;
    private final long readerHandle;
    private final RustBuffer.ByValue identity;

    public y0_2(IncomingDataStreamManagerDelegate delegate, long readerHandle, RustBuffer.ByValue identity) {
        this.delegate = delegate;
        this.readerHandle = readerHandle;
        this.identity = identity;
    }

    public void invoke() {
        delegate.onTextStreamOpened(new s0_2(readerHandle), FfiConverterString.lift2(identity));
    }
}
