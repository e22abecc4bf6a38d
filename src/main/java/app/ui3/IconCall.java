/*
 * Deferred call of UiComponents.showShimmerBlock that keeps the size, modifier and spacing and
 * replays them with each supplied Composer.
 */
package app.ui3;

import o2.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconCall implements Function2 {

    public final float size;
    public final a3.q_2 modifier;
    public final float spacing;
    public final int changed;
    public final int defaults;

    public IconCall(float size, a3.q_2 modifier, float spacing, int changed, int defaults) {
        super();
        this.size = size;
        this.modifier = modifier;
        this.spacing = spacing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object rawChanged) {
        // rawChanged is not read; changed | 1 is what reaches o2.y_2.G, so 8 gives 9.
        UiComponents.showShimmerBlock(this.size, this.modifier, this.spacing, ((Composer)composer), o2.y_2.G(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
