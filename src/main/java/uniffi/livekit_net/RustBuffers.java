/*
 * Frees this library's native buffers and turns call statuses into exceptions. The library name
 * can be overridden by a system property. free checks its own status through
 * UnexpectedCallErrorHandler, so a failed free throws as well.
 */
package uniffi.livekit_net;

import java.nio.ByteBuffer;

import b7.UniffiInternalError;

public final class RustBuffers {
    private RustBuffers() {}

    public static String libraryName() {
        String override = System.getProperty("uniffi.component.livekit_net.libraryOverride");
        return override != null ? override : "livekit_uniffi";
    }

    public static void free(RustBuffer.ByValue buf) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.INSTANCE.ffi_livekit_net_rustbuffer_free(buf, status);
        checkCallStatus(UnexpectedCallErrorHandler.INSTANCE, status);
    }

    /**
     * Returns only on success: an error is lifted by the handler and thrown, a panic throws its
     * message, and an unknown code throws.
     */
    public static void checkCallStatus(CallErrorHandler handler, UniffiRustCallStatus status) {
        if (status.isSuccess()) {
            return;
        }
        if (status.isError()) {
            // The handler lifts the error buffer into a Throwable, and sneakyThrow rethrows it
            // unchanged. Checked exceptions therefore pass through undeclared. The outer throw is
            // never reached, since sneakyThrow always throws.
            throw RustBuffers.<RuntimeException>sneakyThrow((Throwable) handler.handleCallError(status.error_buf));
        }
        if (status.isPanic()) {
            if (status.error_buf.len > 0) {
                RustBuffer.ByValue buf = status.error_buf;
                String message;
                try {
                    byte[] bytes = new byte[(int) buf.len];
                    ByteBuffer byteBuffer = buf.asByteBuffer();
                    byteBuffer.get(bytes);
                    message = new String(bytes, rg.TextCharsets.UTF_8);
                } finally {
                    // free makes its own native call and status check; if it throws, that
                    // exception replaces the panic message.
                    free(buf);
                }
                throw new UniffiInternalError(message);
            }
            throw new UniffiInternalError("Rust panic");
        }
        throw new UniffiInternalError("Unknown rust call status: " + status.code);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked at run time, so any Throwable leaves as is
        // while callers see only RuntimeException.
        throw (T) thrown;
    }
}
