/*
 * Holds the state objects a launched ModalLaunchBlock needs. When invoked while enabled, it sets
 * fieldsError to true and clears sendError. It then builds the block from all the held objects and
 * hands it with onDone to ug.y_2.v. When disabled it changes nothing, and it returns wf.y_2.a in
 * both cases.
 */
package app.ui;

import android.content.Context;

import o2.b1_2;
import o2.g1_2;

public final class ModalLaunchAction implements jg.a_2 {
    public final y2.p_2 stateF;
    public final boolean enabled;
    public final b1_2 sendError;
    public final Context context;
    public final jg.a_2 onHide;
    public final b1_2 fieldsError;
    public final b1_2 fieldsVisible;
    public final ug.w_2 onDone;
    public final b1_2 userState;
    public final b1_2 errorState;
    public final b1_2 messageState;
    public final g1_2 listener;
    public final b1_2 stateA;
    public final b1_2 stateB;
    public final b1_2 stateC;
    public final b1_2 stateD;
    public final b1_2 stateE;
    public final b1_2 closeError;
    public final b1_2 stateH;
    public final b1_2 stateI;

    /**
     * The parameter order differs from both the field order and the ModalLaunchBlock argument
     * order, so match each argument by name when changing a call.
     */
    public ModalLaunchAction(boolean enabled, ug.w_2 onDone, b1_2 fieldsError, b1_2 sendError, y2.p_2 stateF, Context context,
            jg.a_2 onHide, b1_2 userState, b1_2 errorState, b1_2 messageState, g1_2 listener, b1_2 stateA, b1_2 stateB,
            b1_2 stateC, b1_2 stateD, b1_2 stateE, b1_2 closeError, b1_2 stateH, b1_2 stateI, b1_2 fieldsVisible) {
        this.enabled = enabled;
        this.onDone = onDone;
        this.fieldsError = fieldsError;
        this.sendError = sendError;
        this.stateF = stateF;
        this.context = context;
        this.onHide = onHide;
        this.userState = userState;
        this.errorState = errorState;
        this.messageState = messageState;
        this.listener = listener;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.closeError = closeError;
        this.stateH = stateH;
        this.stateI = stateI;
        this.fieldsVisible = fieldsVisible;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            // Both writes happen before the block is built and handed on.
            this.fieldsError.setValue(Boolean.TRUE);
            this.sendError.setValue(null);
            // The block receives sendError and fieldsError near the end of its argument list,
            // followed by a null.
            ModalLaunchBlock block = new ModalLaunchBlock(this.stateF, this.context, this.onHide, this.userState, this.errorState,
                    this.messageState, this.listener, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE,
                    this.closeError, this.stateH, this.stateI, this.fieldsVisible, this.sendError, this.fieldsError, null);
            ug.y_2.v(this.onDone, null, block, 3);
        }
        return wf.y_2.a;
    }
}
