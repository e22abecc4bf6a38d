/*
 * Serializes DataTrackInfo for the native boundary in a fixed order: sid, name, the end-to-end
 * encryption flag, an optional schema and an optional frame encoding. Each optional part starts
 * with a presence byte, 0 for absent and 1 for present. allocationSize returns an upper bound
 * rather than an exact count. write fills the buffer, and read walks the same sequence to rebuild
 * the object, so a change to any one of the three must be made in all of them.
 */
package io.livekit.uniffi;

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
import app.datatrack2.DataTrackInfo;
import app.datatrack2.DataTrackSchemaId;
import h7.ErrorReporter;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import kotlin.text.Charsets;
import textedit.StringFormat;
import uniffi.livekit_datatrack.ErrorCodec;
import uniffi.livekit_datatrack.ErrorConverter;

public final class FfiConverterTrackInfo implements FfiConverterBase {
    public static final FfiConverterTrackInfo INSTANCE = new FfiConverterTrackInfo();

    @Override
    public final long allocationSize(Object o1) {
        DataTrackInfo trackInfo = (DataTrackInfo) o1;
        trackInfo.getClass();
        long sidLen = (long) trackInfo.sid.length();
        // Each string is budgeted at 3 bytes per char plus a 4-byte length prefix, which is an
        // upper bound on its UTF-8 size. The trailing 1 is the encryption flag. For sid "TR_1" and
        // name "a" this gives 4 + 12 + 4 + 3 + 1 = 24.
        long nameLen = 4 + sidLen * 3 + 4 + (long) trackInfo.name.length() * 3 + 1;
        DataTrackSchemaId localSchema = trackInfo.getSchema();
        long schemaNameLen;
        if (localSchema == null) {
            schemaNameLen = 1;
        } else {
            // A present schema adds the 1-byte presence flag, the name's 4-byte prefix and its
            // 3-bytes-per-char bound, plus whatever ErrorCodec.errorSize reports for the encoding.
            // An absent schema costs only its flag byte.
            schemaNameLen = 4 + (long) localSchema.getName().length() * 3 + ErrorCodec.errorSize(localSchema.getEncoding()) + 1;
        }
        long schemaLen = schemaNameLen;
        FrameEncoding frameEncodingLocal = trackInfo.getFrameEncoding();
        if (frameEncodingLocal == null) {
            // The extra 1 is the frame-encoding presence byte, which is written in both the absent
            // and the present case.
            return nameLen + schemaLen + 1;
        }
        return nameLen + schemaLen + 1 + ErrorConverter.sizeOfError(frameEncodingLocal);
    }

    @Override
    public final void write(Object o1, ByteBuffer byteBuffer) {
        DataTrackInfo trackInfo = (DataTrackInfo) o1;
        trackInfo.getClass();
        FfiConverterString.write(trackInfo.sid, byteBuffer);
        FfiConverterString.write(trackInfo.name, byteBuffer);
        // Booleans take a single byte, 1 for true and 0 for false.
        byteBuffer.put(trackInfo.getUsesE2ee() ? (byte) 1 : (byte) 0);
        DataTrackSchemaId localSchema = trackInfo.getSchema();
        if (localSchema == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            String name = localSchema.getName();
            name.getClass();
            // The schema name is encoded inline with the same length-prefixed UTF-8 layout that
            // FfiConverterString.write produces.
            ByteBuffer encodedName = StringFormat.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, name);
            byteBuffer.putInt(encodedName.limit());
            byteBuffer.put(encodedName);
            ErrorCodec.writeError(localSchema.getEncoding(), byteBuffer);
        }
        FrameEncoding frameEncodingLocal = trackInfo.getFrameEncoding();
        if (frameEncodingLocal == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        ErrorConverter.writeError(frameEncodingLocal, byteBuffer);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (DataTrackInfo) FfiCodec.liftFromBuffer(this, byValue);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        FrameEncoding frameEncoding;
        DataTrackSchemaId schema2;
        int sidLen = byteBuffer.getInt();
        byte[] sidBytes = new byte[sidLen];
        byteBuffer.get(sidBytes);
        String sid = new String(sidBytes, Charsets.UTF_8);
        int nameLen = byteBuffer.getInt();
        byte[] nameBytes = new byte[nameLen];
        byteBuffer.get(nameBytes);
        String name = new String(nameBytes, Charsets.UTF_8);
        byte b = byteBuffer.get();
        // Any nonzero byte reads as true, not only the 1 that write emits.
        boolean usesE2ee = b != 0 ? true : false;
        byte schemaFlag = byteBuffer.get();
        if (schemaFlag == 0) {
            schema2 = null;
        } else {
            // write() encodes the schema name and encoding inline, while reading goes through
            // s_2. Both sides must agree on the same byte layout.
            schema2 = s_2.a.read(byteBuffer);
        }
        byte byte2 = byteBuffer.get();
        if (byte2 == 0) {
            frameEncoding = null;
        } else {
            int frameLen = byteBuffer.getInt();
            // The int read here selects the variant. Values 1 through 8 map to singleton
            // instances, and 9 is followed by a 4-byte length and UTF-8 text for Malformed. Any
            // other value is rejected.
            switch (frameLen) {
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
                    byte[] cipherSuiteLen = new byte[byteBuffer.getInt()];
                    byteBuffer.get(cipherSuiteLen);
                    String cipherSuite = new String(cipherSuiteLen, Charsets.UTF_8);
                    frameEncoding = new Malformed(cipherSuite);
                    break;
                default:
                    // An unknown discriminant is fatal: ErrorReporter.error throws.
                    ErrorReporter.error("invalid enum value, something is very wrong!!");
                    return null;
            }
        }
        // The object is built only after every part has been read, so failing partway through
        // creates no DataTrackInfo.
        DataTrackInfo trackInfo = new DataTrackInfo();
        trackInfo.sid = sid;
        trackInfo.name = name;
        trackInfo.setUsesE2ee(usesE2ee);
        trackInfo.setSchema(schema2);
        trackInfo.setFrameEncoding(frameEncoding);
        return trackInfo;
    }
}
