/*
 * Encodes a byte array as a 4-byte length followed by the bytes, so {1, 2, 3} takes 7 bytes. The
 * lift method reads through FfiCodec.liftFromBuffer, which also frees the buffer.
 */
package io.livekit.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterByteArray
implements FfiConverterBase {

    public static final FfiConverterByteArray INSTANCE = new FfiConverterByteArray();

    @Override
    public byte[] lift(RustBuffer.ByValue value) {
        return (byte[]) FfiCodec.liftFromBuffer(this, value);
    }

    @Override
    public byte[] read(ByteBuffer buffer) {
        // If the length is larger than the bytes remaining, buffer.get throws
        // BufferUnderflowException.
        int len = buffer.getInt();
        byte[] value = new byte[len];
        buffer.get(value);
        return value;
    }

    @Override
    public long allocationSize(Object value) {
        byte[] b = (byte[]) value;
        return 4 + b.length;
    }

    @Override
    public void write(Object obj, ByteBuffer buf) {
        byte[] b = (byte[]) obj;
        buf.putInt(b.length);
        buf.put(b);
    }
}
