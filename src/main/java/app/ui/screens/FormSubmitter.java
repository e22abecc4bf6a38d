/*
 * Click handler with four branches chosen by caseIndex, each ending in a coroutine task started in
 * scope. Branch 0 parses an amount and starts AssetAmountTask if an asset is selected. Branch 1
 * clears inputState and starts ReloadLambda. Branch 2 sends selectionState's value under the key
 * "codigo" to AsyncActions. Any other value resets several states and starts SyncTask. The six
 * state holders play different roles in each branch, so the constructor argument order matters.
 */
package app.ui.screens;

import com.galbelia.app.datos.ActivoRed;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;

public final class FormSubmitter implements jg.a_2 {
    public final int caseIndex;
    public final o2.b1_2 inputState;
    public final o2.b1_2 selectionState;
    public final ug.w_2 scope;
    public final o2.b1_2 stateC;
    public final o2.b1_2 stateD;
    public final o2.b1_2 stateE;

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        if (i == 0) {
            // The input string goes through rg.p_2.Y. It is then passed with "," and "." to
            // rg.w_2.n, and rg.v_2.f turns the result into a BigDecimal, which is null when the
            // text does not parse.
            BigDecimal f = rg.v_2.f(rg.w_2.n(rg.p_2.Y((String) this.inputState.getValue()).toString(), ",", "."));
            ActivoRed activoRed = (ActivoRed) this.selectionState.getValue();
            // With no asset selected, nothing happens, not even an error message.
            if (activoRed != null) {
                // signum must be exactly 1, so both 0 and -3 set "Valor invalido" and launch
                // nothing.
                if (f == null || f.signum() != 1) {
                    this.stateC.setValue("Valor invalido");
                } else {
                    // The busy flag is set and the error cleared before the task starts, and the
                    // task receives both states.
                    this.stateD.setValue(Boolean.TRUE);
                    this.stateC.setValue(null);
                    ug.y_2.v(this.scope, null, new app.coroutines.AssetAmountTask(activoRed, f, this.stateE, this.stateC, this.stateD, null, 2), 3);
                }
            }
        } else if (i == 1) {
            this.inputState.setValue(null);
            ug.y_2.v(this.scope, null, new ReloadLambda(this.selectionState, this.stateC, this.stateD, this.stateE, null, 7), 3);
        } else if (i == 2) {
            this.inputState.setValue(Boolean.FALSE);
            // Collections.singletonMap returns an immutable one-entry map.
            Map singletonMap = Collections.singletonMap("codigo", (String) this.selectionState.getValue());
            app.web.WebLinkScreens.setBoolState(this.stateC, true);
            this.stateD.setValue(null);
            ug.y_2.v(this.scope, null, new app.actions.AsyncActions(singletonMap, this.stateE, this.stateD, this.stateC, null, 22, false), 3);
        } else {
            // The input flag is set, and the selection and error are cleared, before SyncTask
            // receives them.
            this.inputState.setValue(Boolean.TRUE);
            this.selectionState.setValue(null);
            this.stateC.setValue(null);
            ug.y_2.v(this.scope, null, new SyncTask(this.stateD, this.stateC, this.stateE, this.selectionState, this.inputState, null), 3);
        }
        return wf.y_2.a;
    }

    /**
     * Fixes caseIndex at 2, so inputState must hold a Boolean and selectionState a String.
     */
    public FormSubmitter(o2.b1_2 inputState, o2.b1_2 selectionState, o2.b1_2 stateC, o2.b1_2 stateD, o2.b1_2 stateE, ug.w_2 scope) {
        this.caseIndex = 2;
        this.inputState = inputState;
        this.selectionState = selectionState;
        this.scope = scope;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
    }

    public FormSubmitter(ug.w_2 scope, o2.b1_2 inputState, o2.b1_2 selectionState, o2.b1_2 stateC, o2.b1_2 stateD, o2.b1_2 stateE, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.inputState = inputState;
        this.selectionState = selectionState;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
    }
}
