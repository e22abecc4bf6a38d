package uniffi.livekit_net;

import com.sun.jna.Callback;

import b7.UniffiInternalError;

/**
 * Slot send of the WebSocket connection's vtable: the connection's handle, the lowered payload, the
 * completion callback (no value) and its data, and where the dropped callback goes.
 */
public interface UniffiCallbackInterfaceWsConnectionMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue payload, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutDroppedCallback) throws UniffiInternalError;
}
