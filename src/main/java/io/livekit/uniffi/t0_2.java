/*
 * Frees the incoming buffer, then returns, without throwing, an UniffiInternalError that reports
 * an unexpected call error.
 */
package io.livekit.uniffi;

import b7.UniffiInternalError;

public final class t0_2 implements BufferLifter {
    public static final t0_2 a = new t0_2();

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        RustBufferHelper.free(byValue);
        return new UniffiInternalError("Unexpected CALL_ERROR");
    }
}
