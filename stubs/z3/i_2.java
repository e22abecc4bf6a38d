// Stand-in for a minified name: the node factory type () -> ComposeUiNode (kotlin Function0) under the
// name z3.i_2.
package z3;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public interface i_2 extends Function0<ComposeUiNode> {

    /** The factory as a z3.i_2: itself if it is one, else one that hands on to it. */
    static i_2 of(Function0<? extends ComposeUiNode> factory) {
        if (factory instanceof i_2) return (i_2) factory;
        return factory::invoke;
    }
}
