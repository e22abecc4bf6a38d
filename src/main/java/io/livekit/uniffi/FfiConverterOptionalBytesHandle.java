/*
 * Encodes an optional DataTrackFrame. A null frame is a single 0 tag byte. Otherwise the encoding
 * is a 1 tag byte, the payload with a 4-byte length prefix, and the user timestamp as its own tag
 * byte followed by an 8-byte long when present. The allocationSize method computes this layout
 * exactly, and read mirrors write.
 */
package io.livekit.uniffi;

import java.nio.ByteBuffer;

import app.datatrack2.DataTrackFrame;
import numbers.Timestamp2;

public final class FfiConverterOptionalBytesHandle
implements FfiConverterBase {

    public static final FfiConverterOptionalBytesHandle INSTANCE = new FfiConverterOptionalBytesHandle();

    @Override
    public DataTrackFrame lift(RustBuffer.ByValue buf) {
        return (DataTrackFrame) FfiCodec.liftFromBuffer(this, buf);
    }

    @Override
    public DataTrackFrame read(ByteBuffer buf) {
        int b = buf.get();
        // A tag of 0 means null; any other tag value is read as a present frame.
        if (b == 0) {
            return null;
        }

        int len = buf.getInt();
        byte[] payload = new byte[len];
        buf.get(payload);
        byte ch = buf.get();
        Timestamp2 userTimestamp = null;
        if (ch != 0) {
            userTimestamp = new Timestamp2(buf.getLong());
        }

        return new DataTrackFrame(payload, userTimestamp);
    }

    @Override
    public long allocationSize(Object value) {
        DataTrackFrame obj = (DataTrackFrame) value;
        if (obj == null) {
            return 1L;
        }

        byte[] b = obj.getPayload();
        // Example: a 10-byte payload with a timestamp needs 1 + 4 + 10 + 9 = 24 bytes, and 16
        // bytes without one.
        return 1 + 4 + (long) b.length + (obj.getUserTimestamp() == null ? 1 : 9);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        DataTrackFrame obj = (DataTrackFrame) value;
        if (obj == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            byte[] b = obj.getPayload();
            buf.putInt(b.length);
            buf.put(b);
            Timestamp2 sub = obj.getUserTimestamp();
            if (sub == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                // Writes the raw long stored in Timestamp2.value after the 1 tag byte.
                buf.putLong(sub.value);
            }
        }
    }
}
