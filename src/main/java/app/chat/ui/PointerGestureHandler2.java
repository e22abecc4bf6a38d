/*
 * Installs one of two tap detectors on a pointer input scope, chosen by the constructor used. Case
 * 0 turns each tap into a media seek through ChatActionHandler's case 0, giving it the player
 * state and both counters. Case 1 toggles zoom on a double tap and calls the stored callback on a
 * single tap. Both cases pass up the detector's suspension marker while it waits, and return Unit
 * once it finishes.
 */
package app.chat.ui;

import geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import gestures.TapGestures;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputScope;
import runtime.AudioPlayerControl;
import runtime.CounterHolder;
import o2.MutableState;
import androidx.compose.runtime.State;

public final class PointerGestureHandler2 implements PointerInputEventHandler {
    public final int caseId;
    public final State first;
    public final Object second;
    public final MutableState third;

    /**
     * The first counter scales the tap fraction into a seek position, and the second receives that
     * position.
     */
    public PointerGestureHandler2(MutableState mutableState, CounterHolder counterHolder, CounterHolder counterHolder2) {
        this.caseId = 0;
        this.first = counterHolder;
        this.second = counterHolder2;
        this.third = mutableState;
    }

    /**
     * The scale control goes in first, the single-tap callback in second and the offset state in
     * third.
     */
    public PointerGestureHandler2(AudioPlayerControl audioPlayerControl, MutableState mutableState, Function0 function0) {
        this.caseId = 1;
        this.first = audioPlayerControl;
        this.second = function0;
        this.third = mutableState;
    }

    @Override
    public final Object invoke(PointerInputScope viewModelScope, Continuation continuation) {
        Object result;
        switch (this.caseId) {
            case 0:
                result = TapGestures.detectDefault(viewModelScope, null, null, new ChatActionHandler(viewModelScope, this.third, (CounterHolder) this.first, (CounterHolder) this.second, 0), continuation, 7);
                // COROUTINE_SUSPENDED must be returned unchanged so the caller's continuation is
                // resumed when detection ends.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            default:
                // app/ui/screens/LambdaDispatcher.kt's kind 7, word for word (that file reads Recomposer's private members).
                AudioPlayerControl captured1 = (AudioPlayerControl) this.first;
                MutableState captured2 = this.third;
                Function1 lambdaDispatcher = p1 -> {
                    // Double tap toggles between normal and zoomed scale; leaving the zoom recentres.
                    AudioPlayerControl scale = captured1;
                    MutableState offset = captured2;
                    // A scale of 2.5 is above 1.2, so a double tap resets it to 1.0 and clears the
                    // offset; any scale at or below 1.2 jumps to 2.5.
                    if (scale.getFloatValue() > 1.2f) { scale.setFloatValue(1.0f); offset.setValue(Offset.Zero); }
                    else scale.setFloatValue(2.5f);
                    return Unit.INSTANCE;
                };
                // app/chat/ui/DispatchFunction.kt's kind 4, word for word (that file reads Recomposer's private members).
                Function0 w = (Function0) this.second;
                Function1 dispatchFunction = p1 -> {
                    // The captured lambda's result is discarded, and the branch returns Unit.
                    w.invoke();
                    return Unit.INSTANCE;
                };
                // The double-tap handler goes in the second argument and the single-tap handler in
                // the fourth.
                result = TapGestures.detectDefault(viewModelScope, lambdaDispatcher, null, dispatchFunction, continuation, 6);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
        }
    }
}
