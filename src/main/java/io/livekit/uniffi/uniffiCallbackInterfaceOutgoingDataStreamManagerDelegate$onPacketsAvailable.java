/*
 * Native code calls this for an outgoing stream delegate's onPacketsAvailable: it looks the
 * delegate up by handle, lifts the packet list from the buffer and runs it. If the delegate
 * throws, the stack trace text is encoded into a freshly allocated buffer that becomes the
 * status's error buffer, with code 2, so native code learns of the failure from the status.
 */
package io.livekit.uniffi;

import com.sun.jna.Pointer;
import datatrack.OutgoingDataStreamManagerDelegate;
import charsets.TextCharsets;
import textedit.StringFormat;
import wf.ThrowableUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

/**
 * Runs onPacketsAvailable on the delegate registered under handle, with the lifted packets, and
 * reports failure through the call status.
 */
public final class uniffiCallbackInterfaceOutgoingDataStreamManagerDelegate$onPacketsAvailable implements UniffiCallbackInterfaceOutgoingDataStreamManagerDelegateMethod0 {
    public static final uniffiCallbackInterfaceOutgoingDataStreamManagerDelegate$onPacketsAvailable INSTANCE = new uniffiCallbackInterfaceOutgoingDataStreamManagerDelegate$onPacketsAvailable();

    private uniffiCallbackInterfaceOutgoingDataStreamManagerDelegate$onPacketsAvailable() {
    }

    @Override
    public void callback(long handle, RustBuffer.ByValue packets, Pointer pointer, UniffiRustCallStatus uniffiRustCallStatus) {
        OutgoingDataStreamManagerDelegate delegate = (OutgoingDataStreamManagerDelegate) OutgoingDataStreamManagerDelegateHandles.handles.get(handle);
        try {
            delegate.onPacketsAvailable(FfiConverterByteArrayList.INSTANCE.lift(packets));
        } catch (Exception e) {
            String message;
            // If building the stack trace text itself throws, the message falls back to empty so
            // the status still gets set.
            try {
                message = ThrowableUtils.stackTraceString(e);
            } catch (Throwable ignored) {
                message = "";
            }
            // Hand the failure's description back through the call status
            uniffiRustCallStatus.code = 2;
            ByteBuffer encoded = StringFormat.encode(TextCharsets.CHARSET.newEncoder(), CodingErrorAction.REPORT, message);
            // This requests exactly the encoded byte length.
            RustBuffer.ByValue errorBuf = RustBuffer.alloc(encoded.limit());
            // The view starts at position 0 and is exactly as long as the encoded text, so this
            // put fills it.
            errorBuf.asByteBuffer().put(encoded);
            uniffiRustCallStatus.error_buf = errorBuf;
        }
    }
}
