/*
 * Converts DataTrackOptions between Java objects and a byte layout in a ByteBuffer. allocationSize
 * sizes the buffer from string lengths and the nested converters' counts, write fills it in field
 * order, and read rebuilds the object in that same order. lift passes a RustBuffer and this
 * converter to FfiCodec.liftFromBuffer. Each optional field is preceded by one byte, 0 when absent
 * and 1 when present. The schema id's inner bytes are read back by s_2.read, while the frame
 * encoding's int tag is decoded inline here.
 */
package io.livekit.uniffi;

import app.datatrack.DecryptionError;
import app.datatrack.EncryptionError;
import app.datatrack.EncryptionKeyError;
import app.datatrack.FrameEncoding;
import app.datatrack.InvalidFrame;
import app.datatrack.EmptyFrame;
import app.datatrack.KeyMismatchError;
import app.datatrack.KeyMissingError;
import app.datatrack.Malformed;
import app.datatrack.SignatureError;
import charsets.TextCharsets;
import h7.ErrorReporter;
import app.datatrack2.DataTrackOptions;
import app.datatrack2.DataTrackSchemaId;
import textedit.StringFormat;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

/**
 * Writes and reads DataTrackOptions as a name, then an optional schema id, then an optional frame
 * encoding. write and read must keep this same field order.
 */
public final class r_2 implements FfiConverterBase {
    /**
     * Single shared instance; the class holds no other fields, so one object serves every call.
     */
    public static final r_2 a = new r_2();

    /**
     * Returns the byte count for write's output. Each string counts a 4-byte length prefix plus 3
     * bytes per char, so a 5-char name counts 19.
     */
    @Override
    public final long allocationSize(Object obj) {
        DataTrackOptions value = (DataTrackOptions) obj;
        String name = value.getName();
        // The name has no presence byte because it is never optional; an empty name still counts
        // its 4-byte prefix.
        long length = (name.length() * 3L) + 4L;
        DataTrackSchemaId dataTrackSchemaId = value.getSchema();
        long schemaIdSize;
        if (dataTrackSchemaId == null) {
            // An absent schema id costs only its presence byte.
            schemaIdSize = 1L;
        } else {
            String id = dataTrackSchemaId.getName();
            long idSize = (id.length() * 3L) + 4L;
            // A present id counts 1 tag byte, the id string size and ErrorCodec.errorSize for its
            // encoding; a 2-char id gives 1 + 10 plus that size.
            schemaIdSize = uniffi.livekit_datatrack.ErrorCodec.errorSize(dataTrackSchemaId.getEncoding()) + idSize + 1L;
        }
        long longValue = length + schemaIdSize;
        FrameEncoding frameEncoding = value.getFrameEncoding();
        // The frame encoding works the same way: 1 tag byte, plus ErrorConverter.sizeOfError's
        // count when present.
        return longValue + (frameEncoding != null ? 1L + uniffi.livekit_datatrack.ErrorConverter.sizeOfError(frameEncoding) : 1L);
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        // Any Throwable, including the checked CharacterCodingException that CharsetEncoder.encode
        // can throw, is passed to rethrow unchanged.
        try {
            DataTrackOptions value = (DataTrackOptions) obj;
            String name = value.getName();
            Charset charset = TextCharsets.CHARSET;
            CharsetEncoder nameEncoder = charset.newEncoder();
            // REPORT is the Java action that raises an error instead of substituting characters
            // that can't be encoded.
            CodingErrorAction action = CodingErrorAction.REPORT;
            ByteBuffer encodedName = StringFormat.encode(nameEncoder, action, name);
            // The prefix is the encoded byte count taken from limit, not the char count; read
            // sizes its byte array from it.
            buf.putInt(encodedName.limit());
            buf.put(encodedName);
            DataTrackSchemaId dataTrackSchemaId = value.getSchema();
            if (dataTrackSchemaId == null) {
                // Tag 0 tells read to skip s_2.read and leave the schema id null.
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                String id = dataTrackSchemaId.getName();
                CharsetEncoder idEncoder = charset.newEncoder();
                idEncoder.onMalformedInput(action);
                ByteBuffer encodedId = idEncoder.encode(CharBuffer.wrap(id));
                buf.putInt(encodedId.limit());
                buf.put(encodedId);
                // The schema's encoding follows the id bytes, which is the order s_2.read consumes
                // them.
                uniffi.livekit_datatrack.ErrorCodec.writeError(dataTrackSchemaId.getEncoding(), buf);
            }
            FrameEncoding frameEncoding = value.getFrameEncoding();
            if (frameEncoding == null) {
                buf.put((byte) 0);
                // With no frame encoding the record ends right after this 0 byte.
                return;
            }
            buf.put((byte) 1);
            uniffi.livekit_datatrack.ErrorConverter.writeError(frameEncoding, buf);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object lift(RustBuffer.ByValue buffer) {
        // The result of FfiCodec.liftFromBuffer is cast to DataTrackOptions before it is returned.
        return (DataTrackOptions) FfiCodec.liftFromBuffer(this, buffer);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Reads the 4-byte length, then exactly that many bytes; a buffer holding fewer makes get
        // throw BufferUnderflowException.
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        Charset charset = TextCharsets.CHARSET;
        String name = new String(bytes, charset);
        // Stays null unless the presence byte below is nonzero.
        FrameEncoding frameEncoding = null;
        // The schema id is read before the frame encoding, matching the order write writes them.
        DataTrackSchemaId dataTrackSchemaId = buf.get() == 0 ? null : s_2.a.read(buf);
        // Any nonzero byte counts as present, not only the 1 that write emits.
        if (buf.get() != 0) {
            // Tags 1 to 8 select shared singleton instances; tag 9 carries a message of its own.
            switch (buf.getInt()) {
                case 1:
                    frameEncoding = EmptyFrame.instance;
                    break;
                case 2:
                    frameEncoding = KeyMismatchError.instance;
                    break;
                case 3:
                    frameEncoding = InvalidFrame.instance;
                    break;
                case 4:
                    frameEncoding = DecryptionError.instance;
                    break;
                case 5:
                    frameEncoding = EncryptionKeyError.instance;
                    break;
                case 6:
                    frameEncoding = SignatureError.instance;
                    break;
                case 7:
                    frameEncoding = EncryptionError.instance;
                    break;
                case 8:
                    frameEncoding = KeyMissingError.instance;
                    break;
                case 9:
                    // Variant 9 has its own 4-byte length and bytes, decoded with the same charset
                    // as the name.
                    byte[] messageBytes = new byte[buf.getInt()];
                    buf.get(messageBytes);
                    String message = new String(messageBytes, charset);
                    frameEncoding = new Malformed(message);
                    break;
                default:
                    // Any other tag is fatal: ErrorReporter.error throws, so the null return is
                    // never reached.
                    ErrorReporter.error("invalid enum value, something is very wrong!!");
                    return null;
            }
        }
        // Either optional field may be null in the result.
        return new DataTrackOptions(name, dataTrackSchemaId, frameEncoding);
    }

    // Rethrows checked encoding exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked at run time, so the throwable propagates as it is; the return type
        // lets write say throw rethrow(thrown).
        throw (T) thrown;
    }
}
