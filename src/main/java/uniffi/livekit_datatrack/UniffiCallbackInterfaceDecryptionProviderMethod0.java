/*
 * JNA callback signature for decryption: handle, payload and text buffers come in, and the result
 * and outcome are written into the last two arguments.
 */
package uniffi.livekit_datatrack;

import com.sun.jna.Callback;

import b7.UniffiInternalError;

public interface UniffiCallbackInterfaceDecryptionProviderMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue payload, RustBuffer.ByValue text,
            uniffi.livekit_common.RustBuffer uniffiReturnValue, UniffiRustCallStatus uniffiCallStatus)
            throws UniffiInternalError;
}
