package app.ui3;

import o2.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call that replays its captured arguments into showSkeletonList.
 */
public final class SkeletonListCall implements Function2 {

    public final int count;
    public final boolean showAvatar;
    public final int changed;
    public final int defaults;

    /**
     * showAvatar comes last in the constructor but second in the call.
     */
    public SkeletonListCall(int count, int changed, int defaults, boolean showAvatar) {
        this.count = count;
        this.showAvatar = showAvatar;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object rawChanged) {
        // Bit 0 of changed is forced on. rawChanged is ignored.
        int updatedChanged = o2.y_2.G(this.changed | 1);
        UiComponents.showSkeletonList(this.count, this.showAvatar, ((Composer)composer), updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
