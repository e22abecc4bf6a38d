package uniffi.livekit_net;

import com.sun.jna.Callback;

/**
 * Native code calls this when it drops its last reference to a callback object's handle.
 */
public interface UniffiCallbackInterfaceFree extends Callback {
    void callback(long handle);
}
