package io.livekit.uniffi;

import gi.r0_2;
import uniffi.livekit_datatrack.TwoKindErrorConverter;

/**
 * Lifts a push failure from this library's buffer with the datatrack bindings' converter.
 */
public final class PushFrameErrorLifter
implements BufferLifter {

    public static final PushFrameErrorLifter INSTANCE = new PushFrameErrorLifter();

    @Override
    public r0_2 lift(RustBuffer.ByValue value) {
        // The datatrack bindings use their own RustBuffer type, so the buffer is re-wrapped first.
        uniffi.livekit_datatrack.RustBuffer.ByValue converted = new uniffi.livekit_datatrack.RustBuffer.ByValue();
        // Only the fields are copied, so both wrappers refer to the same native data.
        converted.capacity = value.capacity;
        converted.len = value.len;
        converted.data = value.data;
        return (r0_2) TwoKindErrorConverter.INSTANCE.lift(converted);
    }
}
