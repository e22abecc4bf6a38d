/*
 * Wraps one of two actions on a captured f1_2. Variant 0 sets its value to 0 through g and returns
 * Unit; any other variant returns the result of e() directly.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o2.f1_2;

public final class ResetProgressAction implements Function0 {
    public final int n;
    public final f1_2 progress$delegate;

    public ResetProgressAction(f1_2 audioPlayerControl, int variant) {
        this.n = variant;
        this.progress$delegate = audioPlayerControl;
    }

    @Override
    public final Object invoke() {
        int variant = this.n;
        f1_2 audioPlayerControl = this.progress$delegate;
        switch (variant) {
            case 0:
                List colorPalette = StateComposables.colorPalette;
                audioPlayerControl.g(0.0f);
                return Unit.INSTANCE;
            default:
                // This branch returns the value from e() itself, not Unit.
                return audioPlayerControl.e();
        }
    }
}
