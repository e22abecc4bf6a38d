/*
 * Lifts a native error buffer into a DataTrackError by delegating to ErrorConverter.
 */
package io.livekit.uniffi;

import datatrack.DataTrackError;

public final class ErrorLifter
implements BufferLifter {

    @Override
    public DataTrackError lift(RustBuffer.ByValue value) {
        return (DataTrackError) FfiCodec.lift(ErrorConverter.INSTANCE, value);
    }
}
