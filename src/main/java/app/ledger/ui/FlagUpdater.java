/*
 * Produces no-argument callbacks that each write one fixed value into a Compose MutableState given
 * at construction, with the index choosing the value. Most branches store Boolean.TRUE,
 * Boolean.FALSE or null, indexes 0 and 19 store a string, index 22 flips the current Boolean, and
 * index 25 passes the state to CuadernoScreensKt.asignar. Because MutableState is used raw,
 * nothing checks the written value's type at write time, so the caller must pair each index with a
 * state that can hold its value.
 */
package app.ledger.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class FlagUpdater implements Function0 {

    /**
     * The state is kept by reference, so every invoke writes into the very MutableState the caller
     * passed; a null state makes invoke throw NullPointerException on first use.
     */
    public FlagUpdater(MutableState state, int index) {
        this.index = index;
        this.state = state;
    }

    private final int index;
    private final MutableState state;

    @Override
    public final Object invoke() {
        // Any index outside 0 to 28 reaches the default branch and stores Boolean.TRUE.
        switch (index) {
        case 0: {
            // Stores a String rather than a Boolean; index 19 is the only other branch that writes
            // text.
            state.setValue("fecha");
            return Unit.INSTANCE;
        }
        case 1: {
            state.setValue(null);
            return Unit.INSTANCE;
        }
        case 2: {
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        case 3: {
            state.setValue(null);
            return Unit.INSTANCE;
        }
        case 4: {
            state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        case 5: {
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        case 6: {
            state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        case 7: {
            state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        case 8: {
            state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        case 9: {
            state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        case 10: {
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        case 11: {
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        case 12: {
            state.setValue(null);
            return Unit.INSTANCE;
        }
        case 13: {
            state.setValue(null);
            return Unit.INSTANCE;
        }
        case 14: {
            state.setValue(null);
            return Unit.INSTANCE;
        }
        case 15: {
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        case 16: {
            state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        case 17: {
            state.setValue(null);
            return Unit.INSTANCE;
        }
        case 18: {
            state.setValue(null);
            return Unit.INSTANCE;
        }
        case 19: {
            state.setValue("vence");
            return Unit.INSTANCE;
        }
        case 20: {
            state.setValue(null);
            return Unit.INSTANCE;
        }
        case 21: {
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        case 22: {
            MutableState current = state;
            // This branch reads before it writes: the current value is cast to Boolean and
            // unboxed, so a null value throws NullPointerException and a non-Boolean one throws
            // ClassCastException. Example: with the state at true, the first call stores false and
            // a second call stores true again.
            current.setValue(Boolean.valueOf(!((Boolean) current.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }
        case 23: {
            state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        case 24: {
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        case 25: {
            // Unlike every other branch, this one hands the state to CuadernoScreensKt.asignar
            // instead of calling setValue directly.
            CuadernoScreensKt.asignar(state, true);
            return Unit.INSTANCE;
        }
        case 26: {
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        case 27: {
            state.setValue(null);
            return Unit.INSTANCE;
        }
        case 28: {
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        default: {
            state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
    }
    }
}
