/*
 * Takes a QR result from one of two sources and drives three shared UI states: messageState holds
 * the text shown to the user, loadingState the busy flag, and resultState is handed to the
 * request. A payload that passes the check clears the message, turns loading on and launches an
 * AsyncActions request, with the text as the single "qr" entry and code 22, in scope. A payload
 * that fails the check only sets a Spanish error message. Both branches return wf.y_2.a.
 */
package app.web;

import app.actions.AsyncActions;

import android.content.Intent;

import java.util.Collections;
import java.util.Map;

import jg.l_2;

import app.support2.xc_2;

import o2.b1_2;

import qe.s_2;

import ug.w_2;
import ug.y_2;

/**
 * Both kinds accept only text that starts with "galbelia-web:" and then launch the same async
 * request. Kind 0 reads the text from a wrapped result; other kinds read it from a barcode scan.
 */
public final class QrScanHandler implements l_2 {
    public final int kind;
    public final b1_2 loadingState;
    public final b1_2 messageState;
    public final b1_2 resultState;
    public final w_2 scope;

    public QrScanHandler(int kind, b1_2 messageState, b1_2 loadingState,
                         b1_2 resultState, w_2 scope) {
        this.kind = kind;
        this.messageState = messageState;
        this.scope = scope;
        this.loadingState = loadingState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                xc_2 data = (xc_2) ((md.a_2) obj).a.Q;
                // A null R becomes an empty string, so the prefix check never receives null.
                String rawText = data.R != null ? data.R : "";

                // Validate QR prefix
                if (!rg.w_2.q(rawText, "galbelia-web:", false)) {
                    this.messageState.setValue("Ese código QR no es de Parlana Online. Abre la página Parlana Online en tu computador.");
                } else {
                    // An immutable map with one entry; the getClass call only asserts that it is
                    // non-null.
                    Map qrParams = Collections.singletonMap("qr", rawText);
                    qrParams.getClass();
                    b1_2 loading = this.loadingState;
                    // Loading is switched on and any old message cleared before the request
                    // starts, so the UI shows the busy state right away.
                    WebLinkScreens.setBoolState(loading, true);
                    this.messageState.setValue(null);
                    AsyncActions action = new AsyncActions(qrParams, this.resultState,
                            this.messageState, loading, null, 22, false);
                    // Same launch call as in the barcode branch; keep both branches in step when
                    // changing either one.
                    y_2.v(this.scope, null, action, 3);
                }
                return wf.y_2.a;

            default:
                s_2 barcode = (s_2) obj;
                // Only non-null text that rg.p_2.E rejects is checked; otherwise the scan is
                // treated as having returned no text.
                if (barcode.a != null && !rg.p_2.E(barcode.a)) {
                    String scannedText = barcode.a;
                    // Validate QR prefix
                    if (!rg.w_2.q(scannedText, "galbelia-web:", false)) {
                        this.messageState.setValue("Ese código QR no es de Parlana Online. Abre la página Parlana Online en tu computador.");
                    } else {
                        Map qrParams = Collections.singletonMap("qr", scannedText);
                        qrParams.getClass();
                        b1_2 loading = this.loadingState;
                        WebLinkScreens.setBoolState(loading, true);
                        this.messageState.setValue(null);
                        AsyncActions action = new AsyncActions(qrParams, this.resultState,
                                this.messageState, loading, null, 22, false);
                        y_2.v(this.scope, null, action, 3);
                    }
                } else {
                    // Without text, a message appears only when the result Intent carries
                    // MISSING_CAMERA_PERMISSION; other empty results leave every state unchanged.
                    Intent intent = barcode.g;
                    if (intent != null && intent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                        this.messageState.setValue("Sin permiso de cámara no se puede leer el QR. Puedes escribir el código corto.");
                    }
                }
                return wf.y_2.a;
        }
    }
}
