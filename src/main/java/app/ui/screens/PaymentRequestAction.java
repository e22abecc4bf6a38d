/*
 * Passes navigator.C an object built from one payment request. Variant 0 builds a SendRequest from
 * getOtroTorokey() and getUuid(), leaving its other five arguments null. Any other variant builds
 * an Operation from getOperacionUuid().
 */
package app.ui.screens;

import com.galbelia.app.datos.SolicitudPago;
import app.ui3.Operation;
import app.ui3.SendRequest;

public final class PaymentRequestAction implements jg.a_2 {
    public final int variant;
    public final SolicitudPago request;
    public final w6.v_2 navigator;

    public PaymentRequestAction(w6.v_2 navigator, SolicitudPago solicitudPago, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.request = solicitudPago;
    }

    @Override
    public final Object invoke() {
        SolicitudPago solicitudPago;
        switch (this.variant) {
            case 0:
                solicitudPago = this.request;
                navigator.C(new SendRequest(solicitudPago.getOtroTorokey(), solicitudPago.getUuid(), null, null, null, null, null));
                return wf.y_2.a;
            default:
                navigator.C(new Operation(this.request.getOperacionUuid()));
                return wf.y_2.a;
        }
    }
}
