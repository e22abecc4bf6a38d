/*
 * Supplies the native library name and the status check run after Rust calls. checkCallStatus
 * returns on success and throws whatever the given ErrorLifter builds for an error status. A panic
 * becomes a UniffiInternalError carrying the panic text. Every throwable passes through
 * sneakyThrow, so checked ones escape undeclared.
 */
package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class RustCallHelper {
    public static final String libraryName() {
        synchronized (RustCallHelper.class) {
            String override = System.getProperty("uniffi.component.livekit_datatrack.libraryOverride");
            return override != null ? override : "livekit_uniffi";
        }
    }

    public static final void checkCallStatus(ErrorLifter errorHandler, UniffiRustCallStatus status) {
        try {
            if (status.isSuccess()) {
                return;
            } else if (status.isError()) {
                throw (Throwable)errorHandler.liftError(status.error_buf);
            } else if (status.isPanic()) {
                String errorMsg;
                if (status.error_buf.len > 0) {
                    RustBuffer.ByValue extErrorBuf = status.error_buf;
                    RustBuffer.ByValue it = extErrorBuf;

                    // The bytes are copied into a Java array before the buffer is freed. The
                    // finally frees the panic buffer even if copying or decoding fails.
                    try {
                        byte[] buf = new byte[(int)it.len];
                        ByteBuffer byteBuffer = it.asByteBuffer();
                        byteBuffer.get(buf);
                        Charset charset = rg.TextCharsets.UTF_8;
                        errorMsg = new String(buf, charset);
                    } finally {
                        RustBufferHelper.freeBuffer(it);
                    }
                    throw new b7.UniffiInternalError(errorMsg);
                } else {
                    String message = "Rust panic";
                    throw new b7.UniffiInternalError(message);
                }
            } else {
                String message = "Unknown rust call status: " + status.code;
                throw new b7.UniffiInternalError(message);
            }
        } catch (Throwable thrown) {
            // The catch also sees the UniffiInternalError thrown above and rethrows it unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, and T is inferred as RuntimeException at the call
        // site, so the compiler accepts rethrowing a checked throwable.
        throw (T) thrown;
    }
}
