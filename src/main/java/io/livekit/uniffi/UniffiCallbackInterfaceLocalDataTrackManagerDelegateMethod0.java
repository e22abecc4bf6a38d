package io.livekit.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import b7.UniffiInternalError;

/**
 * Slot onSignalRequest of the local data track manager delegate's vtable: native code calls it
 * with the delegate's handle and the lowered request; there is no return value, and a failure is
 * reported through the call status.
 */
public interface UniffiCallbackInterfaceLocalDataTrackManagerDelegateMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue request, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws UniffiInternalError;
}
