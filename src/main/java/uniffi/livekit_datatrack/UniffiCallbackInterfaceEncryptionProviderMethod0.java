/*
 * JNA callback signature for encryption: handle and data buffer come in, and the result and
 * outcome are written into the last two arguments.
 */
package uniffi.livekit_datatrack;

import com.sun.jna.Callback;

import b7.UniffiInternalError;

public interface UniffiCallbackInterfaceEncryptionProviderMethod0 extends Callback {
    void callback(long uniffiHandle, uniffi.livekit_common.RustBuffer.ByValue data, RustBuffer uniffiReturnValue,
            UniffiRustCallStatus uniffiCallStatus) throws UniffiInternalError;
}
