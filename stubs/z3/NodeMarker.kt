// Stand-in for a made-up name: androidx.compose.ui.node.LayoutAwareModifierNode under the name
// z3.NodeMarker, as the drag-and-drop target nodes implement it: onSizeChanged(size) is their
// onRemeasured, the IntSize packed.
package z3

import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.unit.IntSize

interface NodeMarker : LayoutAwareModifierNode {
    fun onSizeChanged(size: Long)

    override fun onRemeasured(size: IntSize) = onSizeChanged(size.packedValue)
}
