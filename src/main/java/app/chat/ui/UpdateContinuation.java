/*
 * Continuation state for ChatComposablesKt.loadChatDetail. Two state holders, the last result and
 * a label are kept here across suspension.
 */
package app.chat.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public o2.b1_2 firstState;
    public o2.b1_2 secondState;
    public Object result;
    public int label;

    public UpdateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label after saving the result, then re-enters loadChatDetail with
        // this continuation as its last argument.
        this.label |= Integer.MIN_VALUE;
        return ChatComposablesKt.loadChatDetail(null, null, null, this);
    }
}
