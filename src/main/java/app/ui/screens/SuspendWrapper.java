/*
 * Continuation for ScreenDataKt.load. When it resumes, it stores the result, sets the sign bit of
 * label, and re-enters load with itself and a null list.
 */
package app.ui.screens;

public final class SuspendWrapper extends cg.c_2 {
    public o2.b1_2 savedState;
    public Object result;
    public int label;

    public SuspendWrapper(ag.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ScreenDataKt.load((y2.p_2) null, this);
    }
}
