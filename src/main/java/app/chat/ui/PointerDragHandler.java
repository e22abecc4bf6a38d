/*
 * Pointer input handler that starts a VoiceRecordingCoroutine for a gesture unless busyState
 * already reads as set. It hands every captured value to that coroutine: both offsets, the view,
 * context, launcher, recorder, the counter and the four other states. The coroutine runs through
 * FlowHelpers.runWithContext on the pointer scope. The same busyState object is both checked here
 * and passed into the coroutine. counterState is the only state of type o2.g1_2.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.support2.FlowHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final o2.b1_2 busyState;
    public final float firstOffset;
    public final float secondOffset;
    public final View view;
    public final Context context;
    public final h.i_2 launcher;
    public final AudioRecorder audioRecorder;
    public final o2.b1_2 offsetState;
    public final o2.g1_2 counterState;
    public final o2.b1_2 progressState;
    public final o2.b1_2 finishedState;
    public final ChatScreenCallbacks callbacks;

    public PointerDragHandler(o2.b1_2 busyState, float firstOffset, float secondOffset, View view, Context context, h.i_2 launcher, AudioRecorder audioRecorder, o2.b1_2 offsetState, o2.g1_2 counterState, o2.b1_2 progressState, o2.b1_2 finishedState, ChatScreenCallbacks chatScreenCallbacks) {
        this.busyState = busyState;
        this.firstOffset = firstOffset;
        this.secondOffset = secondOffset;
        this.view = view;
        this.context = context;
        this.launcher = launcher;
        this.audioRecorder = audioRecorder;
        this.offsetState = offsetState;
        this.counterState = counterState;
        this.progressState = progressState;
        this.finishedState = finishedState;
        this.callbacks = chatScreenCallbacks;
    }

    @Override
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        // When busy, the handler returns Unit at once without touching the pointer scope, so this
        // call handles no gesture.
        if (!ChatComposablesKt.readFlag(this.busyState)) {
            ChatScreenCallbacks callbacks = this.callbacks;
            float firstOffset = this.firstOffset;
            float secondOffset = this.secondOffset;
            View view = this.view;
            Context context = this.context;
            h.i_2 launcher = this.launcher;
            AudioRecorder audioRecorder = this.audioRecorder;
            o2.b1_2 offsetState = this.offsetState;
            o2.g1_2 counterState = this.counterState;
            o2.b1_2 progressState = this.progressState;
            o2.b1_2 busyState = this.busyState;
            o2.b1_2 finishedState = this.finishedState;
            // The final null goes into the coroutine constructor as given. The caller's
            // continuation goes to runWithContext so that suspension passes through.
            Object result = FlowHelpers.runWithContext(pointerScope, new VoiceRecordingCoroutine(firstOffset, secondOffset, view, context, launcher, audioRecorder, offsetState, counterState, progressState, busyState, finishedState, callbacks, null), continuation);
            // Returning the COROUTINE_SUSPENDED marker tells the caller to suspend; any other
            // result means the work finished, and Unit is returned.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
