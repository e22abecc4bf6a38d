package app.ui.screens;

/**
 * This holds a state, a list and a state for loadMoreMovements between suspensions, together
 * with label.
 */
public final class RetryContinuation extends cg.c_2 {
    public o2.b1_2 L$0;
    public y2.p_2 L$1;
    public o2.b1_2 L$2;
    public Object result;
    public int label;

    @Override
    // The sign bit marks the call as a resumption of the suspended function.
    public final Object invokeSuspend(Object p0) { result = p0; label |= Integer.MIN_VALUE; return WalletScreensKt.loadMoreMovements(null, null, null, this); }

    public RetryContinuation(ag.c_2 completion) {
        super(completion);
    }
}
