package uniffi.livekit_net;

import com.sun.jna.Callback;

/**
 * Native code calls this with the handle it was given when it drops a foreign future before it
 * completes.
 */
public interface UniffiForeignFutureDroppedCallback extends Callback {
    void callback(long handle);
}
