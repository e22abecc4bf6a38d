// Stand-in for a minified name: androidx.compose.animation.TransitionData under the name l1.v0_2, made
// as v0_2(fade, slide, changeSize, scale, effects, defaults): holds the real TransitionData. This
// version has no hold parameter (false); the default mask keeps the library's positions, and every
// default is the library's (none of the parts, no hold, no effects).
package l1;

import androidx.compose.animation.ChangeSize;
import androidx.compose.animation.Fade;
import androidx.compose.animation.Scale;
import androidx.compose.animation.Slide;
import androidx.compose.animation.TransitionData;
import java.util.Collections;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class v0_2 {
    public final TransitionData real;

    public v0_2(Object fade, t0_2 slide, Object changeSize, Object scale, Object effects, int defaults) {
        this.real = new TransitionData(
                (defaults & 1) != 0 ? null : (Fade) fade,
                (defaults & 2) != 0 || slide == null ? null : slide.real,
                (defaults & 4) != 0 ? null : (ChangeSize) changeSize,
                (defaults & 8) != 0 ? null : (Scale) scale,
                false,
                (defaults & 32) != 0 || effects == null ? Collections.emptyMap() : (Map) effects);
    }
}
