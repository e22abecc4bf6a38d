package app.ui.screens;

/**
 * This holds the three states of loadWithdrawAddresses and label across suspensions.
 */
public final class FlowContinuation extends cg.c_2 {
    public o2.b1_2 L$0;
    public o2.b1_2 L$1;
    public o2.b1_2 L$2;
    public Object result;
    public int label;

    @Override
    // The sign bit marks the call as a resumption of the suspended function.
    public final Object invokeSuspend(Object p0) { result = p0; label |= Integer.MIN_VALUE; return TransferScreens.loadWithdrawAddresses(null, null, this); }

    public FlowContinuation(ag.c_2 completion) {
        super(completion);
    }
}
