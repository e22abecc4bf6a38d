package uniffi.livekit_net;

import app.datatrack.HandleMap;

/**
 * The HttpClient objects handed to native code, under the handles native code calls back with.
 */
public final class HttpClientHandles {
    private HttpClientHandles() {}

    public static final HandleMap<Object> handles = new HandleMap<>(0);
}
