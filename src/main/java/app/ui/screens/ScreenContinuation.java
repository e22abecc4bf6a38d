package app.ui.screens;

/**
 * This holds the locals of loadWallet between suspensions: a list in L$0, nine states in L$1
 * to L$9, and label for the resume point.
 */
public final class ScreenContinuation extends cg.c_2 {
    public y2.p_2 L$0;
    public o2.b1_2 L$1;
    public o2.b1_2 L$2;
    public o2.b1_2 L$3;
    public o2.b1_2 L$4;
    public o2.b1_2 L$5;
    public o2.b1_2 L$6;
    public o2.b1_2 L$7;
    public o2.b1_2 L$8;
    public o2.b1_2 L$9;
    public Object result;
    public int label;

    /**
     * The null arguments are not read on resumption. The saved fields on this object carry the
     * state.
     */
    @Override
    // The sign bit marks the call as a resumption of the suspended function.
    public final Object invokeSuspend(Object p0) { result = p0; label |= Integer.MIN_VALUE; return WalletScreensKt.loadWallet(null, null, null, null, null, null, null, null, null, this); }

    public ScreenContinuation(ag.c_2 completion) {
        super(completion);
    }
}
