// Stand-in for a minified name: androidx.compose.ui.draw.ClipKt under the name kb.c7_2 (b = clip), which
// R8 merged with a static icon cache field (a).
package kb;

import a3.q_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

public final class c7_2 {
    private c7_2() {}

    /** A cached icon (the vector built on first use by its caller). */
    public static n3.f_2 a;

    /** Modifier.clip(shape). */
    public static q_2 b(Modifier modifier, Shape shape) {
        return q_2.of(ClipKt.clip(modifier, shape));
    }
}
