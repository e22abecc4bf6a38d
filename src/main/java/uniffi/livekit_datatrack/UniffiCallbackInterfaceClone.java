/*
 * JNA callback signature that receives a handle and returns a long.
 */
package uniffi.livekit_datatrack;

import com.sun.jna.Callback;

import b7.UniffiInternalError;

public interface UniffiCallbackInterfaceClone extends Callback {
    long callback(long handle) throws UniffiInternalError;
}
