package io.livekit.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot onTrackPublished of the remote data track manager delegate's vtable: native code calls it with the
 * delegate's handle and the lowered track; there is no return value, and a failure is reported
 * through the call status.
 */
public interface UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod1 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue track, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
