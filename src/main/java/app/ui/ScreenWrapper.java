/*
 * Calls StateComposables.showStateBadge with the stored count, style, ms and content, using the
 * composer from the first argument. The second argument is not used.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w2.c_2;

public final class ScreenWrapper implements Function2 {
    public final c_2 content;
    public final int flags;
    public final float ms;
    public final int n;
    public final int style;

    public ScreenWrapper(int count, int style, float ms, c_2 content, int flags) {
        this.n = count;
        this.style = style;
        this.ms = ms;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        o2.r_2 composer = (o2.r_2) obj;
        // The lowest bit is set in the stored flags before they pass through o2.y_2.G.
        StateComposables.showStateBadge(this.n, this.style, this.ms, this.content, composer, o2.y_2.G(this.flags | 1));
        return Unit.INSTANCE;
    }
}
