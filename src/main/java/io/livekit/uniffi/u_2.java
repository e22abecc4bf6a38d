package io.livekit.uniffi;

import charsets.TextCharsets;
import checks.Invariants;
import control.Logger2;
import datatrack.FirstTaggedError;
import datatrack.FourthTaggedError;
import datatrack.SecondTaggedError;
import datatrack.TaggedError;
import datatrack.ThirdTaggedError;

import java.nio.ByteBuffer;

/**
 * Maps TaggedError subtypes to int tags 1 to 4. b and read must use the same numbering.
 */
public final class u_2 implements k_2 {
    public static final u_2 a = new u_2();

    /**
     * This is always 4, the size of the single int tag that b writes.
     */
    @Override
    public final long a(Object obj) {
        return 4L;
    }

    @Override
    public final void b(Object obj, ByteBuffer byteBuffer) {
        TaggedError error = (TaggedError) obj;
        if (error instanceof FirstTaggedError) {
            byteBuffer.putInt(1);
        } else if (error instanceof SecondTaggedError) {
            byteBuffer.putInt(2);
        } else if (error instanceof ThirdTaggedError) {
            byteBuffer.putInt(3);
        } else if (error instanceof FourthTaggedError) {
            byteBuffer.putInt(4);
        } else {
            Logger2.unreachable();
        }
    }

    @Override
    public final Object c(RustBuffer.ByValue byValue) {
        return (TaggedError) j_2.b(this, byValue);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // Read expects each known tag to be followed by a length-prefixed message.
        int i = byteBuffer.getInt();
        if (i == 1) {
            byte[] bytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(bytes);
            String message = new String(bytes, TextCharsets.CHARSET);
            return new FirstTaggedError(message);
        } else if (i == 2) {
            byte[] bytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(bytes);
            String message = new String(bytes, TextCharsets.CHARSET);
            return new SecondTaggedError(message);
        } else if (i == 3) {
            byte[] bytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(bytes);
            String message = new String(bytes, TextCharsets.CHARSET);
            return new ThirdTaggedError(message);
        } else if (i == 4) {
            byte[] bytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(bytes);
            String message = new String(bytes, TextCharsets.CHARSET);
            return new FourthTaggedError(message);
        } else {
            // Any other tag is fatal. The null return is reached only if Invariants.fail returns.
            Invariants.fail("invalid error enum value, something is very wrong!!");
            return null;
        }
    }
}
