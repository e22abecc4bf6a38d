/*
 * Gives the native side another handle to an HttpClient already held in HttpClientHandles, using
 * the same registry that request and free use.
 */
package uniffi.livekit_net;

import b7.UniffiInternalError;

public final class uniffiCallbackInterfaceHttpClient$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceHttpClient$uniffiClone INSTANCE = new uniffiCallbackInterfaceHttpClient$uniffiClone();

    private uniffiCallbackInterfaceHttpClient$uniffiClone() {
    }

    @Override
    public long callback(long uniffiHandle) throws UniffiInternalError {
        // The new handle is freed separately through the matching free callback.
        return HttpClientHandles.handles.clone(uniffiHandle);
    }
}
