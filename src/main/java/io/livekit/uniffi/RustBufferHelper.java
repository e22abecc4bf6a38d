/*
 * Allocates and frees native RustBuffers and checks the native call status after each call. alloc
 * also rejects a null data pointer.
 */
package io.livekit.uniffi;

import h7.ErrorReporter;
import textedit.StringFormat;
import wf.Timestamp2;

public final class RustBufferHelper {
    /**
     * A failed native call throws at the status check. A successful call with a null data pointer
     * throws as well.
     */
    public static RustBuffer.ByValue alloc(long size) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib lib = UniffiLib.INSTANCE;
        RustBuffer.ByValue rustBuffer = lib.ffi_livekit_uniffi_rustbuffer_alloc(size, status);
        RustCallHelper.checkCallStatus(t0_2.a, status);
        if (rustBuffer.data != null) {
            return rustBuffer;
        }
        // The message includes the requested size, for example size=1024, so it shows which
        // allocation failed.
        ErrorReporter.error(StringFormat.i("RustBuffer.alloc() returned null data pointer (size=", Timestamp2.toText(size), ")"));
        return null;
    }

    public static void free(RustBuffer.ByValue byValue) {
        // getClass rejects a null buffer with NullPointerException before any native call is made.
        byValue.getClass();
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.INSTANCE.ffi_livekit_uniffi_rustbuffer_free(byValue, status);
        RustCallHelper.checkCallStatus(t0_2.a, status);
    }
}
