/*
 * Writes a fixed int into a state holder when invoked; both variants do the same.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateAction implements Function0 {
    public final int variant;
    public final int value;
    public final o2.b1_2 state;

    public SetStateAction(int value, o2.b1_2 state, int variant) {
        this.variant = variant;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Each call writes the same captured value, so repeated calls leave the state as
                // the first call set it.
                this.state.setValue(this.value);
                break;
            default:
                this.state.setValue(this.value);
                break;
        }
        return Unit.INSTANCE;
    }
}
