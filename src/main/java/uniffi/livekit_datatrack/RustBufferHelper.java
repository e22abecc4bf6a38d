/*
 * Allocates and frees Rust-owned buffers through UniffiLib, checking each call's status with
 * CallErrorHandler so a failed call throws before its result is used.
 */
package uniffi.livekit_datatrack;

public final class RustBufferHelper {
    /**
     * Throws when the call reports success but the buffer has no data pointer.
     */
    public static RustBuffer.ByValue allocBuffer(long len) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue buf = UniffiLib.INSTANCE.ffi_livekit_datatrack_rustbuffer_alloc(len, status);
        RustCallHelper.checkCallStatus((ErrorLifter)CallErrorHandler.INSTANCE, status);
        // This test runs only after the status check has passed. A null data pointer goes to
        // ErrorReporter.error, and if that returns, the result is null.
        boolean dataMissing = buf.data == null;
        if (dataMissing) {
            h7.ErrorReporter.error(textedit.StringFormat.i("RustBuffer.alloc() returned null data pointer (size=", wf.Timestamp2.toText(len), ")"));
            buf = null;
        }

        return buf;
    }

    public static void freeBuffer(RustBuffer.ByValue buf) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.INSTANCE.ffi_livekit_datatrack_rustbuffer_free(buf, status);
        RustCallHelper.checkCallStatus(CallErrorHandler.INSTANCE, status);
    }
}
