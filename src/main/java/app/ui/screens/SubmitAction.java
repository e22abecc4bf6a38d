/*
 * Click handler for a user lookup. Case 0 delegates all work to WalletScreensKt.searchUser. Any
 * other caseIndex sets busyState itself and starts UserLookupSuspend in scope.
 */
package app.ui.screens;

public final class SubmitAction implements jg.a_2 {
    public final int caseIndex;
    public final o2.b1_2 busyState;
    public final jg.l_2 callback;
    public final o2.b1_2 doneState;
    public final o2.b1_2 errorState;
    public final o2.b1_2 resultState;
    public final ug.w_2 scope;

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        if (i == 0) {
            // This branch sets no state itself; all six values are forwarded to searchUser.
            WalletScreensKt.searchUser(this.scope, this.busyState, (kotlin.jvm.functions.Function1) this.callback, this.doneState, this.errorState, this.resultState);
        } else {
            // The busy flag is raised before the task starts, and the task receives the same
            // holder.
            this.busyState.setValue(Boolean.TRUE);
            ug.y_2.v(this.scope, null, new UserLookupSuspend(this.callback, this.doneState, this.errorState, this.resultState, this.busyState, null, 1), 3);
        }
        return wf.y_2.a;
    }

    /**
     * Both constructors take the same types and differ only in order. Here the callback comes
     * after busyState, which selects case 1.
     */
    public SubmitAction(ug.w_2 scope, o2.b1_2 busyState, jg.l_2 callback, o2.b1_2 doneState, o2.b1_2 errorState, o2.b1_2 resultState) {
        this.caseIndex = 1;
        this.scope = scope;
        this.busyState = busyState;
        this.callback = callback;
        this.doneState = doneState;
        this.errorState = errorState;
        this.resultState = resultState;
    }

    /**
     * Here the callback comes after errorState, which selects case 0.
     */
    public SubmitAction(ug.w_2 scope, o2.b1_2 busyState, o2.b1_2 doneState, o2.b1_2 errorState, jg.l_2 callback, o2.b1_2 resultState) {
        this.caseIndex = 0;
        this.scope = scope;
        this.busyState = busyState;
        this.doneState = doneState;
        this.errorState = errorState;
        this.callback = callback;
        this.resultState = resultState;
    }
}
