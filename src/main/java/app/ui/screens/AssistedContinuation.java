/*
 * Holds four saved state references, the resumed result and a label between suspension points.
 * invokeSuspend stores the result, sets label's sign bit and re-enters loadWithdrawableNetworks
 * with null arguments and itself, so that function reads its inputs back from these fields.
 */
package app.ui.screens;

// Suspended state of TransferScreens.loadWithdrawableNetworks
public final class AssistedContinuation extends cg.c_2 {
    public o2.b1_2 firstState;
    public o2.b1_2 secondState;
    public o2.b1_2 thirdState;
    public o2.b1_2 fourthState;
    public Object result;
    public int label;

    public AssistedContinuation(ag.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return TransferScreens.loadWithdrawableNetworks(null, null, null, null, this);
    }
}
