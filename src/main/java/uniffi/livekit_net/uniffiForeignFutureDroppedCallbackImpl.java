/*
 * Receives a job handle that one of the method callbacks wrote into its out struct and removes
 * that job from FutureHandles.jobs.
 */
package uniffi.livekit_net;

import ug.a1_2;

public final class uniffiForeignFutureDroppedCallbackImpl implements UniffiForeignFutureDroppedCallback {
    public static final uniffiForeignFutureDroppedCallbackImpl INSTANCE = new uniffiForeignFutureDroppedCallbackImpl();

    private uniffiForeignFutureDroppedCallbackImpl() {
    }

    @Override
    public void callback(long handleAsLong) {
        a1_2 job = (a1_2) FutureHandles.jobs.remove(handleAsLong);
        // d(null) runs only when N() returns false.
        if (!job.N()) {
            job.d(null);
        }
    }
}
