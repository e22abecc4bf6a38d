package uniffi.livekit_net;

import com.sun.jna.Callback;

import b7.UniffiInternalError;

/**
 * Slot recv of the WebSocket connection's vtable: the connection's handle, the completion callback
 * (the received message) and its data, and where the dropped callback goes.
 */
public interface UniffiCallbackInterfaceWsConnectionMethod1 extends Callback {
    void callback(long uniffiHandle, UniffiForeignFutureCompleteRustBuffer uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutDroppedCallback) throws UniffiInternalError;
}
