/*
 * Stores the arguments of one UiComponents.showRefreshBox call so that call can be run later as a
 * two-argument function that receives the composer.
 */
package app.chat.ui;


import app.ui3.UiComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call that replays its captured arguments into UiComponents.showRefreshBox.
 */
public final class RefreshBoxScope implements Function2 {
    public final int changed;
    public final a3.q_2 modifier;
    public final Function0 onRefresh;
    public final w2.c_2 content;
    public final boolean refreshing;

    public RefreshBoxScope(int changed, a3.q_2 modifier, Function0 onRefresh, w2.c_2 content, boolean refreshing) {
        this.changed = changed;
        this.modifier = modifier;
        this.onRefresh = onRefresh;
        this.content = content;
        this.refreshing = refreshing;
    }

    /**
     * The first argument is cast to o2.r_2 and passed on as the composer. The stored flags are
     * widened by one bit, so a changed value of 4 is sent to o2.y_2.G as 5.
     */
    @Override
    public final Object invoke(Object composer, Object rawChanged) {
        // Bit 0 of changed is forced on. rawChanged is ignored.
        UiComponents.showRefreshBox(o2.y_2.G(this.changed | 1), this.modifier, this.onRefresh, (o2.r_2) composer, this.content, this.refreshing);
        return Unit.INSTANCE;
    }
}
