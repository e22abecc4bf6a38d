package io.livekit.uniffi;

import gi.o0;
import uniffi.livekit_datatrack.ProviderErrorConverter;

/**
 * Lifts a publish result from this library's buffer with the datatrack bindings' converter.
 */
public final class FfiConverterDataTrackValue
implements BufferLifter {

    public static final FfiConverterDataTrackValue INSTANCE = new FfiConverterDataTrackValue();

    @Override
    public o0 lift(RustBuffer.ByValue value) {
        // The datatrack bindings use their own RustBuffer type, so the buffer is re-wrapped first.
        uniffi.livekit_datatrack.RustBuffer.ByValue converted = new uniffi.livekit_datatrack.RustBuffer.ByValue();
        // Only the fields are copied, so both wrappers refer to the same native data.
        converted.capacity = value.capacity;
        converted.len = value.len;
        converted.data = value.data;
        return (o0) ProviderErrorConverter.INSTANCE.lift(converted);
    }
}
