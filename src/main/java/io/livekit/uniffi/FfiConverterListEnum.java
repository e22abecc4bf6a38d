/*
 * Serializes a list of DataTrackKind values to and from a byte buffer as a 4-byte count followed
 * by one 4-byte int per element. Each int holds the constant's ordinal plus one. allocationSize
 * must agree with write, and read reverses the same layout.
 */
package io.livekit.uniffi;

import app.collections.CollectionUtils2;
import app.datatrack2.DataTrackKind;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import numbers.Timestamp2;
import app.support2.ValueDecoder;

public final class FfiConverterListEnum implements FfiConverterBase {
    public static final FfiConverterListEnum INSTANCE = new FfiConverterListEnum();

    @Override
    public final long allocationSize(Object list) {
        Iterable iterable = (List) list;
        iterable.getClass();
        // Each element adds one 4-byte entry to match write, and the final 4L covers the count
        // prefix; for three kinds, write emits 4 + 3 × 4 = 16 bytes.
        ArrayList item = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
        for (DataTrackKind dataTrackKind : (Iterable<DataTrackKind>) iterable) {
            dataTrackKind.getClass();
            item.add(new Timestamp2(4L));
        }
        return ValueDecoder.sumLengths(item) + 4L;
    }

    @Override
    public final void write(Object list, ByteBuffer buf) {
        List item = (List) list;
        item.getClass();
        buf.putInt(item.size());
        for (DataTrackKind dataTrackKind : (List<DataTrackKind>) item) {
            dataTrackKind.getClass();
            // Ordinals are shifted by one, so the first constant goes out as 1 and never as 0.
            buf.putInt(dataTrackKind.ordinal() + 1);
        }
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (List) FfiCodec.liftFromBuffer(this, byValue);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        int size = buf.getInt();
        ArrayList list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            DataTrackKind value;
            try {
                // Subtracting one undoes write's shift. A stored 0, or a value above the number of
                // constants, indexes outside values() and lands in the catch.
                value = DataTrackKind.values()[buf.getInt() - 1];
            } catch (IndexOutOfBoundsException e) {
                com.sun.jna.a_2.g("invalid enum value, something is very wrong!!", e);
                return null;
            }
            list.add(value);
        }
        return list;
    }
}
