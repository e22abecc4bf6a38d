// Stand-in for a minified name: androidx.compose.ui.node.LayoutNode.Companion under the name z3.k_2
// (O = its node constructor, the one ComposeUiNode.Constructor gives).
package z3;

import androidx.compose.ui.node.ComposeUiNode;

public final class k_2 {
    private k_2() {}

    /** LayoutNode.Constructor (public as ComposeUiNode.Constructor). */
    public static final i_2 O = i_2.of(ComposeUiNode.Companion.getConstructor());
}
