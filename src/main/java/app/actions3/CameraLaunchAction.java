/*
 * Starts a camera permission request with a completion action chosen by variant. Variant 0 builds
 * a SetTextAction with "selfie" and pendingState, and any other value builds a StateResetAction on
 * pendingState. Either one goes to KycScreensKt.requestCameraPermission with the stored context,
 * launchers and resultLauncher.
 */
package app.actions3;

import android.content.Context;

import app.ui.screens.SetTextAction;

import kotlin.jvm.functions.Function0;

import o2.b1_2;

import kotlin.Unit;

public final class CameraLaunchAction implements Function0 {
    public final int variant;
    public final b1_2 pendingState;
    public final Context context;
    public final Function0[] launchers;
    public final h.i_2 resultLauncher;

    public CameraLaunchAction(b1_2 pendingState, Context context, Function0[] launchers, h.i_2 resultLauncher, int switchingField) {
        this.variant = switchingField;
        this.pendingState = pendingState;
        this.context = context;
        this.launchers = launchers;
        this.resultLauncher = resultLauncher;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched explicitly, so every other variant value falls to the default branch
        // and gets the reset action.
        switch (this.variant) {
            case 0: {
                SetTextAction action = new SetTextAction("selfie", this.pendingState, 9);
                KycScreensKt.requestCameraPermission(this.context, this.launchers, this.resultLauncher, action);
                break;
            }
            default: {
                StateResetAction action = new StateResetAction(this.pendingState, 15);
                KycScreensKt.requestCameraPermission(this.context, this.launchers, this.resultLauncher, action);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
