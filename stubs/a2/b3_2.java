// Stand-in for a minified name: androidx.compose.foundation.text.TextLayoutResultProxy under the name
// a2.b3_2 (holds the real proxy; a = its TextLayoutResult, as the nested Result: a = layoutInput,
// b(offset) = getBoundingBox; the nested Input: a = the text as j4.g_2).
package a2;

import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutInput;
import androidx.compose.ui.text.TextLayoutResult;

public final class b3_2 {
    public final TextLayoutResultProxy real;

    public b3_2(TextLayoutResultProxy real) { this.real = real; }

    /** proxy.value */
    public Result getA() { return new Result(real.getValue()); }

    /** androidx.compose.ui.text.TextLayoutResult */
    public static final class Result {
        public final TextLayoutResult real;

        Result(TextLayoutResult real) { this.real = real; }

        public Input getA() { return new Input(real.getLayoutInput()); }

        public Rect b(int offset) { return real.getBoundingBox(offset); }
    }

    /** androidx.compose.ui.text.TextLayoutInput */
    public static final class Input {
        public final TextLayoutInput real;

        Input(TextLayoutInput real) { this.real = real; }

        public j4.g_2 getA() { return new j4.g_2(real.getText()); }
    }
}
