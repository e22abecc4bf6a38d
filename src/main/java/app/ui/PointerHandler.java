/*
 * Handles pointer input by passing the scope to p1.y1_2.d, along with a LazyValue over the current
 * page index and a ChatScreenLambda2 that holds the remaining captured state. The result of that
 * call decides whether the handler suspends or finishes with Unit. Eight references are captured,
 * and all of them are read on every pointer session.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.chat.ui.ChatScreenLambda2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import o2.b1_2;
import o2.f1_2;
import o2.g1_2;

public final class PointerHandler implements PointerInputEventHandler {
    public final b1_2 $storyProgressVersion$delegate;
    public final f3.i_2 $this_awaitTapWithLongPress;
    public final b1_2 currentPageIndex$delegate;
    public final Function0 onTapCallback;
    public final g1_2 onVoidCallback;
    public final f1_2 storyId$delegate;
    public final y2.p_2 tapWaitPolicy;
    public final Function0 voiceOptional;

    /**
     * Arguments arrive in a different order from the fields. The first b1_2 becomes
     * currentPageIndex$delegate, the third becomes $storyProgressVersion$delegate, the y2.p_2
     * becomes tapWaitPolicy, and the last Function0 becomes voiceOptional.
     */
    public PointerHandler(b1_2 mutableState, f3.i_2 awaitTapWithLongPress, b1_2 progressState, Function0 function0, g1_2 counterHolder, f1_2 audioPlayerControl, y2.p_2 mutableList, Function0 voiceAction) {
        this.$this_awaitTapWithLongPress = awaitTapWithLongPress;
        this.$storyProgressVersion$delegate = progressState;
        this.tapWaitPolicy = mutableList;
        this.voiceOptional = voiceAction;
        this.onVoidCallback = counterHolder;
        this.onTapCallback = function0;
        this.currentPageIndex$delegate = mutableState;
        this.storyId$delegate = audioPlayerControl;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // Only currentPageIndex$delegate goes into LazyValue. The scope,
        // $this_awaitTapWithLongPress and the other six fields go to ChatScreenLambda2 in this
        // exact order, and the trailing 3 is passed through unchanged.
        Object result = p1.y1_2.d(pointerInputScope, null, new LazyValue(this.currentPageIndex$delegate, null), new ChatScreenLambda2(this.$this_awaitTapWithLongPress, pointerInputScope, this.$storyProgressVersion$delegate, this.onTapCallback, this.onVoidCallback, this.storyId$delegate, this.tapWaitPolicy, this.voiceOptional), continuation, 3);
        // The suspension marker is returned unchanged so the coroutine can be resumed. Any other
        // result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
