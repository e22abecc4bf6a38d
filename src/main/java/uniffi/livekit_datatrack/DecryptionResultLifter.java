/*
 * Converts the error buffer of a failed decrypt call into a SingleMessageError through
 * SingleErrorConverter.
 */
package uniffi.livekit_datatrack;

import app.datatrack.SingleMessageError;

public final class DecryptionResultLifter implements ErrorLifter {
    @Override
    public final Object liftError(RustBuffer.ByValue errorBuf) {
        return (SingleMessageError) FfiConverterUtils.lift(SingleErrorConverter.INSTANCE, errorBuf);
    }
}
