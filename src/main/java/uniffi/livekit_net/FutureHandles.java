package uniffi.livekit_net;

import app.datatrack.HandleMap;

/**
 * The handles of this library's async calls: the jobs of foreign futures running here (cancelled
 * when native code drops them), and the continuations parked while a rust future is polled.
 */
public final class FutureHandles {
    private FutureHandles() {}

    public static final HandleMap<Object> jobs = new HandleMap<>(0);

    public static final HandleMap<Object> continuations = new HandleMap<>(0);
}
