/*
 * Gives the native side another handle to a WsClient already in WsClientHandles, which is the
 * registry that connect and free also use.
 */
package uniffi.livekit_net;

import b7.UniffiInternalError;

public final class uniffiCallbackInterfaceWsClient$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceWsClient$uniffiClone INSTANCE = new uniffiCallbackInterfaceWsClient$uniffiClone();

    private uniffiCallbackInterfaceWsClient$uniffiClone() {
    }

    @Override
    public long callback(long uniffiHandle) throws UniffiInternalError {
        // The returned handle needs its own free call.
        return WsClientHandles.handles.clone(uniffiHandle);
    }
}
