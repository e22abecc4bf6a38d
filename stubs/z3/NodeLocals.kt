// Stand-in for a made-up name: androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt under the
// name z3.NodeLocals (currentValueOf(node, local)).
package z3

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf as realCurrentValueOf

object NodeLocals {
    @JvmStatic fun <T> currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T =
        node.realCurrentValueOf(local)
}
