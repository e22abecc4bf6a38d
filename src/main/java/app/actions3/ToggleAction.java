/*
 * Callback that renders KycScreensKt.showStepHeader from the stored variant, key, enabled and
 * onChange, using the composer from its first argument.
 */
package app.actions3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ToggleAction implements Function2 {
    public final int variant;
    public final String key;
    public final boolean enabled;
    public final Function0 onChange;
    public final int flags;
    public final int defaultFlags;

    public ToggleAction(final int variant, final String key, final boolean enabled, final Function0 onChange, final int flags, final int defaultFlags) {
        this.variant = variant;
        this.key = key;
        this.enabled = enabled;
        this.onChange = onChange;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        o2.r_2 composer = (o2.r_2) p1;
        // flags gets bit 0 set before o2.y_2.G, defaultFlags is passed as given, and the second
        // argument is ignored.
        int changed = o2.y_2.G(this.flags | 1);
        KycScreensKt.showStepHeader(this.variant, this.key, this.enabled, this.onChange, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
