/*
 * Gives the native side another handle to a WsConnection already in WsConnectionHandles, which is
 * the registry that send, recv and closeConnection read.
 */
package uniffi.livekit_net;

import b7.UniffiInternalError;

public final class uniffiCallbackInterfaceWsConnection$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceWsConnection$uniffiClone INSTANCE = new uniffiCallbackInterfaceWsConnection$uniffiClone();

    private uniffiCallbackInterfaceWsConnection$uniffiClone() {
    }

    @Override
    public long callback(long uniffiHandle) throws UniffiInternalError {
        // The returned handle must be released through its own free call.
        return WsConnectionHandles.handles.clone(uniffiHandle);
    }
}
