package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;

public final class ProviderErrorConverter implements FfiConverterType {
    public static final ProviderErrorConverter INSTANCE = new ProviderErrorConverter();

    /**
     * Counts only the 4-byte tag, matching what write puts.
     */
    @Override
    public final long allocationSize(Object value) {
        app.datatrack.CryptoException err = (app.datatrack.CryptoException)value;

        return 4;

    }
    /**
     * Each tag here and in read must name the same subtype, for example 3 is BadTagException both
     * ways, so renumbering one side alone swaps error kinds. In this instanceof chain the first
     * match wins, which matters only if one subtype extends another.
     */
    @Override
    public final void write( Object value, ByteBuffer buf) {
        app.datatrack.CryptoException err = (app.datatrack.CryptoException)value;
        if (err instanceof app.datatrack.BadCiphertextException) {
            buf.putInt(1);
            return;
        }
        if (err instanceof app.datatrack.KeyTooLongException) {
            buf.putInt(2);
            return;
        }
        if (err instanceof app.datatrack.BadTagException) {
            buf.putInt(3);
            return;
        }
        if (err instanceof app.datatrack.BadHeaderException) {
            buf.putInt(4);
            return;
        }
        if (err instanceof app.datatrack.BadKeyException) {
            buf.putInt(5);
            return;
        }
        if (err instanceof app.datatrack.EmptyInputException) {
            buf.putInt(6);
            return;
        }
        if (err instanceof app.datatrack.BadNonceException) {
            buf.putInt(7);
            return;
        }
        if (err instanceof app.datatrack.KeyTooShortException) {
            buf.putInt(8);
            return;
        }
        a7.Logger2.unreachable();
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (app.datatrack.CryptoException)FfiConverterUtils.liftFromBuffer(this, value);
    }
    /**
     * Every case reads a 4-byte length, then that many UTF-8 bytes as the message. A negative
     * length throws NegativeArraySizeException, and a length too large throws
     * BufferUnderflowException.
     */
    @Override
    public final Object read(ByteBuffer buf) {
        switch (buf.getInt()) {
            case 1: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new app.datatrack.BadCiphertextException(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
            case 2: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new app.datatrack.KeyTooLongException(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
            case 3: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new app.datatrack.BadTagException(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
            case 4: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new app.datatrack.BadHeaderException(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
            case 5: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new app.datatrack.BadKeyException(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
            case 6: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new app.datatrack.EmptyInputException(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
            case 7: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new app.datatrack.BadNonceException(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
            case 8: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new app.datatrack.KeyTooShortException(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
        }
        // Tags outside 1 to 8 end here, where they are reported and null is returned.
        h7.ErrorReporter.error("invalid error enum value, something is very wrong!!");
        return null;
    }
}
