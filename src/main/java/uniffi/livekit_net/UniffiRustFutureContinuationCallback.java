package uniffi.livekit_net;

import com.sun.jna.Callback;

/**
 * Native code calls this when a polled rust future may make progress: data is the handle the
 * poll was given, pollResult 0 means ready.
 */
public interface UniffiRustFutureContinuationCallback extends Callback {
    void callback(long data, byte pollResult);
}
