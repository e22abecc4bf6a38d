/*
 * Sets stateA to TRUE, then launches a StateListTask on scope through ug.y_2.v. kind picks the
 * argument order and the task's last int: 2, 3 or 5. The seven-argument constructor always gives
 * kind 2, and the eight-argument one takes the kind last. The two constructors also place the list
 * at different positions, before or after stateB, so check the order when adding a call.
 */
package app.chat.ui;

public final class LaunchPairAction implements jg.a_2 {
    public final ug.w_2 scope;
    public final o2.b1_2 stateA;
    public final o2.b1_2 stateB;
    public final o2.b1_2 stateC;
    public final o2.b1_2 stateD;
    public final o2.b1_2 stateE;
    public final y2.p_2 list;
    public final int kind;

    public LaunchPairAction(ug.w_2 coroutineScope, o2.b1_2 mutableState, y2.p_2 mutableList, o2.b1_2 mutableState2, o2.b1_2 mutableState3, o2.b1_2 mutableState4, o2.b1_2 mutableState5) {
        this.kind = 2;
        this.scope = coroutineScope;
        this.stateA = mutableState;
        this.list = mutableList;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
        this.stateD = mutableState4;
        this.stateE = mutableState5;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // stateA is set before the task is launched.
                Boolean valueOf = Boolean.TRUE;
                this.stateA.setValue(valueOf);
                StateListTask task = new StateListTask(this.stateB, this.list, this.stateC, this.stateD, this.stateE, this.stateA, null, 2);
                ug.y_2.v(this.scope, null, task, 3);
                return wf.y_2.a;
            case 1:
                this.stateA.setValue(Boolean.TRUE);
                // Unlike kind 0, stateA is passed ahead of stateE here.
                StateListTask task2 = new StateListTask(this.stateB, this.list, this.stateC, this.stateD, this.stateA, this.stateE, null, 3);
                ug.y_2.v(this.scope, null, task2, 3);
                return wf.y_2.a;
            default:
                this.stateA.setValue(Boolean.TRUE);
                // Kind 2 passes the list first and stateB second.
                StateListTask task3 = new StateListTask(this.list, this.stateB, this.stateC, this.stateD, this.stateE, this.stateA, null, 5);
                ug.y_2.v(this.scope, null, task3, 3);
                return wf.y_2.a;
        }
    }

    public LaunchPairAction(ug.w_2 coroutineScope, o2.b1_2 mutableState, o2.b1_2 mutableState2, y2.p_2 mutableList, o2.b1_2 mutableState3, o2.b1_2 mutableState4, o2.b1_2 mutableState5, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.list = mutableList;
        this.stateC = mutableState3;
        this.stateD = mutableState4;
        this.stateE = mutableState5;
    }
}
