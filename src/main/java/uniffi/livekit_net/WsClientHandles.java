package uniffi.livekit_net;

import app.datatrack.HandleMap;

/**
 * The WsClient objects handed to native code, under the handles native code calls back with.
 */
public final class WsClientHandles {
    private WsClientHandles() {}

    public static final HandleMap<Object> handles = new HandleMap<>(0);
}
