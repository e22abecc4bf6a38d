/*
 * Zero-argument action that writes one fixed value, chosen by step, into a single state holder.
 * Step 0 toggles a Boolean. Step 17 deletes the held file and then clears it. Most other steps
 * store null, false, true or one of the strings "vida", "nacimiento" and "expedicion". Any step
 * outside 0 to 28 stores null.
 */
package app.actions3;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o2.b1_2;

// Small state actions; step selects which value is written to the state.
public final class StateResetAction implements Function0 {
    public final int step;
    public final b1_2 state;

    /**
     * The state comes first and step second, the reverse of the field order.
     */
    public StateResetAction(b1_2 mutableState, int i) {
        this.step = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.step) {
            case 0:
                b1_2 mutableState = this.state;
                // Requires a non-null Boolean in the state. Null throws NullPointerException on
                // unboxing, and any other type throws ClassCastException.
                mutableState.setValue(!((Boolean) mutableState.getValue()));
                break;
            case 1:
                this.state.setValue(null);
                break;
            case 2:
                this.state.setValue(null);
                break;
            case 3:
                this.state.setValue(null);
                break;
            case 4:
                this.state.setValue(false);
                break;
            case 5:
                this.state.setValue(null);
                break;
            case 6:
                this.state.setValue(null);
                break;
            case 7:
                this.state.setValue(false);
                break;
            case 8:
                this.state.setValue(true);
                break;
            case 9:
                this.state.setValue(false);
                break;
            case 10:
                this.state.setValue(true);
                break;
            case 11:
                this.state.setValue(false);
                break;
            case 12:
                this.state.setValue(false);
                break;
            case 13:
                this.state.setValue(true);
                break;
            case 14:
                this.state.setValue(true);
                break;
            case 15:
                this.state.setValue("vida");
                break;
            case 16:
                this.state.setValue(true);
                break;
            case 17:
                b1_2 mutableState2 = this.state;
                // Step 17 expects a File or null. The file is deleted from disk before the
                // reference is cleared, and the delete result is not checked.
                File value = (File) mutableState2.getValue();
                if (value != null) {
                    value.delete();
                }
                mutableState2.setValue(null);
                break;
            case 18:
                this.state.setValue(true);
                break;
            case 19:
                this.state.setValue("nacimiento");
                break;
            case 20:
                this.state.setValue("expedicion");
                break;
            case 21:
                this.state.setValue(true);
                break;
            case 22:
                this.state.setValue(false);
                break;
            case 23:
                this.state.setValue(null);
                break;
            case 24:
                this.state.setValue(false);
                break;
            case 25:
                this.state.setValue(false);
                break;
            case 26:
                this.state.setValue(true);
                break;
            case 27:
                this.state.setValue(true);
                break;
            case 28:
                this.state.setValue(true);
                break;
            // Any negative step, or any step above 28, clears the state.
            default:
                this.state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
