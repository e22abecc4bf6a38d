/*
 * Mirrors the native byte buffer as a JNA structure: capacity, length and a pointer to the bytes.
 * alloc and free go through RustBufferHelper, and asByteBuffer exposes the first len bytes for the
 * converters to read or fill.
 */
package io.livekit.uniffi;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * JNA lays the fields out in this order, which must match the native struct.
 */
@Structure.FieldOrder(value = { "capacity", "len", "data" })
public class RustBuffer extends Structure {
    public long capacity;
    public long len;
    public Pointer data;

    public static final RustBufferHelper Companion = new RustBufferHelper();

    public static ByValue alloc(long size) {
        return RustBufferHelper.alloc(size);
    }

    public static void free(ByValue buf) {
        RustBufferHelper.free(buf);
    }

    public final ByteBuffer asByteBuffer() {
        Pointer data = this.data;
        if (data != null) {
            ByteBuffer byteBuffer = data.getByteBuffer(0L, len);
            if (byteBuffer != null) {
                // Reads and writes through this view are then big-endian, so a long's high byte
                // comes first.
                byteBuffer.order(ByteOrder.BIG_ENDIAN);
                return byteBuffer;
            }
        }
        return null;
    }

    public static final class ByReference extends RustBuffer implements com.sun.jna.Structure.ByReference {}

    public static final class ByValue extends RustBuffer implements com.sun.jna.Structure.ByValue {}

    public final void setValue$livekit_uniffi_android_release(RustBuffer other) {
        this.capacity = other.capacity;
        this.len = other.len;
        this.data = other.data;
    }
}
