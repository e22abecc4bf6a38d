/*
 * Serves the native side's websocket connect call on a registered WsClient. It finds the client by
 * handle and packs url, headers and timeout into the call. Two handlers share the native callback
 * and data, and the started job's registry handle goes back through the out struct.
 */
package uniffi.livekit_net;

import b7.UniffiInternalError;
import transport.WsClient;
import ug.o1_2;

public final class uniffiCallbackInterfaceWsClient$connect implements UniffiCallbackInterfaceWsClientMethod0 {
    public static final uniffiCallbackInterfaceWsClient$connect INSTANCE = new uniffiCallbackInterfaceWsClient$connect();

    private uniffiCallbackInterfaceWsClient$connect() {
    }

    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue url, RustBuffer.ByValue headerMap, long timeoutMs, UniffiForeignFutureCompleteRustBuffer uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutDroppedCallback) throws UniffiInternalError {
        // The handle must come from WsClientHandles, and any other stored type fails this cast.
        WsClient client = (WsClient) WsClientHandles.handles.get(uniffiHandle);
        // timeoutMs is passed on unchanged, with no range check here.
        ShadowStyle makeCall = new ShadowStyle(client, url, headerMap, timeoutMs, null);
        WsConnectSuccess wsConnectSuccess = new WsConnectSuccess(uniffiFutureCallback, uniffiCallbackData);
        // Both handlers wrap the same callback and data, so either outcome completes one native
        // future.
        ScheduleFormat scheduleFormat = new ScheduleFormat(uniffiFutureCallback, uniffiCallbackData);
        WsConnectTask task = new WsConnectTask(makeCall, scheduleFormat, wsConnectSuccess, null);
        // Run the call in a coroutine and hand its job handle back so it can be cancelled when dropped.
        o1_2 job = ug.y_2.v(ug.u0_2.P, null, task, 3);
        // uniffiForeignFutureDroppedCallbackImpl removes this key later.
        long jobHandle = FutureHandles.jobs.insert(job);
        uniffiOutDroppedCallback.uniffiSetValue$livekit_uniffi_android_release(new UniffiForeignFutureDroppedCallbackStruct(jobHandle, uniffiForeignFutureDroppedCallbackImpl.INSTANCE));
    }
}
