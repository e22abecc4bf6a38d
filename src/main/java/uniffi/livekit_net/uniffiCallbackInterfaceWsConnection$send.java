/*
 * Serves the native side's send call on a registered WsConnection. It pairs the connection with
 * the payload buffer in a SendRequest and builds two handlers that share the void completion
 * callback. It then starts the task and returns the stored job's handle through the out struct.
 */
package uniffi.livekit_net;

import b7.UniffiInternalError;
import transport.WsConnection;
import ug.o1_2;

public final class uniffiCallbackInterfaceWsConnection$send implements UniffiCallbackInterfaceWsConnectionMethod0 {
    public static final uniffiCallbackInterfaceWsConnection$send INSTANCE = new uniffiCallbackInterfaceWsConnection$send();

    private uniffiCallbackInterfaceWsConnection$send() {
    }

    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue payload, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutDroppedCallback) throws UniffiInternalError {
        // The handle must come from WsConnectionHandles, and any other stored type fails this
        // cast.
        WsConnection connection = (WsConnection) WsConnectionHandles.handles.get(uniffiHandle);
        // The payload buffer is passed on as is and is neither read nor freed in this method.
        SendRequest makeCall = new SendRequest(connection, payload, null);
        SendSuccess sendSuccess = new SendSuccess(uniffiFutureCallback, uniffiCallbackData);
        SendFailure sendFailure = new SendFailure(uniffiFutureCallback, uniffiCallbackData);
        SendTask task = new SendTask(makeCall, sendFailure, sendSuccess, null);
        // Run the call in a coroutine and hand its job handle back so it can be cancelled when dropped.
        o1_2 job = ug.y_2.v(ug.u0_2.P, null, task, 3);
        // The dropped callback later removes this key from FutureHandles.jobs.
        long jobHandle = FutureHandles.jobs.insert(job);
        uniffiOutDroppedCallback.uniffiSetValue$livekit_uniffi_android_release(new UniffiForeignFutureDroppedCallbackStruct(jobHandle, uniffiForeignFutureDroppedCallbackImpl.INSTANCE));
    }
}
