package app.chat.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for refreshContact (ContactSearch.kt) across suspension. The key and the three states live here
 * while suspended, and resume re-enters the function with null arguments.
 */
public final class LoadContinuationState extends ContinuationImpl {
    public Object result;
    public int label;
    public String key;
    public o2.b1_2 targetState;
    public o2.b1_2 loadingState;
    public o2.b1_2 resultState;

    public LoadContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return ContactSearchKt.refreshContact(null, null, null, null, this);
    }
}
