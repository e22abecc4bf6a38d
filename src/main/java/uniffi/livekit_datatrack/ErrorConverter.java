/*
 * Sizes and writes FrameEncoding error values. Each value starts with a 4-byte tag: 1 to 8 for the
 * variants without data, and 9 for Malformed, which is followed by its message as a
 * length-prefixed UTF-8 string. The instanceof chains in sizeOfError and writeError must cover the
 * same variants, since lowering allocates from one and writes with the other.
 */
package uniffi.livekit_datatrack;

import a7.e_2;

import app.datatrack.DecryptionError;
import app.datatrack.EmptyFrame;
import app.datatrack.EncryptionError;
import app.datatrack.EncryptionKeyError;
import app.datatrack.FrameEncoding;
import app.datatrack.InvalidFrame;
import app.datatrack.KeyMismatchError;
import app.datatrack.KeyMissingError;
import app.datatrack.Malformed;
import app.datatrack.SignatureError;

import textedit.StringFormat;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

public abstract class ErrorConverter implements FfiConverterType {
    /**
     * Each data-free variant takes up only its tag.
     */
    public static long sizeOfError(FrameEncoding value) {
        if (value instanceof EmptyFrame) return 4L;
        if (value instanceof KeyMismatchError) return 4L;
        if (value instanceof InvalidFrame) return 4L;
        if (value instanceof DecryptionError) return 4L;
        if (value instanceof EncryptionKeyError) return 4L;
        if (value instanceof SignatureError) return 4L;
        if (value instanceof EncryptionError) return 4L;
        if (value instanceof KeyMissingError) return 4L;
        if (value instanceof Malformed) {
            Malformed data = (Malformed) value;
            // Variant tag, string length prefix and up to three bytes per character.
            return 8L + (3L * data.message.length());
        }
        e_2.a();
        return 0L;
    }

    /**
     * Byte order comes from the buffer; FfiConverterUtils.lower sets it to big-endian before
     * writing.
     */
    public static void writeError(FrameEncoding value, ByteBuffer buf) {
        if (value instanceof EmptyFrame) {
            buf.putInt(1);
            return;
        }
        if (value instanceof KeyMismatchError) {
            buf.putInt(2);
            return;
        }
        if (value instanceof InvalidFrame) {
            buf.putInt(3);
            return;
        }
        if (value instanceof DecryptionError) {
            buf.putInt(4);
            return;
        }
        if (value instanceof EncryptionKeyError) {
            buf.putInt(5);
            return;
        }
        if (value instanceof SignatureError) {
            buf.putInt(6);
            return;
        }
        if (value instanceof EncryptionError) {
            buf.putInt(7);
            return;
        }
        if (value instanceof KeyMissingError) {
            buf.putInt(8);
            return;
        }
        if (value instanceof Malformed) {
            Malformed data = (Malformed) value;
            buf.putInt(9);
            String str = data.message;
            ByteBuffer encodedStr = StringFormat.encode(rg.TextCharsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, str);
            // The prefix is the encoded byte count, so "é" is written as 2, not 1.
            buf.putInt(encodedStr.limit());
            buf.put(encodedStr);
            return;
        }
        e_2.a();
    }
}
