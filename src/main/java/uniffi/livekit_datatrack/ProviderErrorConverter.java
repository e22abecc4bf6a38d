/*
 * Converts gi.o0 errors across the FFI boundary. write emits only an int tag from 1 to 8, chosen
 * by subtype. read takes a tag followed by a length-prefixed UTF-8 message and builds the matching
 * subtype with that text. allocationSize reserves the 4-byte tag alone, matching write. lift
 * passes the RustBuffer and this converter to FfiConverterUtils.liftFromBuffer and casts the
 * result to gi.o0.
 */
package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;

public final class ProviderErrorConverter implements FfiConverterType {
    public static final ProviderErrorConverter INSTANCE = new ProviderErrorConverter();

    @Override
    public final long allocationSize(Object value) {
        gi.o0 err = (gi.o0)value;

        // Only the tag is counted, since write puts no message bytes.
        return 4;

    }
    /**
     * Each tag here and in read must name the same subtype, for example 3 is i0 both
     * ways, so renumbering one side alone swaps error kinds. In this instanceof chain the first
     * match wins, which matters only if one subtype extends another.
     */
    @Override
    public final void write( Object value, ByteBuffer buf) {
        gi.o0 err = (gi.o0)value;
        if (err instanceof gi.g0_2) {
            buf.putInt(1);
            return;
        }
        if (err instanceof gi.h0_2) {
            buf.putInt(2);
            return;
        }
        if (err instanceof gi.i0) {
            buf.putInt(3);
            return;
        }
        if (err instanceof gi.j0_2) {
            buf.putInt(4);
            return;
        }
        if (err instanceof gi.k0_2) {
            buf.putInt(5);
            return;
        }
        if (err instanceof gi.l0_2) {
            buf.putInt(6);
            return;
        }
        if (err instanceof gi.m0_2) {
            buf.putInt(7);
            return;
        }
        if (err instanceof gi.n0_2) {
            buf.putInt(8);
            return;
        }
        // Reached only when err matches none of the eight subtypes, after nothing has been
        // written.
        a7.e_2.a();
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (gi.o0)FfiConverterUtils.liftFromBuffer(this, value);
    }
    @Override
    public final Object read(ByteBuffer buf) {
        // The tag picks the subtype, and each case then reads an int byte count and exactly that
        // many bytes. For example, tag 3 with length 5 consumes 4 + 4 + 5 = 13 bytes and yields an
        // i0.
        switch (buf.getInt()) {
            case 1: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new gi.g0_2(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
            case 2: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new gi.h0_2(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
            case 3: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new gi.i0(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
            case 4: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new gi.j0_2(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
            case 5: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new gi.k0_2(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
            case 6: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new gi.l0_2(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
            case 7: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new gi.m0_2(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
            case 8: {
                var errorBuf = new byte[buf.getInt()];
                buf.get(errorBuf);

                return new gi.n0_2(new String(errorBuf, rg.TextCharsets.UTF_8));
            }
        }
        // Unknown tags, such as 0 or 9, fall through the switch to ErrorReporter.error, after
        // which read returns null.
        h7.ErrorReporter.error("invalid error enum value, something is very wrong!!");
        return null;
    }
}
