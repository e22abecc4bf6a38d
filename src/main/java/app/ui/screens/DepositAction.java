/*
 * Sends one text from a deposit to a handler. Case 0 sends the address, and any other caseIndex
 * sends the memo. The handler is cast to a4.i_2, and the text is wrapped in j4.g_2.
 */
package app.ui.screens;

import com.galbelia.app.datos.DepositoNuevo;

public final class DepositAction implements jg.a_2 {
    public final int caseIndex;
    public final DepositoNuevo deposit;
    public final a4.r1_2 handler;

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    String direccion = deposit.getDireccion();
                    // A null address becomes an empty string, so the handler still gets a value.
                    j4.g_2 text = new j4.g_2(direccion == null ? "" : direccion);
                    ((a4.i_2) handler).a(text);
                    break;
                }
            default:
                {
                    j4.g_2 text = new j4.g_2(deposit.getMemo());
                    ((a4.i_2) handler).a(text);
                    break;
                }
        }
        return wf.y_2.a;
    }

    /**
     * Parameters arrive as (handler, deposit, caseIndex).
     */
    public DepositAction(a4.r1_2 handler, DepositoNuevo deposit, int caseIndex) {
        this.caseIndex = caseIndex;
        this.handler = handler;
        this.deposit = deposit;
    }
}
