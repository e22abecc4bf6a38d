/*
 * Continuation for StateComposables.fetchStates that keeps five state holders, the latest result
 * and a label between suspension points. When resumed, it stores the result, sets the sign bit of
 * label, and calls fetchStates again with itself.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import o2.b1_2;

public final class ZSuspendContinuation extends ContinuationImpl {
    public b1_2 checkboxStates;
    public b1_2 editedFields$delegate;
    public b1_2 editMode;
    public b1_2 favoriteStates$delegate;
    public b1_2 fieldsSnapshot;
    public Object result;
    public int label;

    public ZSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits as they are; for example, label 1 becomes
        // Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the four leading arguments and this object as the continuation.
        return StateComposables.fetchStates(null, null, null, null, this);
    }
}
