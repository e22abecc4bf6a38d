package app.datatrack;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function0;

/**
 * The body of the encrypt callback: lifts the clear bytes that native code sent (a
 * length-prefixed livekit_common buffer, freed here) and hands them to the encryptor.
 */
public final class EncryptCall implements Function0<Object> {
    private final gi.e0_2 encryptor;
    private final uniffi.livekit_common.RustBuffer.ByValue clearText;

    public EncryptCall(gi.e0_2 encryptor, uniffi.livekit_common.RustBuffer.ByValue clearText) {
        this.encryptor = encryptor;
        this.clearText = clearText;
    }

    @Override
    public Object invoke() {
        byte[] bytes;
        try {
            ByteBuffer byteBuffer = clearText.asByteBuffer();
            bytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(bytes);
            if (byteBuffer.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
        } finally {
            uniffi.livekit_common.RustBufferHelper.free(clearText);
        }
        return encryptor.encrypt(bytes);
    }
}
