/*
 * Encodes ErrorBase subtypes as an int tag, from 1 for ProtocolError through 9 for MessageError;
 * only MessageError is followed by a length-prefixed UTF-8 message. errorSize gives the bytes to
 * reserve and writeError writes them, so both instanceof chains must test the same subtypes with
 * matching results. An unmatched subtype reaches a7.e_2.a() in either method, and errorSize then
 * returns 0.
 */
package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

public abstract class ErrorCodec implements FfiConverterType {
    public static long errorSize(app.datatrack.ErrorBase e) {
        if (e instanceof app.datatrack.ProtocolError) {
            return 4L;
        }
        if (e instanceof app.datatrack.StreamClosedError) {
            return 4L;
        }
        if (e instanceof app.datatrack.ChecksumError) {
            return 4L;
        }
        if (e instanceof app.datatrack.WriteError) {
            return 4L;
        }
        if (e instanceof app.datatrack.ReadError) {
            return 4L;
        }
        if (e instanceof app.datatrack.DisconnectError) {
            return 4L;
        }
        if (e instanceof app.datatrack.TimeoutError) {
            return 4L;
        }
        if (e instanceof app.datatrack.CancelledError) {
            return 4L;
        }
        if (e instanceof app.datatrack.MessageError) {
            String message = ((app.datatrack.MessageError) e).message;
            // The budget is the tag, plus the length, plus at most 3 UTF-8 bytes per char, which
            // is an upper bound. For "héllo" (5 chars) it reserves 4 + 4 + 15 = 23, while
            // writeError writes 4 + 4 + 6 = 14.
            return 4L + 4L + message.length() * 3L;
        }
        a7.e_2.a();
        return 0;
    }
    public static void writeError(app.datatrack.ErrorBase e, ByteBuffer buf) {
        if (e instanceof app.datatrack.ProtocolError) {
            buf.putInt(1);
            return;
        }
        if (e instanceof app.datatrack.StreamClosedError) {
            buf.putInt(2);
            return;
        }
        if (e instanceof app.datatrack.ChecksumError) {
            buf.putInt(3);
            return;
        }
        if (e instanceof app.datatrack.WriteError) {
            buf.putInt(4);
            return;
        }
        if (e instanceof app.datatrack.ReadError) {
            buf.putInt(5);
            return;
        }
        if (e instanceof app.datatrack.DisconnectError) {
            buf.putInt(6);
            return;
        }
        if (e instanceof app.datatrack.TimeoutError) {
            buf.putInt(7);
            return;
        }
        if (e instanceof app.datatrack.CancelledError) {
            buf.putInt(8);
            return;
        }
        if (e instanceof app.datatrack.MessageError) {
            buf.putInt(9);
            String message = ((app.datatrack.MessageError) e).message;
            // The prefix is the encoded byte count taken from the buffer's limit, not
            // message.length(), so it matches the bytes put next.
            var byteBuf = textedit.StringFormat.encode(rg.TextCharsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, message);
            buf.putInt(byteBuf.limit());
            buf.put(byteBuf);
            return;
        }
        a7.e_2.a();
    }
}
