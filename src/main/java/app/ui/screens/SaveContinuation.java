package app.ui.screens;

// Suspended state of PaymentScreens.loadMembers
public final class SaveContinuation extends cg.c_2 {
    public o2.b1_2 firstState;
    public o2.b1_2 secondState;
    public Object result;
    public int label;

    public SaveContinuation(ag.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // loadMembers is re-entered with this object as its continuation and null for both other
        // arguments.
        return GastosActionLambdaPartsKt.loadMembers(ScheduleFormat.INSTANCE, null, null, this);
    }
}
