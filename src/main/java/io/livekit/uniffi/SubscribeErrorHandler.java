package io.livekit.uniffi;

import app.datatrack.TransportError;
import uniffi.livekit_datatrack.StatusErrorConverter;

/**
 * Lifts a subscribe failure from this library's buffer with the datatrack bindings' converter.
 */
public final class SubscribeErrorHandler
implements BufferLifter<TransportError> {

    public static final SubscribeErrorHandler INSTANCE = new SubscribeErrorHandler();

    @Override
    public TransportError lift(RustBuffer.ByValue value) {
        // The datatrack bindings use their own RustBuffer type, so the buffer is re-wrapped first.
        uniffi.livekit_datatrack.RustBuffer.ByValue converted = new uniffi.livekit_datatrack.RustBuffer.ByValue();
        converted.capacity = value.capacity;
        converted.len = value.len;
        converted.data = value.data;
        return (TransportError) StatusErrorConverter.INSTANCE.lift(converted);
    }
}
