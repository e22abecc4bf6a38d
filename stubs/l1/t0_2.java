// Stand-in for a minified name: androidx.compose.animation.Slide under the name l1.t0_2, made as
// t0_2(slideOffset, animationSpec): holds the real Slide of those values.
package l1;

import androidx.compose.animation.Slide;
import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class t0_2 {
    public final Slide real;

    public t0_2(Function1 slideOffset, Object animationSpec) {
        this.real = new Slide(slideOffset, (FiniteAnimationSpec) m1.Specs.real(animationSpec));
    }
}
