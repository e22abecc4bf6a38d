/*
 * Returns confirmed divided by total as a Float passed through ColorScheme.clamp with bounds 0 and
 * 1, e.g. 3 of 4 gives 0.75. The division is done in float, so a total of 0 yields Infinity, or
 * NaN when confirmed is also 0, before the clamp.
 */
package verification;

import app.support2.ColorScheme;

import kotlin.jvm.functions.Function0;

public final class ProgressFraction implements Function0 {
    public final int $confirmed;
    public final int $total;

    public ProgressFraction(int confirmed, int total) {
        this.$confirmed = confirmed;
        this.$total = total;
    }

    @Override // jg.Function0
    public final Object invoke() {
        return Float.valueOf(ColorScheme.clamp((float) this.$confirmed / this.$total, 0.0f, 1.0f));
    }
}
