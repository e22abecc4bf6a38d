package io.livekit.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.ptr.IntByReference;

/**
 * Slot remoteClientProtocol of the remote participant registry delegate's vtable: native code
 * calls it with the delegate's handle and the lowered identity; the protocol number goes into
 * uniffiOutReturn and a failure is reported through the call status.
 */
public interface UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue identity, IntByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
