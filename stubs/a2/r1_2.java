// Stand-in for a minified name: a2.r1_2, statics of androidx.compose.foundation.text.CoreTextFieldKt
// (j = endInputSession(state), private in the library, reached by reflection).
package a2;

import standin.compose.Hidden;

public final class r1_2 {
    private r1_2() {}

    public static void j(v1_2 state) {
        Hidden.call("androidx.compose.foundation.text.CoreTextFieldKt", "endInputSession", null, state.real);
    }
}
