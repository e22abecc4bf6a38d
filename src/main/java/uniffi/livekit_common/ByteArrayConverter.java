/*
 * Converts a byte array into a native Rust buffer. It allocates the buffer through the common
 * library, writes a 4-byte big-endian length and then the bytes, and returns the buffer with len
 * set to what was written.
 */
package uniffi.livekit_common;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import h7.ErrorReporter;
import textedit.StringFormat;
import wf.Timestamp2;

public final class ByteArrayConverter {
    public static final ByteArrayConverter INSTANCE = new ByteArrayConverter();

    /** Writes the bytes, prefixed with their length, into a newly allocated Rust buffer. */
    public final RustBuffer.ByValue lowerBytes(Object value) {
        // A value that is not a byte[] fails the cast, and null fails at bytes.length.
        byte[] bytes = (byte[]) value;
        // Example: a 10-byte array needs 14 bytes, 4 for the length prefix and 10 of data.
        long size = (long) bytes.length + Integer.BYTES;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue buffer = UniffiLib.INSTANCE.ffi_livekit_common_rustbuffer_alloc(size, status);
        RustCallHelper.checkCallStatus(status);
        Pointer dataPointer = buffer.data;
        if (dataPointer != null) {
            try {
                ByteBuffer byteBuffer = dataPointer.getByteBuffer(0L, buffer.capacity);
                byteBuffer.order(ByteOrder.BIG_ENDIAN);
                byteBuffer.putInt(bytes.length);
                byteBuffer.put(bytes);
                buffer.writeField("len", (long) byteBuffer.position());
                return buffer;
            } catch (Throwable e) {
                // The buffer is freed before rethrowing, so a failed write does not leak the
                // allocation.
                RustBufferHelper.free(buffer);
                throw e;
            }
        } else {
            // A null data pointer is reported as an error; the return is never reached.
            ErrorReporter.error(StringFormat.i("RustBuffer.alloc() returned null data pointer (size=",
                    Timestamp2.toText(size), ")"));
            return null;
        }
    }
}
