/*
 * Serves the decrypt callback from Rust. The handle selects a registered object in
 * DecryptionProviderConverter.handleMap. A DecryptBufferLambda built from that object, payload and
 * associatedData yields a byte[], and SetBufferFromBytesLambda writes it into receiver. An
 * Exception from that step is reported through uniffiCallStatus rather than thrown.
 */
package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

public final class uniffiCallbackInterfaceDecryptionProvider$decrypt implements UniffiCallbackInterfaceDecryptionProviderMethod0 {
    public static final uniffiCallbackInterfaceDecryptionProvider$decrypt INSTANCE = new uniffiCallbackInterfaceDecryptionProvider$decrypt();

    private uniffiCallbackInterfaceDecryptionProvider$decrypt() {}

    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue payload, RustBuffer.ByValue associatedData, uniffi.livekit_common.RustBuffer receiver, UniffiRustCallStatus uniffiCallStatus) throws b7.UniffiInternalError {
        // get leaves the object registered, unlike liftHandle's remove, so later callbacks can
        // reuse the same handle.
        Object handleObject = DecryptionProviderConverter.handleMap.map.get(uniffiHandle);
        // This check sits before the try, so a missing handle throws UniffiInternalError instead
        // of setting a status code.
        if (handleObject == null) {
            throw new b7.UniffiInternalError("UniffiHandleMap.get: Invalid handle");
        }
        gi.a0_2 uniffiObj = (gi.a0_2)handleObject;
        DecryptBufferLambda uniffiResult = new DecryptBufferLambda(uniffiObj, payload, associatedData);
        SetBufferFromBytesLambda writeReturn = new SetBufferFromBytesLambda(receiver);

        try {
            writeReturn.invoke((byte[]) uniffiResult.invoke());
        } catch (Exception e) {
            // A SingleMessageError sets code 1, with its lowering from SingleErrorConverter as
            // error_buf; any other Exception sets code 2.
            if (e instanceof app.datatrack.SingleMessageError) {
                uniffiCallStatus.code = 1;
                app.datatrack.SingleMessageError error = (app.datatrack.SingleMessageError) e;
                uniffiCallStatus.error_buf = FfiConverterUtils.lower(SingleErrorConverter.INSTANCE, error);
            } else {
                // unexpected failure: hand the stack trace to Rust as a UTF-8 string
                String stackTrace = "";
                // If building the trace fails, the empty string stays, so code 2 is still set and
                // a buffer is still allocated.
                try {
                    stackTrace = wf.ThrowableUtils.stackTraceString(e);
                } catch (Throwable ignored) {}
                uniffiCallStatus.code = 2;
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
