// Stand-in for a minified name: the composite-key-hash setter type (ComposeUiNode, Int) -> Unit (kotlin
// Function2) under the name z3.h_2.
package z3;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface h_2 extends Function2<ComposeUiNode, Integer, Unit> {

    /** The setter as a z3.h_2: itself if it is one, else one that hands on to it. */
    static h_2 of(Function2<? super ComposeUiNode, ? super Integer, Unit> setter) {
        if (setter instanceof h_2) return (h_2) setter;
        return setter::invoke;
    }
}
