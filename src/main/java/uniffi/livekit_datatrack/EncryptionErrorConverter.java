/*
 * Converts DatatrackException to and from its wire form. write and allocationSize cover only a
 * 4-byte tag 1, while read expects tag 1 followed by a length-prefixed UTF-8 message.
 */
package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;

public final class EncryptionErrorConverter implements FfiConverterType {
    public static final EncryptionErrorConverter INSTANCE = new EncryptionErrorConverter();

    @Override
    public final long allocationSize(Object value) {
        // The size is the tag alone, which matches write putting only the int 1.
        app.datatrack.DatatrackException err = (app.datatrack.DatatrackException)value;

        return 4;

    }
    @Override
    public final void write( Object value, ByteBuffer buf) {
        app.datatrack.DatatrackException err = (app.datatrack.DatatrackException)value;
        buf.putInt(1);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (app.datatrack.DatatrackException)FfiConverterUtils.liftFromBuffer(this, value);
    }
    @Override
    public final Object read(ByteBuffer buf) {
        // Tag 1 is the only known variant; any other tag is reported through ErrorReporter.error,
        // and read then returns null.
        switch (buf.getInt()) {
            case 1: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new app.datatrack.DatatrackException(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
        }
        h7.ErrorReporter.error("invalid error enum value, something is very wrong!!");
        return null;
    }
}
