/*
 * Moves strings across the native boundary as UTF-8. lift2 decodes a whole RustBuffer and then
 * frees it, and write emits a 4-byte byte length followed by the encoded bytes.
 */
package io.livekit.uniffi;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import kotlin.text.Charsets;
import textedit.StringFormat;

public abstract class FfiConverterString implements FfiConverter {
    public static String lift2(RustBuffer.ByValue byValue) {
        try {
            byte[] byteArray = new byte[(int) byValue.len];
            ByteBuffer byteBuffer = byValue.asByteBuffer();
            byteBuffer.getClass();
            byteBuffer.get(byteArray);
            Charset charset = Charsets.UTF_8;
            String stringFormat = new String(byteArray, charset);
            return stringFormat;
        } finally {
            RustBuffer.Companion.getClass();
            RustBufferHelper.free(byValue);
        }
    }

    public static void write(String string, ByteBuffer byteBuffer) {
        ByteBuffer endString = StringFormat.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, string);
        // The prefix counts encoded bytes, not chars, so "é" writes a length of 2.
        byteBuffer.putInt(endString.limit());
        byteBuffer.put(endString);
    }
}
