/*
 * Converts gi.r0_2 errors, whose two known subtypes are told apart by an int tag. write and
 * allocationSize cover the tag alone, while read also takes a length-prefixed UTF-8 message for
 * the chosen subtype.
 */
package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;

public final class TwoKindErrorConverter implements FfiConverterType {
    public static final TwoKindErrorConverter INSTANCE = new TwoKindErrorConverter();

    @Override
    public final long allocationSize(Object value) {
        gi.r0_2 err = (gi.r0_2)value;

        return 4;

    }
    /**
     * Tag 1 is p0_2 and tag 2 is q0_2, both here and in read.
     * Any other subtype writes nothing before the final call.
     */
    @Override
    public final void write( Object value, ByteBuffer buf) {
        gi.r0_2 err = (gi.r0_2)value;
        if (err instanceof gi.p0_2) {
            buf.putInt(1);
            return;
        }
        if (err instanceof gi.q0_2) {
            buf.putInt(2);
            return;
        }
        a7.e_2.a();
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (gi.r0_2)FfiConverterUtils.liftFromBuffer(this, value);
    }
    @Override
    public final Object read(ByteBuffer buf) {
        // Each case reads an int byte count and that many bytes, decoded as UTF-8. For example,
        // tag 2 with length 4 consumes 12 bytes and returns a q0_2.
        switch (buf.getInt()) {
            case 1: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new gi.p0_2(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
            case 2: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new gi.q0_2(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
        }
        // Tags other than 1 and 2 reach ErrorReporter.error, and read then returns null.
        h7.ErrorReporter.error("invalid error enum value, something is very wrong!!");
        return null;
    }
}
