/*
 * Continuation state for ChatsPageKt.fetchChatsPage. Its fields hold state holders, an items
 * value, the last result and a label across suspension, and invokeSuspend re-enters that function
 * with this object.
 */
package app.chat.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public o2.b1_2 firstState;
    public y2.p_2 items;
    public o2.b1_2 secondState;
    public o2.b1_2 thirdState;
    public o2.b1_2 fourthState;
    public o2.b1_2 fifthState;
    public Object result;
    public int label;

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label after saving the resumed result, then re-enters
        // fetchChatsPage with this continuation as its last argument.
        this.label |= Integer.MIN_VALUE;
        return ChatsPageKt.fetchChatsPage(null, null, null, null, null, null, this);
    }
}
