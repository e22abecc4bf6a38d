/*
 * Converts TransportError subtypes using int tags 1 to 4: ConnectionLostException,
 * VersionMismatchException, UnknownTypeException and InvalidFormatException, in that order in both
 * write and read. write and allocationSize cover the 4-byte tag alone. read also consumes a
 * length-prefixed UTF-8 message and passes it to the subtype's constructor.
 */
package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;

public final class StatusErrorConverter implements FfiConverterType {
    public static final StatusErrorConverter INSTANCE = new StatusErrorConverter();

    @Override
    public final long allocationSize(Object value) {
        app.datatrack.TransportError err = (app.datatrack.TransportError)value;

        return 4;

    }
    @Override
    public final void write( Object value, ByteBuffer buf) {
        app.datatrack.TransportError err = (app.datatrack.TransportError)value;
        // The first matching instanceof decides the tag. Each tag must name the same subtype as in
        // read, for example 2 for VersionMismatchException, or error kinds swap on the way back.
        if (err instanceof app.datatrack.ConnectionLostException) {
            buf.putInt(1);
            return;
        }
        if (err instanceof app.datatrack.VersionMismatchException) {
            buf.putInt(2);
            return;
        }
        if (err instanceof app.datatrack.UnknownTypeException) {
            buf.putInt(3);
            return;
        }
        if (err instanceof app.datatrack.InvalidFormatException) {
            buf.putInt(4);
            return;
        }
        // Reached only for a TransportError that none of the four checks match, with nothing
        // written.
        a7.e_2.a();
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (app.datatrack.TransportError)FfiConverterUtils.liftFromBuffer(this, value);
    }
    @Override
    public final Object read(ByteBuffer buf) {
        // For tag 4 with length 3, read consumes 4 + 4 + 3 = 11 bytes and builds an
        // InvalidFormatException. Tags outside 1 to 4 go to ErrorReporter.error and yield null.
        switch (buf.getInt()) {
            case 1: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new app.datatrack.ConnectionLostException(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
            case 2: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new app.datatrack.VersionMismatchException(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
            case 3: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new app.datatrack.UnknownTypeException(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
            case 4: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new app.datatrack.InvalidFormatException(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
        }
        h7.ErrorReporter.error("invalid error enum value, something is very wrong!!");
        return null;
    }
}
