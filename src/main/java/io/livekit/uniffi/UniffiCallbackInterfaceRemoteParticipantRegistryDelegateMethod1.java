package io.livekit.uniffi;

import com.sun.jna.Callback;

/**
 * Slot remoteCapabilities of the remote participant registry delegate's vtable: native code calls
 * it with the delegate's handle and the lowered identity; the lowered list of capabilities goes
 * into uniffiOutReturn and a failure is reported through the call status.
 */
public interface UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod1 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue identity, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
