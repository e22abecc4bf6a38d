package uniffi.livekit_net;

import com.sun.jna.Callback;

import b7.UniffiInternalError;

public interface UniffiCallbackInterfaceClone extends Callback {
    /**
     * Takes a handle and returns a new handle to the same object; an unknown handle fails with
     * UniffiInternalError.
     */
    long callback(long handle) throws UniffiInternalError;
}
