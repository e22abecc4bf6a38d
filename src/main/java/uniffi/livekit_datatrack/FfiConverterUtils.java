/*
 * Helpers that move values between converters and Rust buffers. lift delegates to the converter.
 * liftFromBuffer reads a value, rejects trailing bytes and frees the buffer in every case. lower
 * allocates the converter's size estimate, writes big-endian and returns the filled buffer.
 */
package uniffi.livekit_datatrack;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class FfiConverterUtils {
    public static Object lift(FfiConverterType converter, RustBuffer.ByValue value) {
        return converter.lift(value);
    }

    public static Object liftFromBuffer(FfiConverterType converter, RustBuffer.ByValue value) {
        RustBuffer.ByValue buf = value;
        ByteBuffer byteBuffer = buf.asByteBuffer();
        try {
            Object result = converter.read(byteBuffer);
            if (byteBuffer.hasRemaining()) {
                throw new RuntimeException(
                        "junk remaining in buffer after lifting, something is very wrong!!");
            }
            return result;
        } finally {
            RustBufferHelper.freeBuffer(buf);
        }
    }

    public static RustBuffer.ByValue lower(FfiConverterType converter, Object value) {
        RustBuffer.ByValue buf = RustBufferHelper.allocBuffer(converter.allocationSize(value));
        try {
            Pointer data = buf.data;
            ByteBuffer byteBuffer = data.getByteBuffer(0, buf.capacity);
            byteBuffer.order(ByteOrder.BIG_ENDIAN);
            converter.write(value, byteBuffer);
            // len takes the bytes actually written, since allocationSize may be larger than the
            // output.
            buf.writeField("len", Long.valueOf(byteBuffer.position()));
            return buf;
        } catch (Throwable e) {
            // The buffer is freed before rethrowing, so a failed write does not leak the
            // allocation.
            RustBufferHelper.freeBuffer(buf);
            throw e;
        }
    }
}
