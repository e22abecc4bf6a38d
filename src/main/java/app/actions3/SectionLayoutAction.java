/*
 * Callback that takes a composer as its first argument and renders KycScreensKt.CameraPreview with
 * the nine values captured at construction. The second argument is never read.
 */
package app.actions3;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SectionLayoutAction implements Function2 {
    public final boolean expanded;
    public final List items;
    public final Function1 onItemSelected;
    public final a3.q_2 style;
    public final Function1 onDismiss;
    public final List options;
    public final Function0 onRetry;
    /**
     * flags and defaultFlags become CameraPreview's last two int arguments.
     */
    public final int flags;
    public final int defaultFlags;

    public SectionLayoutAction(boolean expanded, List items, Function1 onItemSelected, a3.q_2 style, Function1 onDismiss, List options, Function0 onRetry, int flags, int defaultFlags) {
        this.expanded = expanded;
        this.items = items;
        this.onItemSelected = onItemSelected;
        this.style = style;
        this.onDismiss = onDismiss;
        this.options = options;
        this.onRetry = onRetry;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        o2.r_2 composer = (o2.r_2) p1;
        // Bit 0 is set on the stored flags before they go to o2.y_2.G, while defaultFlags goes
        // through untouched. For flags 6, G receives 7.
        int changed = o2.y_2.G(this.flags | 1);
        KycScreensKt.CameraPreview(this.expanded, this.items, this.onItemSelected, this.style, this.onDismiss, this.options, this.onRetry, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
