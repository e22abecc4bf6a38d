package app.ui3;

import o2.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call that replays its captured arguments into showStepIndicator.
 */
public final class SpacerCall implements Function2 {

    public final int step;
    public final boolean active;
    public final int changed;
    public final int defaults;

    /**
     * active comes last in the constructor but second in the call.
     */
    public SpacerCall(int step, int changed, int defaults, boolean active) {
        this.step = step;
        this.active = active;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object rawChanged) {
        // Bit 0 of changed is forced on. rawChanged is ignored.
        int updatedChanged = o2.y_2.G(this.changed | 1);
        UiComponents.showSkeletonList(this.step, this.active, ((Composer)composer), updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
