/*
 * Frees a buffer through the common library's native free call and then checks the status that
 * call fills in.
 */
package uniffi.livekit_common;

public final class RustBufferHelper {

    public static void free(RustBuffer.ByValue bufferValue) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.INSTANCE.ffi_livekit_common_rustbuffer_free(bufferValue, status);
        RustCallHelper.checkCallStatus(status);
    }
}
