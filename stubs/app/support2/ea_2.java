// Stand-in for a minified name: androidx.compose.foundation.BorderKt under the name app.support2.ea_2,
// the same as kb.ea_2 (a = border(width, color, shape)).
package app.support2;

import a3.q_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ea_2 {
    private ea_2() {}

    /** border(width, color, shape). */
    public static q_2 a(Modifier modifier, float width, long color, Shape shape) {
        return kb.ea_2.a(modifier, width, color, shape);
    }
}
