/*
 * Holds the saved locals and progress label of loadMessagesPage between suspensions.
 */
package app.chat.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import o2.b1_2;

import y2.p_2;

public final class MessageLoadState extends ContinuationImpl
{
    public b1_2 estadoA;
    public b1_2 estadoB;
    public b1_2 estadoC;
    public b1_2 estadoD;
    public p_2 sesion;
    public Long timestamp;
    public Object result;
    public int label;

    public MessageLoadState(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label, then calls loadMessagesPage again passing only this object;
        // all other arguments are null.
        this.label |= Integer.MIN_VALUE;
        return ChatScreensKt.loadMessagesPage(null, null, null, null, null, null, null, this);
    }
}
