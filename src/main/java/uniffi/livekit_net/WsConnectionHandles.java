package uniffi.livekit_net;

import app.datatrack.HandleMap;

/**
 * The WsConnection objects handed to native code, under the handles native code calls back with.
 */
public final class WsConnectionHandles {
    private WsConnectionHandles() {}

    public static final HandleMap<Object> handles = new HandleMap<>(0);
}
