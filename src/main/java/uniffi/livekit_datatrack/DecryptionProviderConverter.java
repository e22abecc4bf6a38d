package uniffi.livekit_datatrack;

import app.datatrack.HandleMap;

import java.nio.ByteBuffer;

public abstract class DecryptionProviderConverter implements FfiConverter {
    public static final HandleMap handleMap = new HandleMap(0);

    /**
     * Consumes one 8-byte handle from buf. The cast throws ClassCastException if the stored object
     * is not a Decryptor.
     */
    public static gi.a0_2 liftHandle(ByteBuffer buf) {
        var is_interface = buf.getLong();
        if ((1L & is_interface) == 0L) {
            // low bit clear: the handle belongs to the Rust side, wrap it
            return new DecryptionProvider(is_interface);
        } else {
            // low bit set: the object lives in the handle map, take it out
            return (gi.a0_2)handleMap.remove(is_interface);
        }
    }
}
