/*
 * Converts a DataTrackSchemaId to and from a buffer as a length-prefixed name string followed by
 * its encoding. write hands the encoding to ErrorCodec.writeError, while read decodes an int tag
 * inline into one of the ErrorBase variants. r_2.read calls read here for its schema id, so this
 * layout must stay in step with the schema bytes r_2.write emits inline.
 */
package io.livekit.uniffi;

import app.datatrack.CancelledError;
import app.datatrack.ChecksumError;
import app.datatrack.DisconnectError;
import app.datatrack.ErrorBase;
import app.datatrack.MessageError;
import app.datatrack.ProtocolError;
import app.datatrack.ReadError;
import app.datatrack.StreamClosedError;
import app.datatrack.TimeoutError;
import app.datatrack.WriteError;
import charsets.TextCharsets;
import h7.ErrorReporter;
import app.datatrack2.DataTrackSchemaId;
import textedit.StringFormat;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

public final class s_2 implements FfiConverterBase {
    public static final s_2 a = new s_2();

    /**
     * Counts 4 prefix bytes plus 3 per char of the id, so a 10-char id counts 34, plus
     * ErrorCodec.errorSize's count for the error.
     */
    @Override
    public final long allocationSize(Object obj) {
        DataTrackSchemaId dataTrackSchemaId = (DataTrackSchemaId) obj;
        String str = dataTrackSchemaId.getName();
        long length = (str.length() * 3L) + 4L;
        return uniffi.livekit_datatrack.ErrorCodec.errorSize(dataTrackSchemaId.getEncoding()) + length;
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        DataTrackSchemaId dataTrackSchemaId = (DataTrackSchemaId) obj;
        String str = dataTrackSchemaId.getName();
        // The 4-byte prefix written next is the encoded byte count from limit, not the string's
        // char count.
        ByteBuffer encoded = StringFormat.encode(TextCharsets.CHARSET.newEncoder(), CodingErrorAction.REPORT, str);
        byteBuffer.putInt(encoded.limit());
        byteBuffer.put(encoded);
        uniffi.livekit_datatrack.ErrorCodec.writeError(dataTrackSchemaId.getEncoding(), byteBuffer);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        // The result of FfiCodec.liftFromBuffer is cast to DataTrackSchemaId before it is
        // returned.
        return (DataTrackSchemaId) FfiCodec.liftFromBuffer(this, byValue);
    }

    @Override
    public final DataTrackSchemaId read(ByteBuffer byteBuffer) {
        // Allocates exactly the prefixed length; too few remaining bytes makes get throw
        // BufferUnderflowException.
        byte[] bytes = new byte[byteBuffer.getInt()];
        byteBuffer.get(bytes);
        Charset charset = TextCharsets.CHARSET;
        String id = new String(bytes, charset);
        // Each accepted tag overwrites this, and the default case returns before it is used.
        ErrorBase errorBase = null;
        // Tags 1 to 8 pick shared singletons; tag 9 reads a second length-prefixed string as the
        // text of a new MessageError.
        switch (byteBuffer.getInt()) {
            case 1:
                errorBase = ProtocolError.instance;
                break;
            case 2:
                errorBase = StreamClosedError.instance;
                break;
            case 3:
                errorBase = ChecksumError.instance;
                break;
            case 4:
                errorBase = WriteError.instance;
                break;
            case 5:
                errorBase = ReadError.instance;
                break;
            case 6:
                errorBase = DisconnectError.instance;
                break;
            case 7:
                errorBase = TimeoutError.instance;
                break;
            case 8:
                errorBase = CancelledError.instance;
                break;
            case 9:
                byte[] messageBytes = new byte[byteBuffer.getInt()];
                byteBuffer.get(messageBytes);
                String message = new String(messageBytes, charset);
                errorBase = new MessageError(message);
                break;
            default:
                // Any other tag is fatal: ErrorReporter.error throws, so the null return is never
                // reached.
                ErrorReporter.error("invalid enum value, something is very wrong!!");
                return null;
        }
        // The decoded name and encoding are passed to DataTrackSchemaId in that order.
        return new DataTrackSchemaId(id, errorBase);
    }
}
