/*
 * Moves values across the native boundary using an FfiConverterBase. The lower method sizes the
 * value, allocates a RustBuffer and fills it in big-endian order. The liftFromBuffer method reads
 * one value back and always frees the buffer; lift simply hands the buffer to the converter's own
 * lift.
 */
package io.livekit.uniffi;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class FfiCodec {

    public static <T> T lift(FfiConverterBase converter, RustBuffer.ByValue rbuf) {
        return (T) converter.lift(rbuf);
    }

    public static <T> T liftFromBuffer(FfiConverterBase converter, RustBuffer.ByValue rbuf) {
        ByteBuffer buf = rbuf.asByteBuffer();
        try {
            T item = (T) converter.read(buf);
            // Leftover bytes mean the writer and reader disagree on the layout. The method throws,
            // and the finally block still frees the buffer.
            if (buf.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return item;
        } finally {
            RustBuffer.Companion.free(rbuf);
        }
    }

    public static RustBuffer.ByValue lower(FfiConverterBase converter, Object value) {
        // Only an upper bound is needed; for example a string list may reserve more bytes than it
        // writes.
        long size = converter.allocationSize(value);
        RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc(size);
        try {
            Pointer pointer = rbuf.data;
            ByteBuffer buf = pointer.getByteBuffer(0L, rbuf.capacity);
            buf.order(ByteOrder.BIG_ENDIAN);
            converter.write(value, buf);
            // The len field records the bytes actually written. For example, "é" in
            // FfiConverterStringList reserves 7 bytes but writes 6.
            rbuf.writeField("len", Long.valueOf(buf.position()));
            return rbuf;
        } catch (Throwable e) {
            // A failed write frees the buffer before rethrowing, so a partly filled buffer is
            // never returned.
            RustBuffer.Companion.free(rbuf);
            throw e;
        }
    }
}
