/*
 * Serves the native side's receive call on a registered WsConnection. It builds a ConnectionOp
 * marked 1 and two handlers that share the RustBuffer completion callback and its data. It then
 * starts the task and reports the stored job's handle through the out struct.
 */
package uniffi.livekit_net;

import b7.UniffiInternalError;
import transport.ConnectionOp;
import transport.WsConnection;
import ug.o1_2;

public final class uniffiCallbackInterfaceWsConnection$recv implements UniffiCallbackInterfaceWsConnectionMethod1 {
    public static final uniffiCallbackInterfaceWsConnection$recv INSTANCE = new uniffiCallbackInterfaceWsConnection$recv();

    private uniffiCallbackInterfaceWsConnection$recv() {
    }

    @Override
    public void callback(long uniffiHandle, UniffiForeignFutureCompleteRustBuffer uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutDroppedCallback) throws UniffiInternalError {
        // The handle must come from WsConnectionHandles, and any other stored type fails this
        // cast.
        WsConnection connection = (WsConnection) WsConnectionHandles.handles.get(uniffiHandle);
        // closeConnection uses this same type with 0, so the value 1 sets receive apart.
        ConnectionOp makeCall = new ConnectionOp(connection, null, 1);
        UniffiErrorHandler uniffiErrorHandler = new UniffiErrorHandler(uniffiFutureCallback, uniffiCallbackData);
        RecvFailure recvFailure = new RecvFailure(uniffiFutureCallback, uniffiCallbackData);
        // The handlers go in this order: RecvFailure second, UniffiErrorHandler third.
        RecvTask task = new RecvTask(makeCall, recvFailure, uniffiErrorHandler, null);
        // Run the call in a coroutine and hand its job handle back so it can be cancelled when dropped.
        o1_2 job = ug.y_2.v(ug.u0_2.P, null, task, 3);
        // The dropped callback later removes this key.
        long jobHandle = FutureHandles.jobs.insert(job);
        uniffiOutDroppedCallback.uniffiSetValue$livekit_uniffi_android_release(new UniffiForeignFutureDroppedCallbackStruct(jobHandle, uniffiForeignFutureDroppedCallbackImpl.INSTANCE));
    }
}
