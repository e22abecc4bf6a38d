/*
 * Encodes an optional e0_2 as a tag byte plus, when present, an 8-byte handle: 9 bytes in all, or
 * 1 byte for null. For an EncryptionProvider instance, write uses a cloned native handle. Any
 * other implementation is inserted into EncryptionProviderConverter.handleMap, and the value from
 * that insert is written. The DataTrackManager constructor uses this converter to lower its
 * encryptor.
 */
package io.livekit.uniffi;

import java.nio.ByteBuffer;

import gi.e0_2;
import app.datatrack.HandleMap;
import uniffi.livekit_datatrack.EncryptionProvider;
import uniffi.livekit_datatrack.EncryptionProviderConverter;

public final class FfiConverterOptionalLocalDataTrack
implements FfiConverterBase {

    public static final FfiConverterOptionalLocalDataTrack INSTANCE = new FfiConverterOptionalLocalDataTrack();

    @Override
    public e0_2 lift(RustBuffer.ByValue buf) {
        return (e0_2) FfiCodec.liftFromBuffer(this, buf);
    }

    @Override
    public e0_2 read(ByteBuffer buf) {
        int b = buf.get();
        e0_2 obj = b == 0 ? null : (e0_2) EncryptionProviderConverter.liftHandle(buf);
        return obj;
    }

    @Override
    public long allocationSize(Object value) {
        e0_2 obj = (e0_2) value;
        if (obj == null) {
            return 1L;
        }

        HandleMap handleMap = EncryptionProviderConverter.handleMap;
        // The size is the same whether write clones a native handle or inserts into the map.
        return 1L + 8L;
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        e0_2 obj = (e0_2) value;
        if (obj == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            HandleMap handleMap = EncryptionProviderConverter.handleMap;
            // Each write of a non-native object adds a new map entry; allocationSize adds none.
            Object handle = obj instanceof EncryptionProvider ? Long.valueOf(((EncryptionProvider) obj).cloneHandle()) : (Object) handleMap.insert(obj);
            buf.putLong(((Long) handle).longValue());
        }
    }
}
