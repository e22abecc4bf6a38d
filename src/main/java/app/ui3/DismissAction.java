/*
 * Callback that passes Boolean.FALSE to visibleState.O of a stored ModalState and then returns
 * Unit.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {

    public final int variant;
    public final ModalState state;

    public DismissAction(ModalState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so variant does not change the outcome, and the plain
        // visible field is never touched.
        switch(this.variant) {
            case 0: {
                this.state.visibleState.O(Boolean.FALSE);
                break;
            }
            default: {
                this.state.visibleState.O(Boolean.FALSE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
