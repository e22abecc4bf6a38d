/*
 * Removes a WsClient handle from WsClientHandles when the native side releases it, pairing with
 * the clone callback.
 */
package uniffi.livekit_net;

public final class uniffiCallbackInterfaceWsClient$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceWsClient$uniffiFree INSTANCE = new uniffiCallbackInterfaceWsClient$uniffiFree();

    private uniffiCallbackInterfaceWsClient$uniffiFree() {
    }

    @Override
    public void callback(long handleAsLong) {
        WsClientHandles.handles.remove(handleAsLong);
    }
}
