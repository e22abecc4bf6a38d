package io.livekit.uniffi;

import a7.e_2;
import charsets.TextCharsets;
import h7.ErrorReporter;

import java.nio.ByteBuffer;

/**
 * Maps the gi.y_2 subtypes u_2 to x_2 to int tags 1 to 4. write and read must use the same
 * numbering.
 */
public final class u_2 implements FfiConverterBase {
    public static final u_2 a = new u_2();

    /**
     * This is always 4, the size of the single int tag that write writes.
     */
    @Override
    public final long allocationSize(Object obj) {
        return 4L;
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        gi.y_2 error = (gi.y_2) obj;
        if (error instanceof gi.u_2) {
            byteBuffer.putInt(1);
        } else if (error instanceof gi.v_2) {
            byteBuffer.putInt(2);
        } else if (error instanceof gi.w_2) {
            byteBuffer.putInt(3);
        } else if (error instanceof gi.x_2) {
            byteBuffer.putInt(4);
        } else {
            e_2.a();
        }
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (gi.y_2) FfiCodec.liftFromBuffer(this, byValue);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // Read expects each known tag to be followed by a length-prefixed message.
        int i = byteBuffer.getInt();
        if (i == 1) {
            byte[] bytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(bytes);
            String message = new String(bytes, TextCharsets.CHARSET);
            return new gi.u_2(message);
        } else if (i == 2) {
            byte[] bytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(bytes);
            String message = new String(bytes, TextCharsets.CHARSET);
            return new gi.v_2(message);
        } else if (i == 3) {
            byte[] bytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(bytes);
            String message = new String(bytes, TextCharsets.CHARSET);
            return new gi.w_2(message);
        } else if (i == 4) {
            byte[] bytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(bytes);
            String message = new String(bytes, TextCharsets.CHARSET);
            return new gi.x_2(message);
        } else {
            // Any other tag is fatal: ErrorReporter.error throws, so the null return is never
            // reached.
            ErrorReporter.error("invalid error enum value, something is very wrong!!");
            return null;
        }
    }
}
