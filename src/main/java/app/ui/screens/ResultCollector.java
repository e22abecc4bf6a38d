/*
 * Reloads data when a flow emits a ChatRefreshEvent, running a suspending load with the label and
 * both states. Kind 0 loads the operation detail, and any other kind loads the agreement. Other
 * values are ignored and Unit.a is returned.
 */
package app.ui.screens;

import kotlin.coroutines.Continuation;
import app.agreement.ui.AgreementScreensKt;
import app.chat.ChatRefreshEvent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import o2.MutableState;
import wf.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResultCollector implements FlowCollector {
    public final int kind;
    public final String label;
    public final MutableState left;
    public final MutableState right;

    public ResultCollector(String str, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.label = str;
        this.left = mutableState;
        this.right = mutableState2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object obj2;
        switch (this.kind) {
            case 0:
                if (obj instanceof ChatRefreshEvent) {
                    obj2 = WalletScreensKt.loadOperationDetail(this.label, this.left, this.right, continuation);
                    // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends. Any
                    // other result of the load is discarded, and Unit.a is returned.
                    if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return obj2;
                    }
                }
                obj2 = Unit.a;
                return obj2;
            default:
                if (obj instanceof ChatRefreshEvent) {
                    obj2 = AgreementScreensKt.loadAgreement(this.label, this.left, this.right, continuation);
                    // Same suspension handling as kind 0, applied to the agreement load.
                    if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return obj2;
                    }
                }
                obj2 = Unit.a;
                return obj2;
        }
    }
}
