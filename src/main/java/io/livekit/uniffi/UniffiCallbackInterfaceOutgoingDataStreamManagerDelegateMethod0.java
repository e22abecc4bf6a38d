package io.livekit.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Slot onPacketsAvailable of the outgoing data stream manager delegate's vtable: native code calls
 * it with the delegate's handle and the lowered list of packets; there is no return value, and a
 * failure is reported through the call status.
 */
public interface UniffiCallbackInterfaceOutgoingDataStreamManagerDelegateMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue packets, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
