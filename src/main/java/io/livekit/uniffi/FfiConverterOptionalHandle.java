/*
 * Encodes an optional a0_2 as a tag byte plus, when present, an 8-byte handle: 9 bytes in all, or
 * 1 byte for null. For a DecryptionProvider instance, write uses a cloned native handle. Any other
 * implementation is inserted into DecryptionProviderConverter.handleMap, and the value from that
 * insert is written. The read method passes the present case to
 * DecryptionProviderConverter.liftHandle.
 */
package io.livekit.uniffi;

import java.nio.ByteBuffer;

import gi.a0_2;
import app.datatrack.HandleMap;
import uniffi.livekit_datatrack.DecryptionProvider;
import uniffi.livekit_datatrack.DecryptionProviderConverter;

public final class FfiConverterOptionalHandle
implements FfiConverterBase {

    public static final FfiConverterOptionalHandle INSTANCE = new FfiConverterOptionalHandle();

    @Override
    public a0_2 lift(RustBuffer.ByValue buf) {
        return (a0_2) FfiCodec.liftFromBuffer(this, buf);
    }

    @Override
    public a0_2 read(ByteBuffer buf) {
        int b = buf.get();
        a0_2 obj = b == 0 ? null : (a0_2) DecryptionProviderConverter.liftHandle(buf);
        return obj;
    }

    @Override
    public long allocationSize(Object value) {
        a0_2 obj = (a0_2) value;
        if (obj == null) {
            return 1L;
        }

        HandleMap handleMap = DecryptionProviderConverter.handleMap;
        // The size is the same whichever kind of handle write ends up using.
        return 1L + 8L;
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        a0_2 obj = (a0_2) value;
        if (obj == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            HandleMap handleMap = DecryptionProviderConverter.handleMap;
            // Each write of a non-native object inserts a new map entry. Since allocationSize
            // inserts nothing, FfiCodec.lower's size-then-write sequence inserts once.
            Object handle = obj instanceof DecryptionProvider ? Long.valueOf(((DecryptionProvider) obj).cloneHandle()) : (Object) handleMap.insert(obj);
            buf.putLong(((Long) handle).longValue());
        }
    }
}
