/*
 * Converts SingleMessageError across the FFI boundary. write and allocationSize cover only a
 * 4-byte tag 1, while read expects tag 1 plus a length-prefixed UTF-8 message. The decrypt
 * callback lowers its SingleMessageError failures through this converter.
 */
package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;

public final class SingleErrorConverter implements FfiConverterType {
    public static final SingleErrorConverter INSTANCE = new SingleErrorConverter();

    @Override
    public final long allocationSize(Object value) {
        app.datatrack.SingleMessageError err = (app.datatrack.SingleMessageError)value;

        return 4;

    }
    @Override
    public final void write( Object value, ByteBuffer buf) {
        app.datatrack.SingleMessageError err = (app.datatrack.SingleMessageError)value;
        buf.putInt(1);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (app.datatrack.SingleMessageError)FfiConverterUtils.liftFromBuffer(this, value);
    }
    @Override
    public final Object read(ByteBuffer buf) {
        // Any tag other than 1 is reported through ErrorReporter.error, and read returns null.
        switch (buf.getInt()) {
            case 1: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new app.datatrack.SingleMessageError(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
        }
        h7.ErrorReporter.error("invalid error enum value, something is very wrong!!");
        return null;
    }
}
