package io.livekit.uniffi;

import failures.UniffiInternalError;

public final class t0_2 implements v0_2 {
    public static final t0_2 a = new t0_2();

    @Override
    public final Object a(RustBuffer.ByValue byValue) {
        r0_2.b(byValue);
        // This always yields the same generic internal error, whatever the buffer held.
        return new UniffiInternalError("Unexpected CALL_ERROR");
    }
}
