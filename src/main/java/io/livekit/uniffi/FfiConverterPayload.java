/*
 * Converts a DataTrackFrame to and from bytes as a 4-byte payload length, the payload bytes, a
 * presence byte and, when a user timestamp exists, its 8-byte value. allocationSize computes the
 * exact size of that layout.
 */
package io.livekit.uniffi;

import app.datatrack2.DataTrackFrame;
import java.nio.ByteBuffer;
import numbers.Timestamp2;

public final class FfiConverterPayload implements FfiConverterBase {
    public static final FfiConverterPayload INSTANCE = new FfiConverterPayload();

    @Override
    public final long allocationSize(Object dataTrackFrame) {
        DataTrackFrame dataTrackFrame2 = (DataTrackFrame) dataTrackFrame;
        dataTrackFrame2.getClass();
        byte[] payload2 = dataTrackFrame2.getPayload();
        payload2.getClass();
        // For example, a 10-byte payload with a timestamp needs 10 + 4 + 9 = 23 bytes, and without
        // one it needs 10 + 4 + 1 = 15.
        return payload2.length + 4L + (dataTrackFrame2.getUserTimestamp() == null ? 1L : 9L);
    }

    @Override
    public final void write(Object dataTrackFrame, ByteBuffer buf) {
        DataTrackFrame dataTrackFrame2 = (DataTrackFrame) dataTrackFrame;
        dataTrackFrame2.getClass();
        byte[] payload2 = dataTrackFrame2.getPayload();
        payload2.getClass();
        buf.putInt(payload2.length);
        buf.put(payload2);
        final Timestamp2 userTimestamp = dataTrackFrame2.getUserTimestamp();
        if (userTimestamp == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putLong(userTimestamp.value);
        }
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (DataTrackFrame) FfiCodec.liftFromBuffer(this, byValue);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        Timestamp2 timestamp2;
        final int size = buf.getInt();
        // The length read first sizes the array, and get fills it completely, which leaves the
        // position on the flag byte.
        byte[] byteArray = new byte[size];
        buf.get(byteArray);
        // Any nonzero flag counts as present, so only 0 means there is no timestamp.
        int i = buf.get();
        if (i == 0) {
            timestamp2 = null;
        } else {
            long i4 = buf.getLong();
            timestamp2 = new Timestamp2(i4);
        }
        return new DataTrackFrame(byteArray, timestamp2);
    }
}
