/*
 * Serves the native side's close call on a registered WsConnection. It builds a ConnectionOp for
 * the connection and two handlers that share the void completion callback and its data. It then
 * starts the task and stores the job so its handle can be given back through the out struct.
 */
package uniffi.livekit_net;

import b7.UniffiInternalError;
import transport.ConnectionOp;
import transport.WsConnection;
import ug.o1_2;

public final class uniffiCallbackInterfaceWsConnection$closeConnection implements UniffiCallbackInterfaceWsConnectionMethod2 {
    public static final uniffiCallbackInterfaceWsConnection$closeConnection INSTANCE = new uniffiCallbackInterfaceWsConnection$closeConnection();

    private uniffiCallbackInterfaceWsConnection$closeConnection() {
    }

    @Override
    public void callback(long uniffiHandle, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutDroppedCallback) throws UniffiInternalError {
        // The handle must come from WsConnectionHandles, and any other stored type fails this
        // cast.
        WsConnection connection = (WsConnection) WsConnectionHandles.handles.get(uniffiHandle);
        // The final 0 is the only thing that sets this call apart from recv, which builds the same
        // type with 1.
        ConnectionOp makeCall = new ConnectionOp(connection, null, 0);
        VoidSuccess voidSuccess = new VoidSuccess(uniffiFutureCallback, uniffiCallbackData);
        // Close yields no value, so both handlers complete a void future using the same callback
        // and data.
        VoidFailure voidFailure = new VoidFailure(uniffiFutureCallback, uniffiCallbackData);
        CloseConnectionTask task = new CloseConnectionTask(makeCall, voidFailure, voidSuccess, null);
        // Run the call in a coroutine and hand its job handle back so it can be cancelled when dropped.
        o1_2 job = ug.y_2.v(ug.u0_2.P, null, task, 3);
        // The dropped callback later removes this key from FutureHandles.jobs.
        long jobHandle = FutureHandles.jobs.insert(job);
        uniffiOutDroppedCallback.uniffiSetValue$livekit_uniffi_android_release(new UniffiForeignFutureDroppedCallbackStruct(jobHandle, uniffiForeignFutureDroppedCallbackImpl.INSTANCE));
    }
}
