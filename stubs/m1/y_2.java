// Stand-in for a minified name: androidx.compose.animation.core.EasingKt under the name m1.y_2
// (c = LinearEasing).
package m1;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public final class y_2 {
    private y_2() {}

    /** LinearEasing. */
    public static final Easing c = EasingKt.getLinearEasing();
}
