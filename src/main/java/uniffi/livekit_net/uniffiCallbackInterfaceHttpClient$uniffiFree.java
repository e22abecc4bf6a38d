/*
 * Removes a handle from HttpClientHandles when the native side releases it, which is the
 * counterpart of the clone callback.
 */
package uniffi.livekit_net;

public final class uniffiCallbackInterfaceHttpClient$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceHttpClient$uniffiFree INSTANCE = new uniffiCallbackInterfaceHttpClient$uniffiFree();

    private uniffiCallbackInterfaceHttpClient$uniffiFree() {
    }

    @Override
    public void callback(long handleAsLong) {
        HttpClientHandles.handles.remove(handleAsLong);
    }
}
