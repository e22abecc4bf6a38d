/*
 * Click handler for one payment request. Each invoke builds a new FetchPayments from the request
 * and both state holders and hands it to ug.y_2.v in the captured scope. Variant 0 gives
 * FetchPayments the final argument 0, and any other variant gives 1, so repeated clicks create
 * separate instances.
 */
package app.ui.screens;

import com.galbelia.app.datos.SolicitudPago;

public final class LaunchPaymentAction implements jg.a_2 {
    public final int variant;
    public final ug.w_2 scope;
    public final SolicitudPago request;
    public final o2.b1_2 firstState;
    public final o2.b1_2 secondState;

    public LaunchPaymentAction(ug.w_2 scope, SolicitudPago solicitudPago, o2.b1_2 firstState, o2.b1_2 secondState, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.request = solicitudPago;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ug.y_2.v(this.scope, null, new FetchPayments(this.request, this.firstState, this.secondState, null, 0), 3);
                return wf.y_2.a;
            default:
                ug.y_2.v(this.scope, null, new FetchPayments(this.request, this.firstState, this.secondState, null, 1), 3);
                return wf.y_2.a;
        }
    }
}
