/*
 * Each invoke, for one scheduled payment, first sets selectionState to null. It then calls
 * PaymentScreens.deleteScheduledPayment with the scope, both states, the payment and an action
 * word: "cancelar" for variant 0, "saltar" for 1, "pausar" for 2, and "reanudar" for any other
 * value.
 */
package app.ui.screens;

import com.galbelia.app.datos.Programado;

public final class ProgramadoActionLambda implements jg.a_2 {
    public final int variant;
    public final Programado programado;
    public final o2.b1_2 selectionState;
    public final ug.w_2 scope;
    public final o2.b1_2 firstState;
    public final o2.b1_2 secondState;

    public ProgramadoActionLambda(Programado programado, o2.b1_2 selectionState, ug.w_2 scope, o2.b1_2 firstState, o2.b1_2 secondState, int variant) {
        this.variant = variant;
        this.programado = programado;
        this.selectionState = selectionState;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // selectionState is cleared before the call, so it is already null even if
                // deleteScheduledPayment throws.
                this.selectionState.setValue(null);
                PaymentScreens.deleteScheduledPayment(this.scope, this.firstState, this.secondState, this.programado, "cancelar");
                break;
            case 1:
                this.selectionState.setValue(null);
                PaymentScreens.deleteScheduledPayment(this.scope, this.firstState, this.secondState, this.programado, "saltar");
                break;
            case 2:
                this.selectionState.setValue(null);
                PaymentScreens.deleteScheduledPayment(this.scope, this.firstState, this.secondState, this.programado, "pausar");
                break;
            // Any variant other than 0 to 2, negative values included, sends "reanudar".
            default:
                this.selectionState.setValue(null);
                PaymentScreens.deleteScheduledPayment(this.scope, this.firstState, this.secondState, this.programado, "reanudar");
                break;
        }
        return wf.y_2.a;
    }
}
