/*
 * Encodes a list of strings as a 4-byte count followed by each string's UTF-8 bytes, each with a
 * 4-byte prefix giving its byte length. The allocationSize method over-estimates with three bytes
 * per char, so the buffer FfiCodec.lower allocates is large enough. The write method records the
 * real lengths, and lower then sets len to the bytes actually written. The read method decodes
 * each entry back with UTF-8.
 */
package io.livekit.uniffi;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.support2.ValueDecoder;
import charsets.Encodings;
import numbers.Timestamp2;
import app.collections.CollectionUtils2;

public final class FfiConverterStringList
implements FfiConverterBase {

    public static final FfiConverterStringList INSTANCE = new FfiConverterStringList();

    @Override
    public List<String> lift(RustBuffer.ByValue buf) {
        return (List) FfiCodec.liftFromBuffer(this, buf);
    }

    @Override
    public List<String> read(ByteBuffer buf) {
        int len = buf.getInt();
        ArrayList list = new ArrayList(len);
        for (int i = 0; i < len; ++i) {
            String item;
            // The prefix counts bytes, not chars, so a multi-byte character takes several of them.
            int textLength = buf.getInt();
            byte[] bytes = new byte[textLength];
            buf.get(bytes);
            list.add(item = new String(bytes, Encodings.UTF_8));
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
            String v = (String) iterator.next();
            String string = v;
            // Worst case of three UTF-8 bytes per char, plus the length prefix.
            long sum = (long) string.length() * 3 + 4;
            // Example: for ["hi", "é"] the per-string estimates are 10 and 7, while write emits 6
            // and 6 for those strings.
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
        buf.putInt(list2.size());
        Iterator iterator = list2.iterator();
        while (iterator.hasNext()) {
            String v = (String) iterator.next();
            String string = v;
            ByteBuffer bytes = textedit.StringFormat.encode(Encodings.UTF_8.newEncoder(), CodingErrorAction.REPORT, string);
            // The prefix is the limit of the encoded buffer, so "é" gets 2 rather than its String
            // length of 1.
            buf.putInt(bytes.limit());
            buf.put(bytes);
        }
    }
}
