/*
 * Encodes a list of byte arrays as a 4-byte element count followed by each array with its own
 * 4-byte length prefix. The allocationSize method adds 4 for the count to the size of each element
 * (4 plus the array length). The write method emits exactly this layout, and read and lift turn it
 * back into a list.
 */
package io.livekit.uniffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.support2.ValueDecoder;
import numbers.Timestamp2;
import app.collections.CollectionUtils2;

public final class FfiConverterByteArrayList
implements FfiConverterBase {

    public static final FfiConverterByteArrayList INSTANCE = new FfiConverterByteArrayList();

    @Override
    public List<byte[]> lift(RustBuffer.ByValue buf) {
        return (List) FfiCodec.liftFromBuffer(this, buf);
    }

    @Override
    public List<byte[]> read(ByteBuffer buf) {
        // The count prefix is used as the list's initial capacity, and each element's length is
        // read before its bytes.
        int len = buf.getInt();
        ArrayList list = new ArrayList(len);
        for (int i = 0; i < len; ++i) {
            byte[] v;
            byte[] bytes = new byte[buf.getInt()];
            buf.get(bytes);
            list.add(v = bytes);
        }
        return list;
    }

    @Override
    public long allocationSize(Object value) {
        List list = (List) value;
        List list2 = list;
        Iterable items = list2;
        ArrayList tot = new ArrayList(CollectionUtils2.collectionSizeOrDefault(items, 10));
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            byte[] v = (byte[]) iterator.next();
            byte[] bArray = v;
            // Each element costs its 4-byte prefix plus its bytes, so arrays of 2 and 5 bytes give
            // 6 and 9.
            long sum = 0L + 4 + (long) bArray.length;
            tot.add(new Timestamp2(sum));
        }
        items = tot;
        long l = 0L + 4;
        l += ValueDecoder.sumLengths((Iterable<Timestamp2>) items);
        return l;
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        List list = (List) value;
        List list2 = list;
        // For those two arrays, write emits 4 + 6 + 9 = 19 bytes: the count, then each prefixed
        // array.
        buf.putInt(list2.size());
        Iterator iterator = list2.iterator();
        while (iterator.hasNext()) {
            byte[] v = (byte[]) iterator.next();
            byte[] bArray = v;
            buf.putInt(bArray.length);
            buf.put(bArray);
        }
    }
}
