/*
 * Coroutine block that runs a user search for a stored query. create copies every captured field
 * into a new instance bound to the given completion. invoke builds that copy and runs
 * invokeSuspend on it at once, and invokeSuspend calls searchUser with the captured scope and
 * state holders.
 */
package app.ui.screens;

public final class TransferSubmitJob extends cg.j_2 implements jg.p_2 {
    public final String $query;
    public final ug.w_2 $scope;
    public final o2.b1_2 $matchesState;
    public final o2.b1_2 $errorState;
    public final o2.b1_2 $searchingState;
    public final jg.l_2 $onSubmit;
    public final o2.b1_2 $resultState;

    public TransferSubmitJob(String query, ug.w_2 scope, o2.b1_2 matchesState, o2.b1_2 errorState, o2.b1_2 searchingState, jg.l_2 onSubmit, o2.b1_2 resultState, ag.c_2 continuation) {
        super(2, continuation);
        this.$query = query;
        this.$scope = scope;
        this.$matchesState = matchesState;
        this.$errorState = errorState;
        this.$searchingState = searchingState;
        this.$onSubmit = onSubmit;
        this.$resultState = resultState;
    }

    @Override
    public final ag.c_2 create(Object obj, ag.c_2 completion) {
        return new TransferSubmitJob(this.$query, this.$scope, this.$matchesState, this.$errorState, this.$searchingState, this.$onSubmit, this.$resultState, completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The incoming value is cast but create ignores it; the search uses the scope captured at
        // construction.
        TransferSubmitJob job = (TransferSubmitJob) create((ug.w_2) value, (ag.c_2) continuation);
        wf.y_2 unit = wf.y_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wf.a_2.f(result);
        String str = this.$query;
        // Only search when there is a non-blank query
        if (str != null && !rg.p_2.E(str)) {
            // $onSubmit is cast to Function1 for searchUser; a null or blank query returns without
            // touching any state.
            WalletScreensKt.searchUser(this.$scope, this.$matchesState, (kotlin.jvm.functions.Function1) this.$onSubmit, this.$errorState, this.$searchingState, this.$resultState);
        }
        return wf.y_2.a;
    }
}
