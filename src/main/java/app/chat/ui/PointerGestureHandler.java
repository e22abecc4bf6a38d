/*
 * For the pointer scope it is given, hands one of two objects built around the stored o2.f1_2
 * state to kb.ib_2.b. Mode 0, from the (state, MutableState) constructor, wraps an ItemLabelLambda
 * over both states in a z1_2. Mode 1, from the (Function0, state) constructor, builds a c0_2 from
 * f_2.R and three callbacks that all share the state. One of those callbacks also receives the
 * Function0.
 */
package app.chat.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.ui.ResetProgressAction;
import app.ui.screens.ActionLambda3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import o2.MutableState;
import p1.c0_2;
import p1.f_2;
import p1.g0_2;
import p1.z1_2;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final int mode;
    /**
     * Holds a MutableState in mode 0 and a Function0 in mode 1. invoke casts it back according to
     * the mode, so each constructor must pair with its own mode.
     */
    public final Object extra;
    public final o2.f1_2 state;

    public PointerGestureHandler(Function0 function0, o2.f1_2 valueState) {
        this.mode = 1;
        this.extra = function0;
        this.state = valueState;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        int i = this.mode;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        o2.f1_2 valueState = this.state;
        Object obj = this.extra;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ItemLabelLambda itemLabelLambda = new ItemLabelLambda(valueState, (MutableState) obj, 1);
                Object result = kb.ib_2.b(pointerInputScope, new z1_2(null, itemLabelLambda), continuation);
                // Any result other than COROUTINE_SUSPENDED becomes Unit, so the handler returns
                // either the suspension marker, letting the caller resume it later, or Unit once
                // the call has finished.
                if (result != suspended) {
                    result = unit;
                }
                if (result != suspended) {
                    return unit;
                }
                return result;
            default:
                // All three callbacks share valueState. ActionLambda with selector 4 also gets the
                // Function0, while ResetProgressAction with 0 and ActionLambda3 with 7 get only
                // the state.
                ActionLambda actionLambda = new ActionLambda(4, (Function0) obj, valueState);
                ResetProgressAction resetProgressAction = new ResetProgressAction(valueState, 0);
                ActionLambda3 actionLambda3 = new ActionLambda3(7, valueState);
                float f = g0_2.a;
                Object result2 = kb.ib_2.b(pointerInputScope, new c0_2(f_2.R, actionLambda3, actionLambda, resetProgressAction, null), continuation);
                if (result2 != suspended) {
                    result2 = unit;
                }
                if (result2 != suspended) {
                    return unit;
                }
                return result2;
        }
    }

    public PointerGestureHandler(o2.f1_2 valueState, MutableState mutableState) {
        this.mode = 0;
        this.state = valueState;
        this.extra = mutableState;
    }
}
