/*
 * Runs one call on an IncomingDataStreamManagerDelegate for the native side and reports failure
 * through the call status. The delegate is cast from v_2.a.get(handle) and passed, with both
 * RustBuffers, to an x0_2 whose invoke runs the call. On success the status is untouched. Any
 * Exception sets code 2 and stores the stack trace text, encoded in the shared charset, in a new
 * RustBuffer as error_buf.
 */
package io.livekit.uniffi;

import com.sun.jna.Pointer;
import charsets.TextCharsets;
import datatrack.IncomingDataStreamManagerDelegate;
import textedit.StringFormat;
import b7.UniffiInternalError;
import wf.ThrowableUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

public final class uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$onStreamClosed implements UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod2 {
    public static final uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$onStreamClosed INSTANCE = new uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$onStreamClosed();

    private uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$onStreamClosed() {
    }

    @Override
    public void callback(long handle, RustBuffer.ByValue byValue, RustBuffer.ByValue byValue2, Pointer pointer, UniffiRustCallStatus uniffiRustCallStatus) throws UniffiInternalError {
        // The cast runs outside the try, so a ClassCastException is not turned into a status code.
        IncomingDataStreamManagerDelegate delegate = (IncomingDataStreamManagerDelegate) v_2.a.get(handle);
        x0_2 call = new x0_2(delegate, byValue, byValue2);
        try {
            call.invoke();
        } catch (Exception e) {
            String message;
            try {
                message = ThrowableUtils.stackTraceString(e);
            } catch (Throwable ignored) {
                // If building the trace fails, an empty message is sent but code 2 still marks the
                // failure.
                message = "";
            }
            // Hand the failure's description back through the call status
            uniffiRustCallStatus.code = 2;
            ByteBuffer encoded = StringFormat.encode(TextCharsets.CHARSET.newEncoder(), CodingErrorAction.REPORT, message);
            // Allocates exactly encoded.limit() bytes, so the put below fills it completely.
            RustBuffer.ByValue errorBuf = RustBuffer.alloc(encoded.limit());
            errorBuf.asByteBuffer().put(encoded);
            uniffiRustCallStatus.error_buf = errorBuf;
        }
    }
}
