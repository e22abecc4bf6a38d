package io.livekit.uniffi;

import com.sun.jna.Callback;

/**
 * Slot remoteIdentities of the remote participant registry delegate's vtable: native code calls it
 * with the delegate's handle; the lowered list of identities goes into uniffiOutReturn and a
 * failure is reported through the call status.
 */
public interface UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod2 extends Callback {
    void callback(long uniffiHandle, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
