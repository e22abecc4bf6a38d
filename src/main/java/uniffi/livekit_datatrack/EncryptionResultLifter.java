/*
 * Converts the error buffer of a failed encrypt call into a DatatrackException through
 * EncryptionErrorConverter.
 */
package uniffi.livekit_datatrack;

import app.datatrack.DatatrackException;

public final class EncryptionResultLifter implements ErrorLifter {
    @Override
    public final Object liftError(RustBuffer.ByValue errorBuf) {
        return (DatatrackException) FfiConverterUtils.lift(EncryptionErrorConverter.INSTANCE, errorBuf);
    }
}
