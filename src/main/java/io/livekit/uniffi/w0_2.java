package io.livekit.uniffi;

import datatrack.IncomingDataStreamManagerDelegate;

/**
 * The onByteStreamOpened call of the incoming data stream manager delegate: the reader handle is
 * wrapped in a ByteStreamReader and the identity lifted at call time.
 */
public final class w0_2 {
    private final IncomingDataStreamManagerDelegate delegate;
    private final long readerHandle;
    private final RustBuffer.ByValue identity;

    public w0_2(IncomingDataStreamManagerDelegate delegate, long readerHandle, RustBuffer.ByValue identity) {
        this.delegate = delegate;
        this.readerHandle = readerHandle;
        this.identity = identity;
    }

    public void invoke() {
        delegate.onByteStreamOpened(new ByteStreamReader(readerHandle), FfiConverterString.lift2(identity));
    }
}
