package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;

public final class TwoKindErrorConverter implements FfiConverterType {
    public static final TwoKindErrorConverter INSTANCE = new TwoKindErrorConverter();

    @Override
    public final long allocationSize(Object value) {
        app.datatrack.ProviderException err = (app.datatrack.ProviderException)value;

        return 4;

    }
    /**
     * Tag 1 is ProviderBusyException and tag 2 is ProviderClosedException, both here and in read.
     * Any other subtype writes nothing before the final call.
     */
    @Override
    public final void write( Object value, ByteBuffer buf) {
        app.datatrack.ProviderException err = (app.datatrack.ProviderException)value;
        if (err instanceof app.datatrack.ProviderBusyException) {
            buf.putInt(1);
            return;
        }
        if (err instanceof app.datatrack.ProviderClosedException) {
            buf.putInt(2);
            return;
        }
        a7.Logger2.unreachable();
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (app.datatrack.ProviderException)FfiConverterUtils.liftFromBuffer(this, value);
    }
    /**
     * Each tag is followed by a 4-byte length and UTF-8 message bytes. Tags other than 1 and 2 are
     * reported and give null.
     */
    @Override
    public final Object read(ByteBuffer buf) {
        switch (buf.getInt()) {
            case 1: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new app.datatrack.ProviderBusyException(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
            case 2: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new app.datatrack.ProviderClosedException(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
        }
        h7.ErrorReporter.error("invalid error enum value, something is very wrong!!");
        return null;
    }
}
