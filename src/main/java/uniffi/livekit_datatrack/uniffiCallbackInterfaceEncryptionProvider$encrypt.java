/*
 * Serves the encrypt callback from Rust. The handle selects a registered object in
 * EncryptionProviderConverter.handleMap. An EncryptCall built from that object and the clear text
 * yields a c0_2, and LowerIntoBufferLambda writes it into receiver. An Exception from that step
 * becomes a status code instead of propagating.
 */
package uniffi.livekit_datatrack;

import app.datatrack.EncryptCall;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

public final class uniffiCallbackInterfaceEncryptionProvider$encrypt implements UniffiCallbackInterfaceEncryptionProviderMethod0 {
    public static final uniffiCallbackInterfaceEncryptionProvider$encrypt INSTANCE = new uniffiCallbackInterfaceEncryptionProvider$encrypt();

    private uniffiCallbackInterfaceEncryptionProvider$encrypt() {}

    @Override
    public void callback(long uniffiHandle, uniffi.livekit_common.RustBuffer.ByValue clearText, RustBuffer receiver, UniffiRustCallStatus uniffiCallStatus) throws b7.UniffiInternalError {
        // Lookup uses get, not remove, so the handle stays valid. A miss throws before the try and
        // is not turned into a status code.
        Object handleObject = EncryptionProviderConverter.handleMap.map.get(uniffiHandle);
        if (handleObject == null) {
            throw new b7.UniffiInternalError("UniffiHandleMap.get: Invalid handle");
        }
        gi.e0_2 uniffiObj = (gi.e0_2)handleObject;
        EncryptCall uniffiResult = new EncryptCall(uniffiObj, clearText);
        LowerIntoBufferLambda writeReturn = new LowerIntoBufferLambda(receiver);

        try {
            writeReturn.invoke((gi.c0_2) uniffiResult.invoke());
        } catch (Exception e) {
            // DatatrackException sets code 1 and is lowered by EncryptionErrorConverter, whose
            // write emits tag 1 alone without the message.
            if (e instanceof app.datatrack.DatatrackException) {
                uniffiCallStatus.code = 1;
                app.datatrack.DatatrackException error = (app.datatrack.DatatrackException) e;
                uniffiCallStatus.error_buf = FfiConverterUtils.lower(EncryptionErrorConverter.INSTANCE, error);
            } else {
                // unexpected failure: hand the stack trace to Rust as a UTF-8 string
                String stackTrace = "";
                try {
                    stackTrace = wf.ThrowableUtils.stackTraceString(e);
                } catch (Throwable ignored) {}
                uniffiCallStatus.code = 2;
                // The trace is UTF-8 encoded before allocation, so the RustBuffer is sized by
                // encoded bytes, for example 2 per é, rather than by chars.
                ByteBuffer encodedTrace = textedit.StringFormat.encode(rg.TextCharsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, stackTrace);
                long size = encodedTrace.limit();
                RustBuffer.ByValue errorBuf = RustBufferHelper.allocBuffer(size);
                ByteBuffer errorByteBuffer = errorBuf.asByteBuffer();
                errorByteBuffer.put(encodedTrace);
                uniffiCallStatus.error_buf = errorBuf;
            }
        }
    }
}
