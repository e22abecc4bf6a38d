/*
 * Continuation frame for SettingsScreens.loadStorageUsage. It keeps two h1_2 values and the label
 * across suspension. On resume it records the result in L$0 and re-enters loadStorageUsage with
 * itself and null for the other arguments.
 */
package verification;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import o2.h1_2;

public final class VerifyStepContinuation extends ContinuationImpl {
    public h1_2 $saved$1;
    public h1_2 $saved$2;
    public Object L$0;
    public int label;

    public VerifyStepContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // The sign bit on label tells the re-entered function that it is resuming with this frame
        // rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return SettingsScreens.loadStorageUsage(null, null, null, this);
    }
}
