package io.livekit.uniffi;

import gi.y_2;

/**
 * Lifts the error of the managers' SFU-response calls from this library's buffer: a 4-byte variant
 * tag and its message, which u_2 reads into a y_2.
 */
public final class SfuCallErrorHandler
implements BufferLifter<y_2> {

    public static final SfuCallErrorHandler INSTANCE = new SfuCallErrorHandler();

    @Override
    public y_2 lift(RustBuffer.ByValue value) {
        return (y_2) u_2.a.lift(value);
    }
}
