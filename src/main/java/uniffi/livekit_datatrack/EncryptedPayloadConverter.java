/*
 * Serializes c0_2 values as a length-prefixed nonce, then a length-prefixed ciphertext, then one
 * flags byte. allocationSize, write and read must keep that field order. lift passes a whole
 * RustBuffer and this converter to FfiConverterUtils.liftFromBuffer.
 */
package uniffi.livekit_datatrack;

import gi.c0_2;

import java.nio.ByteBuffer;

public final class EncryptedPayloadConverter implements FfiConverterType {
    public static final EncryptedPayloadConverter INSTANCE = new EncryptedPayloadConverter();

    @Override
    public final long allocationSize(Object value) {
        c0_2 encryptedPayload = (c0_2)value;
        var data = encryptedPayload.nonce;

        // Each byte array costs a 4-byte length plus its bytes, and the flags cost one byte: a
        // 12-byte nonce and a 100-byte ciphertext need 16 + 104 + 1 = 121.
        long sizeForField1 = 4 + data.length;
        var data1 = encryptedPayload.ciphertext;
        long sizeForField2 = 4 + data1.length;
        long sizeForField3 = 1;

        return sizeForField1 + sizeForField2 + sizeForField3;
    }
    @Override
    public final void write( Object value, ByteBuffer buf) {
        c0_2 encryptedPayload = (c0_2)value;
        var data = encryptedPayload.nonce;
        buf.putInt(data.length);
        buf.put(data);
        var data1 = encryptedPayload.ciphertext;
        buf.putInt(data1.length);
        buf.put(data1);
        buf.put(encryptedPayload.flags);

    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (c0_2)FfiConverterUtils.liftFromBuffer(this, value);
    }
    @Override
    public final Object read(ByteBuffer buf) {
        // Each array is sized from its own int prefix, so read consumes exactly the bytes that
        // write produced, in the same order.
        var nonceBuf = new byte[buf.getInt()];
        buf.get(nonceBuf);

        var ciphertextBuf = new byte[buf.getInt()];
        buf.get(ciphertextBuf);

        byte flagsVar = buf.get();

        return new c0_2(nonceBuf, ciphertextBuf, flagsVar);
    }
}
