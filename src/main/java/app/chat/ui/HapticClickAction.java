/*
 * Wraps an action so that a tick of haptic feedback on the captured view plays just before the
 * action runs.
 */
package app.chat.ui;

import android.view.HapticFeedbackConstants;
import android.view.View;

import app.ui3.UiComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HapticClickAction implements Function0 {
    public final int variant;
    public final View view;
    public final Function0 action;

    public HapticClickAction(View view, Function0 action, int variant) {
        this.variant = variant;
        this.view = view;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Variant 0 goes through the shared UiComponents helper. Every other variant calls the
        // view's performHapticFeedback with CLOCK_TICK directly; cases 1 and default are
        // identical.
        switch (this.variant) {
            case 0:
                UiComponents.performTickHaptic(this.view);
                // Feedback comes first, so it has already played if the action throws. The
                // action's own result is discarded in favour of Unit.
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
