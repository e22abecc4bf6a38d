/*
 * Ends a recording by calling ChatComposablesKt.finishRecording with a recorder, the chat
 * callbacks, a counter state and four MutableStates. The mode decides only the final Boolean
 * argument.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function0;
import o2.MutableState;
import kotlin.Unit;

public final class ScreenUpdateAction implements Function0 {
    public final int mode;
    public final AudioRecorder recorder;
    public final ChatScreenCallbacks callbacks;
    /**
     * Passed on unchanged together with the other states; this class never reads or writes any of
     * them itself.
     */
    public final o2.g1_2 state;
    public final MutableState textState;
    public final MutableState dialogState;
    public final MutableState loadingState;
    public final MutableState enabledState;

    public ScreenUpdateAction(AudioRecorder audioRecorder, ChatScreenCallbacks chatScreenCallbacks, o2.g1_2 counterState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        // 0 passes false to finishRecording and any other value passes true. All other arguments
        // are the same in both cases.
        this.mode = i;
        this.recorder = audioRecorder;
        this.callbacks = chatScreenCallbacks;
        this.state = counterState;
        this.textState = mutableState;
        this.dialogState = mutableState2;
        this.loadingState = mutableState3;
        this.enabledState = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ChatComposablesKt.finishRecording(this.recorder, this.callbacks, this.state, this.textState, this.dialogState, this.loadingState, this.enabledState, false);
                break;
            default:
                ChatComposablesKt.finishRecording(this.recorder, this.callbacks, this.state, this.textState, this.dialogState, this.loadingState, this.enabledState, true);
                break;
        }
        return Unit.INSTANCE;
    }
}
