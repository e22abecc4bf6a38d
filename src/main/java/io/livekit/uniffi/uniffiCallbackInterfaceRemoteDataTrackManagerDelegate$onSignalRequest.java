/*
 * Runs onSignalRequest on the remote data track manager delegate registered under handle. Any
 * Exception it throws becomes an unexpected-error call status carrying the exception's stack trace
 * text.
 */
package io.livekit.uniffi;

import com.sun.jna.Pointer;
import datatrack.RemoteDataTrackManagerDelegate;
import charsets.TextCharsets;
import textedit.StringFormat;
import wf.ThrowableUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

public final class uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$onSignalRequest implements UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod0 {
    public static final uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$onSignalRequest INSTANCE = new uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$onSignalRequest();

    private uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$onSignalRequest() {
    }

    @Override
    public void callback(long handle, RustBuffer.ByValue request, Pointer pointer, UniffiRustCallStatus uniffiRustCallStatus) {
        // The lookup sits outside the try, so anything it throws leaves the callback without
        // setting the call status.
        RemoteDataTrackManagerDelegate delegate = (RemoteDataTrackManagerDelegate) RemoteDataTrackManagerDelegateHandles.handles.get(handle);
        try {
            new SignalRequestDelegateLambda(delegate, request).invoke();
        } catch (Exception e) {
            String message;
            try {
                message = ThrowableUtils.stackTraceString(e);
            } catch (Throwable ignored) {
                // If formatting the trace fails too, an empty message is sent, so the status code
                // and buffer are still set.
                message = "";
            }
            // Hand the failure's description back through the call status
            uniffiRustCallStatus.code = 2;
            ByteBuffer encoded = StringFormat.encode(TextCharsets.CHARSET.newEncoder(), CodingErrorAction.REPORT, message);
            // This requests exactly the encoded byte length.
            RustBuffer.ByValue errorBuf = RustBuffer.alloc(encoded.limit());
            // put copies every remaining byte of encoded, which fits because the buffer was sized
            // to encoded's limit.
            errorBuf.asByteBuffer().put(encoded);
            uniffiRustCallStatus.error_buf = errorBuf;
        }
    }
}
