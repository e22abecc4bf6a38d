/*
 * Writes one value into a single MutableState, chosen by a numeric mode fixed at construction.
 * Most modes store a Boolean constant. Others invert the current Boolean, clear the state to null,
 * or store a string or a mode object. One class serves many flags, so the mode number alone
 * decides what an instance writes.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function0;
import o2.MutableState;
import kotlin.Unit;

public final class FlagToggleAction implements Function0 {
    /**
     * Modes 3, 7, 20, 21, 28 and any value outside 0..28 invert the current value. Modes 4, 8, 9,
     * 13, 17, 19, 22 to 25 and 27 set true. Modes 11, 12, 14 to 16 and 18 set false. Modes 10 and
     * 26 set null.
     */
    public final int mode;
    public final MutableState state;

    public FlagToggleAction(MutableState mutableState, int i) {
        this.mode = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Modes 0 to 2 and 5 to 6 store non-Boolean values, so an instance with these
                // modes must wrap a state that holds that type rather than a Boolean flag.
                this.state.setValue(xf.r_2.P);
                break;
            case 1:
                this.state.setValue(PrimaryMode.INSTANCE);
                break;
            case 2:
                this.state.setValue(SecondaryMode.INSTANCE);
                break;
            case 3:
                MutableState mutableState = this.state;
                // Toggle modes read and then write, so the current value must be a non-null
                // Boolean or the cast or unboxing throws. For example, false becomes true, and a
                // second invoke restores false.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 4:
                this.state.setValue(Boolean.TRUE);
                break;
            case 5:
                // Modes 5 and 6 store one of two literal strings; which one is fixed by the mode,
                // not by the current value.
                this.state.setValue("cuadrado");
                break;
            case 6:
                this.state.setValue("redondo");
                break;
            case 7:
                MutableState mutableState2 = this.state;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                break;
            case 8:
                this.state.setValue(Boolean.TRUE);
                break;
            case 9:
                this.state.setValue(Boolean.TRUE);
                break;
            case 10:
                // Here and in mode 26 the state is cleared to null rather than set to false.
                this.state.setValue(null);
                break;
            case 11:
                this.state.setValue(Boolean.FALSE);
                break;
            case 12:
                this.state.setValue(Boolean.FALSE);
                break;
            case 13:
                this.state.setValue(Boolean.TRUE);
                break;
            case 14:
                this.state.setValue(Boolean.FALSE);
                break;
            case 15:
                this.state.setValue(Boolean.FALSE);
                break;
            case 16:
                this.state.setValue(Boolean.FALSE);
                break;
            case 17:
                this.state.setValue(Boolean.TRUE);
                break;
            case 18:
                this.state.setValue(Boolean.FALSE);
                break;
            case 19:
                this.state.setValue(Boolean.TRUE);
                break;
            case 20:
                MutableState mutableState3 = this.state;
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                break;
            case 21:
                MutableState mutableState4 = this.state;
                mutableState4.setValue(Boolean.valueOf(!((Boolean) mutableState4.getValue()).booleanValue()));
                break;
            case 22:
                this.state.setValue(Boolean.TRUE);
                break;
            case 23:
                this.state.setValue(Boolean.TRUE);
                break;
            case 24:
                this.state.setValue(Boolean.TRUE);
                break;
            case 25:
                this.state.setValue(Boolean.TRUE);
                break;
            case 26:
                this.state.setValue(null);
                break;
            case 27:
                this.state.setValue(Boolean.TRUE);
                break;
            case 28:
                MutableState mutableState5 = this.state;
                mutableState5.setValue(Boolean.valueOf(!((Boolean) mutableState5.getValue()).booleanValue()));
                break;
            default:
                MutableState mutableState6 = this.state;
                mutableState6.setValue(Boolean.valueOf(!((Boolean) mutableState6.getValue()).booleanValue()));
                break;
        }
        return Unit.INSTANCE;
    }
}
