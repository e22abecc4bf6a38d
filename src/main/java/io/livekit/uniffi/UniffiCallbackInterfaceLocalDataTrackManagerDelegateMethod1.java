package io.livekit.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import b7.UniffiInternalError;

/**
 * Slot onPacketsAvailable of the local data track manager delegate's vtable: native code calls it
 * with the delegate's handle and the lowered list of packets; there is no return value, and a
 * failure is reported through the call status.
 */
public interface UniffiCallbackInterfaceLocalDataTrackManagerDelegateMethod1 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue packets, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws UniffiInternalError;
}
