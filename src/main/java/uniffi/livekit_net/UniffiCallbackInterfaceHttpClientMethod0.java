package uniffi.livekit_net;

import com.sun.jna.Callback;

import b7.UniffiInternalError;

/**
 * Slot request of the HTTP client's vtable: native code calls it with the client's handle, the lowered
 * method, url, headers and body, the completion callback and its data; the dropped callback of the
 * started call goes into uniffiOutDroppedCallback.
 */
public interface UniffiCallbackInterfaceHttpClientMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue method, RustBuffer.ByValue url, RustBuffer.ByValue headerMap, RustBuffer.ByValue body, UniffiForeignFutureCompleteRustBuffer uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutDroppedCallback) throws UniffiInternalError;
}
