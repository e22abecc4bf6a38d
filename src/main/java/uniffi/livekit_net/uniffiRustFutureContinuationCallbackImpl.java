/*
 * Resumes the continuation stored in FutureHandles.continuations under the given data key, passing
 * the poll result boxed as a Byte.
 */
package uniffi.livekit_net;

import ag.c_2;

public final class uniffiRustFutureContinuationCallbackImpl implements UniffiRustFutureContinuationCallback {
    public static final uniffiRustFutureContinuationCallbackImpl INSTANCE = new uniffiRustFutureContinuationCallbackImpl();

    private uniffiRustFutureContinuationCallbackImpl() {
    }

    @Override
    public void callback(long data, byte pollResult) {
        ((c_2) FutureHandles.continuations.remove(data)).resumeWith(Byte.valueOf(pollResult));
    }
}
