/*
 * Passes the stored value to both e and f on the h3.i0 argument. Both variants do the same thing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetFloatsAction implements Function1 {
    public final int n;
    public final float value;

    public SetFloatsAction(int variant, float value) {
        this.n = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.n;
        h3.i0 layer = (h3.i0) obj;
        switch (variant) {
            case 0:
                float scale = this.value;
                // The same value goes to both calls; for example, 0.5 gives e(0.5) and f(0.5).
                layer.e(scale);
                layer.f(scale);
                break;
            default:
                float otherScale = this.value;
                layer.e(otherScale);
                layer.f(otherScale);
                break;
        }
        return Unit.INSTANCE;
    }
}
