package uniffi.livekit_net;

import com.sun.jna.Callback;

import b7.UniffiInternalError;

/**
 * Slot closeConnection of the WebSocket connection's vtable: the connection's handle, the
 * completion callback (no value) and its data, and where the dropped callback goes.
 */
public interface UniffiCallbackInterfaceWsConnectionMethod2 extends Callback {
    void callback(long uniffiHandle, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutDroppedCallback) throws UniffiInternalError;
}
