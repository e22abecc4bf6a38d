/*
 * Holds the resume state of the suspended loadActiveSessions call. On resume it stores the
 * incoming result, sets label's sign bit, and calls that function again with itself.
 */
package app.web;

import o2.b1_2;

public final class StateMachineContinuation extends cg.c_2 {
    public int label;
    public Object result;
    public b1_2 stateOne;
    public b1_2 stateTwo;
    public b1_2 stateThree;

    public StateMachineContinuation(ag.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object p) {
        this.result = p;
        this.label |= Integer.MIN_VALUE;
        return WebLinkScreensKt.loadActiveSessions(null, null, this);
    }
}
