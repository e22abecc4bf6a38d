// Stand-in for a made-up name: merged androidx.compose.ui.node facades (TraversableNodeKt
// traverseDescendants; SemanticsModifierNodeKt, LayoutModifierNodeKt, DrawModifierNodeKt invalidate*)
// under the name z3.NodeTraversal; each hands on to the real function.
package z3

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.invalidateDraw as realInvalidateDraw
import androidx.compose.ui.node.invalidateMeasurement as realInvalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics as realInvalidateSemantics
import androidx.compose.ui.node.traverseDescendants as realTraverseDescendants

object NodeTraversal {
    /** traverseDescendants(node, block): the descendants with the node's traverse key. */
    @JvmStatic fun <T : TraversableNode> traverseDescendants(node: T, block: (T) -> TraverseDescendantsAction) {
        node.realTraverseDescendants(block)
    }

    @JvmStatic fun invalidateSemantics(node: SemanticsModifierNode) = node.realInvalidateSemantics()
    @JvmStatic fun invalidateMeasurement(node: LayoutModifierNode) = node.realInvalidateMeasurement()
    @JvmStatic fun invalidateDraw(node: DrawModifierNode) = node.realInvalidateDraw()
}
