package io.livekit.uniffi;

import app.datatrack2.RemoteParticipantRegistry;
import charsets.TextCharsets;
import textedit.StringFormat;
import wf.ThrowableUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

/**
 * Asks the registry under handle for the identities of the remote participants, writes them
 * lowered to the out buffer, and reports failure through the call status.
 */
public final class uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteIdentities implements UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod2 {
    public static final uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteIdentities INSTANCE = new uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteIdentities();

    private uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteIdentities() {
    }

    @Override
    public void callback(long handle, RustBuffer out, UniffiRustCallStatus uniffiRustCallStatus) {
        // The lookup happens before the try, so a failure here is not reported through the call
        // status.
        RemoteParticipantRegistry delegate = (RemoteParticipantRegistry) RemoteDataTrackHandleMap.handleMap.get(handle);
        try {
            out.setValue$livekit_uniffi_android_release(FfiCodec.lower(FfiConverterStringList.INSTANCE, delegate.remoteIdentities()));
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
