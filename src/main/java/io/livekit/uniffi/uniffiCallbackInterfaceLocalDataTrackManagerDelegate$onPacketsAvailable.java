/*
 * Runs one delegate call for the native side and reports failure through the call status. The
 * object from w_2.a.get(handle) is cast to RemoteDataTrackDelegate and passed, with the
 * RustBuffer, to a PacketsAvailableLambda whose invoke runs the call. On success the status is
 * untouched. Any Exception becomes status code 2, with the stack trace text, encoded in the shared
 * charset, stored in a new RustBuffer as error_buf.
 */
package io.livekit.uniffi;

import com.sun.jna.Pointer;
import charsets.TextCharsets;
import datatrack.RemoteDataTrackDelegate;
import textedit.StringFormat;
import b7.UniffiInternalError;
import wf.ThrowableUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

public final class uniffiCallbackInterfaceLocalDataTrackManagerDelegate$onPacketsAvailable implements UniffiCallbackInterfaceLocalDataTrackManagerDelegateMethod1 {
    public static final uniffiCallbackInterfaceLocalDataTrackManagerDelegate$onPacketsAvailable INSTANCE = new uniffiCallbackInterfaceLocalDataTrackManagerDelegate$onPacketsAvailable();

    private uniffiCallbackInterfaceLocalDataTrackManagerDelegate$onPacketsAvailable() {
    }

    @Override
    public void callback(long handle, RustBuffer.ByValue byValue, Pointer pointer, UniffiRustCallStatus uniffiRustCallStatus) throws UniffiInternalError {
        // The cast runs before the try, so a ClassCastException propagates rather than being
        // reported as code 2.
        RemoteDataTrackDelegate delegate = (RemoteDataTrackDelegate) w_2.a.get(handle);
        PacketsAvailableLambda call = new PacketsAvailableLambda(delegate, byValue);
        try {
            // Only Exception is caught; an Error from invoke leaves the method without setting the
            // status.
            call.invoke();
        } catch (Exception e) {
            String message;
            try {
                message = ThrowableUtils.stackTraceString(e);
            } catch (Throwable ignored) {
                // If building the trace fails, the error buffer is empty but code 2 is still set.
                message = "";
            }
            // Hand the failure's description back through the call status
            uniffiRustCallStatus.code = 2;
            ByteBuffer encoded = StringFormat.encode(TextCharsets.CHARSET.newEncoder(), CodingErrorAction.REPORT, message);
            // This requests exactly the encoded byte length.
            RustBuffer.ByValue errorBuf = RustBuffer.alloc(encoded.limit());
            // The filled buffer stays in the status for the caller and is not freed here.
            errorBuf.asByteBuffer().put(encoded);
            uniffiRustCallStatus.error_buf = errorBuf;
        }
    }
}
