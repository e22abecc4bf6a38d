package app.chat.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.ui.screens.LambdaDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import gestures.TapGestures;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import pointer.ViewModelScope;
import runtime.AudioPlayerControl;
import runtime.CounterHolder;
import runtime.MutableState;
import snapshots.SnapshotState;

/**
 * caseId 0 seeks on tap and caseId 1 forwards to the dispatch function. The second constructor
 * stores the state in third, the same slot the first one uses.
 */
public final class PointerGestureHandler2 implements PointerInputEventHandler {
    public final int caseId;
    public final SnapshotState first;
    public final Object second;
    public final MutableState third;

    public PointerGestureHandler2(MutableState mutableState, CounterHolder counterHolder, CounterHolder counterHolder2) {
        this.caseId = 0;
        this.first = counterHolder;
        this.second = counterHolder2;
        this.third = mutableState;
    }

    public PointerGestureHandler2(AudioPlayerControl audioPlayerControl, MutableState mutableState, Function0 function0) {
        this.caseId = 1;
        this.first = audioPlayerControl;
        this.second = function0;
        this.third = mutableState;
    }

    @Override
    public final Object invoke(ViewModelScope viewModelScope, Continuation continuation) {
        Object result;
        switch (this.caseId) {
            case 0:
                // Each tap offset goes to ChatActionHandler case 0, which needs the scope, the
                // player state and both counters in this order.
                result = TapGestures.detectDefault(viewModelScope, null, null, new ChatActionHandler(viewModelScope, this.third, (CounterHolder) this.first, (CounterHolder) this.second, 0), continuation, 7);
                // If detection suspends, the suspension marker must be passed back unchanged.
                // Otherwise the call has finished and Unit is returned.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            default:
                result = TapGestures.detectDefault(viewModelScope, new LambdaDispatcher(7, (AudioPlayerControl) this.first, this.third), null, new DispatchFunction(4, (Function0) this.second), continuation, 6);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
        }
    }
}
