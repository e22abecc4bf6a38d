package io.livekit.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;
import b7.UniffiInternalError;

/**
 * Slot onStreamClosed of the incoming data stream manager delegate's vtable: native code calls it
 * with the delegate's handle, the lowered stream id and the lowered reason; there is no return
 * value, and a failure is reported through the call status.
 */
public interface UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod2 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue streamId, RustBuffer.ByValue reason, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws UniffiInternalError;
}
