/*
 * Reports which native library to load and checks the status each native call fills in.
 * checkCallStatus returns only on success. An error frees its buffer and throws. A panic copies
 * its UTF-8 message out of the buffer and frees the buffer before throwing. Any other code throws
 * with the code in the message.
 */
package uniffi.livekit_common;

import java.nio.ByteBuffer;

import b7.UniffiInternalError;

public final class RustCallHelper {
    private RustCallHelper() {}

    public static String libraryName() {
        // Setting this system property swaps in another library name for the default.
        String override = System.getProperty("uniffi.component.livekit_common.libraryOverride");
        return override != null ? override : "livekit_uniffi";
    }

    /**
     * livekit_common's calls declare no error type, so an error status is unexpected: its buffer
     * is freed and an internal error thrown. A panic carries its message in the buffer.
     */
    public static void checkCallStatus(UniffiRustCallStatus status) {
        if (status.isSuccess()) {
            return;
        }
        if (status.isError()) {
            RustBufferHelper.free(status.error_buf);
            throw new UniffiInternalError("Unexpected CALL_ERROR");
        }
        if (status.isPanic()) {
            // An empty buffer holds no message, so a fixed text is thrown and nothing is copied or
            // freed.
            if (status.error_buf.len > 0) {
                RustBuffer.ByValue buf = status.error_buf;
                String message;
                try {
                    byte[] bytes = new byte[(int) buf.len];
                    ByteBuffer byteBuffer = buf.asByteBuffer();
                    byteBuffer.get(bytes);
                    message = new String(bytes, rg.TextCharsets.UTF_8);
                } finally {
                    RustBufferHelper.free(buf);
                }
                throw new UniffiInternalError(message);
            }
            throw new UniffiInternalError("Rust panic");
        }
        throw new UniffiInternalError("Unknown rust call status: " + status.code);
    }
}
