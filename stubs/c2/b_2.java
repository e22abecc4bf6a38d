// Stand-in for a minified name: c2.b_2, the localToScreen function reference the legacy text input
// adapter gives its request (node.localToScreen(matrix)), run as the library's own class
// AndroidLegacyPlatformTextInputServiceAdapter$startInput$2$1$request$1.
package c2;

import kotlin.jvm.functions.Function1;
import standin.compose.Hidden;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class b_2 implements Function1<Object, Object> {
    final Function1 real;

    public b_2(p_2 node) {
        this.real = (Function1) Hidden.make(
                "androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter$startInput$2$1$request$1",
                node.real);
    }

    /** (matrix) */
    @Override public Object invoke(Object matrix) { return real.invoke(matrix); }
}
