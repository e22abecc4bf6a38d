/*
 * Wraps a call to StateComposables.advanceStory as a no-argument function, so the four captured
 * references can be passed along later without arguments.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o2.f1_2;
import o2.g1_2;

public final class ActionInvoker implements Function0 {
    public final int n;
    public final y2.p_2 onTapCallback;
    public final Function0 onCancel;
    public final g1_2 onVoid;
    public final f1_2 storyId;

    public ActionInvoker(y2.p_2 mutableList, Function0 function0, g1_2 counterHolder, f1_2 audioPlayerControl, int variant) {
        this.n = variant;
        this.onTapCallback = mutableList;
        this.onCancel = function0;
        this.onVoid = counterHolder;
        this.storyId = audioPlayerControl;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the value in n does not change the outcome; any
        // value other than 0 also lands in default.
        switch (this.n) {
            case 0:
                StateComposables.advanceStory(this.onTapCallback, this.onCancel, this.onVoid, this.storyId);
                break;
            default:
                StateComposables.advanceStory(this.onTapCallback, this.onCancel, this.onVoid, this.storyId);
                break;
        }
        // The call's result is not used; the function always returns Unit.
        return Unit.INSTANCE;
    }
}
