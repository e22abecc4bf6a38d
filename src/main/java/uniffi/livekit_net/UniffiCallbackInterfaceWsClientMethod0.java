package uniffi.livekit_net;

import com.sun.jna.Callback;

import b7.UniffiInternalError;

/**
 * Slot connect of the WebSocket client's vtable: native code calls it with the client's handle, the
 * lowered url and headers, the timeout in milliseconds, the completion callback and its data; the
 * dropped callback of the started call goes into uniffiOutDroppedCallback.
 */
public interface UniffiCallbackInterfaceWsClientMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue url, RustBuffer.ByValue headerMap, long timeoutMs, UniffiForeignFutureCompleteRustBuffer uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutDroppedCallback) throws UniffiInternalError;
}
