package app.chat.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import o2.MutableState;

/**
 * Holds the suspended state of ChatScreensKt.loadFilesPage between resumptions.
 */
public final class StateContinuation extends ContinuationImpl {

    public Long savedId;
    public y2.p_2 items;
    public MutableState firstState;
    public MutableState secondState;
    public MutableState thirdState;
    public MutableState fourthState;
    public Object result;
    public int label;

    public StateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit marks this call as a resumption, so loadFilesPage continues from label and
        // these fields instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // Arguments are null because on resumption the state comes from this object.
        return ChatScreensKt.loadFilesPage(null, null, null, null, null, null, null, null, this);
    }
}
