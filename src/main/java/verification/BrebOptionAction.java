/*
 * Zero-argument callback that forwards the tipo of the captured OpcionBreb, the coroutine scope
 * and five MutableState holders to SettingsScreens.startRequest, then returns Unit. The two idx
 * branches make the same call, so every idx gives the same result.
 */
package verification;

import com.galbelia.app.datos.OpcionBreb;

import kotlin.jvm.functions.Function0;

import o2.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class BrebOptionAction implements Function0 {
    public final int idx;
    public final OpcionBreb $it;
    public final MutableState $scope$delegate;
    public final CoroutineScope $toastLine;
    public final MutableState $expandedTipo$delegate;
    public final MutableState $tipoBreb;
    public final MutableState $selected$delegate;

    /**
     * Parameter names and field names do not line up: coroutineScope is stored in $toastLine and
     * scopeState in $scope$delegate, and startRequest receives them in that order after $tipoBreb.
     */
    public BrebOptionAction(OpcionBreb opcionBreb, CoroutineScope coroutineScope, MutableState tipoBreb, MutableState scopeState, MutableState expandedTipo, MutableState selected, int idx) {
        this.idx = idx;
        this.$it = opcionBreb;
        this.$toastLine = coroutineScope;
        this.$tipoBreb = tipoBreb;
        this.$scope$delegate = scopeState;
        this.$expandedTipo$delegate = expandedTipo;
        this.$selected$delegate = selected;
    }

    @Override // jg.Function0
    public final Object invoke() {
        switch (this.idx) {
            case 0:
                SettingsScreens.startRequest(this.$it.getTipo(), this.$tipoBreb, this.$toastLine, this.$scope$delegate, this.$expandedTipo$delegate, this.$selected$delegate);
                break;
            default:
                SettingsScreens.startRequest(this.$it.getTipo(), this.$tipoBreb, this.$toastLine, this.$scope$delegate, this.$expandedTipo$delegate, this.$selected$delegate);
                break;
        }
        return Unit.INSTANCE;
    }
}
