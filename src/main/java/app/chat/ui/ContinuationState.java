package app.chat.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for startChat (ContactSearch.kt) across suspension. On resume it re-enters that function with
 * null arguments and relies on this object's fields.
 */
public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int label;
    public o2.b1_2 state;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return ContactSearchKt.startChat(null, null, this);
    }
}
