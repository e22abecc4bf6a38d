/*
 * Kinds 0 to 2 set stateA to TRUE and launch a StateTask on scope, with last ints 2, 5 and 10. Any
 * other kind passes the scope and all four states to SettingsScreens.startRequest without changing
 * them first.
 */
package app.chat.ui;

import app.ui.screens.StateTask;

public final class LaunchStateAction implements jg.a_2 {
    public final int kind;
    public final ug.w_2 scope;
    public final o2.b1_2 stateA;
    public final o2.b1_2 stateB;
    public final o2.b1_2 stateC;
    public final o2.b1_2 stateD;

    public LaunchStateAction(ug.w_2 coroutineScope, o2.b1_2 mutableState, o2.b1_2 mutableState2, o2.b1_2 mutableState3, o2.b1_2 mutableState4, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
        this.stateD = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Boolean valueOf = Boolean.TRUE;
                this.stateA.setValue(valueOf);
                // Kind 0 also clears stateB and stateC before launching. It passes the states to
                // the task in the order D, C, B, A, not B, C, D, A as kinds 1 and 2 do.
                this.stateB.setValue(null);
                this.stateC.setValue(null);
                StateTask task = new StateTask(this.stateD, this.stateC, this.stateB, this.stateA, null, 2);
                ug.y_2.v(this.scope, null, task, 3);
                return wf.y_2.a;
            case 1:
                this.stateA.setValue(Boolean.TRUE);
                StateTask task2 = new StateTask(this.stateB, this.stateC, this.stateD, this.stateA, null, 5);
                ug.y_2.v(this.scope, null, task2, 3);
                return wf.y_2.a;
            case 2:
                this.stateA.setValue(Boolean.TRUE);
                StateTask task3 = new StateTask(this.stateB, this.stateC, this.stateD, this.stateA, null, 10);
                ug.y_2.v(this.scope, null, task3, 3);
                return wf.y_2.a;
            default:
                // stateA is not set here, and the first argument is null.
                verification.SettingsScreens.startRequest(null, this.stateA, this.scope, this.stateB, this.stateC, this.stateD);
                return wf.y_2.a;
        }
    }
}
