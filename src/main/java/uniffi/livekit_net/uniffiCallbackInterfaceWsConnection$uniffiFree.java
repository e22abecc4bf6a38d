/*
 * Removes a WsConnection handle from WsConnectionHandles when the native side releases it, pairing
 * with the clone callback.
 */
package uniffi.livekit_net;

public final class uniffiCallbackInterfaceWsConnection$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceWsConnection$uniffiFree INSTANCE = new uniffiCallbackInterfaceWsConnection$uniffiFree();

    private uniffiCallbackInterfaceWsConnection$uniffiFree() {
    }

    @Override
    public void callback(long handleAsLong) {
        WsConnectionHandles.handles.remove(handleAsLong);
    }
}
