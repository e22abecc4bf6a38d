/*
 * Maps a fixed step number to one call of g on the shared owner, so many click handlers can share
 * this single class.
 */
package app.ui.screens;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StepInvoker implements Function0 {
    public final int step;
    public final o2.g1_2 owner;

    public StepInvoker(int step, o2.g1_2 owner) {
        this.step = step;
        this.owner = owner;
    }

    @Override // jg.Function0
    public final Object invoke() {
        // Steps 0 and 5 pass 0; steps 1 and 2 and any unlisted step pass 1; step 3 passes 2 and
        // step 4 passes 3. For example, step 4 calls g(3).
        switch (this.step) {
            case 0:
                this.owner.g(0);
                break;
            case 1:
                this.owner.g(1);
                break;
            case 2:
                this.owner.g(1);
                break;
            case 3:
                this.owner.g(2);
                break;
            case 4:
                this.owner.g(3);
                break;
            case 5:
                this.owner.g(0);
                break;
            default:
                this.owner.g(1);
                break;
        }
        return Unit.INSTANCE;
    }
}
