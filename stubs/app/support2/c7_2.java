// Stand-in for a minified name: androidx.compose.ui.draw.ClipKt under the name app.support2.c7_2 (b =
// clip), the class kb.c7_2 is under another package.
package app.support2;

import a3.q_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

public final class c7_2 {
    private c7_2() {}

    /** Modifier.clip(shape). */
    public static q_2 b(Modifier modifier, Shape shape) {
        return q_2.of(ClipKt.clip(modifier, shape));
    }
}
