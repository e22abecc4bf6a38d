package io.livekit.uniffi;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;
import b7.UniffiInternalError;

/**
 * Slot onTextStreamOpened of the incoming data stream manager delegate's vtable: native code calls it with
 * the delegate's handle, the text stream reader's handle and the lowered sender identity; there is
 * no return value, and a failure is reported through the call status.
 */
public interface UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod1 extends Callback {
    void callback(long uniffiHandle, long reader, RustBuffer.ByValue identity, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws UniffiInternalError;
}
