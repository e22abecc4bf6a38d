package io.livekit.uniffi;

import com.sun.jna.ptr.IntByReference;
import app.datatrack2.RemoteParticipantRegistry;
import charsets.TextCharsets;
import textedit.StringFormat;
import wf.ThrowableUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

/**
 * Asks the registry under handle for the client protocol of the participant with the lifted
 * identity, writes it to the out value, and reports failure through the call status.
 */
public final class uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteClientProtocol implements UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod0 {
    public static final uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteClientProtocol INSTANCE = new uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteClientProtocol();

    private uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteClientProtocol() {
    }

    @Override
    public void callback(long handle, RustBuffer.ByValue identity, IntByReference out, UniffiRustCallStatus uniffiRustCallStatus) {
        // The lookup happens before the try, so a failure here is not reported through the call
        // status.
        RemoteParticipantRegistry delegate = (RemoteParticipantRegistry) RemoteDataTrackHandleMap.handleMap.get(handle);
        try {
            out.setValue(delegate.remoteClientProtocol(FfiConverterString.lift2(identity)));
        } catch (Exception e) {
            String message;
            try {
                message = ThrowableUtils.stackTraceString(e);
            } catch (Throwable ignored) {
                // If describing the exception fails too, an empty message is still sent so the
                // status is always set.
                message = "";
            }
            // Hand the failure's description back through the call status
            uniffiRustCallStatus.code = 2;
            ByteBuffer encoded = StringFormat.encode(TextCharsets.CHARSET.newEncoder(), CodingErrorAction.REPORT, message);
            // This requests exactly the encoded byte length.
            RustBuffer.ByValue errorBuf = RustBuffer.alloc(encoded.limit());
            errorBuf.asByteBuffer().put(encoded);
            uniffiRustCallStatus.error_buf = errorBuf;
        }
    }
}
