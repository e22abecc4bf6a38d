/*
 * Continuation frame for the SettingsScreens.loadInvitations suspend function. It holds the
 * MutableState values and label that the function keeps across suspension. On resume it stores the
 * result in L$0 and re-enters loadInvitations with itself.
 */
package verification;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import o2.MutableState;

public final class SendCodeContinuation extends ContinuationImpl {
    public MutableState<Boolean> $loading$delegate;
    public MutableState<Boolean> $sent$delegate;
    public MutableState<String> $typed;
    public Object L$0;
    public int label;

    public SendCodeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Setting the sign bit of label marks this as a resumed call, so the re-entered function
        // reuses this frame instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return SettingsScreens.loadInvitations(null, null, this);
    }
}
