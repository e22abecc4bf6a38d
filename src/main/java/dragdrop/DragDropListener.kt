/*
 * Routes Android drag events for a view to a tree of DragTargetNode instances rooted at
 * rootTarget, and returns whether the event counts as handled. Each DragEvent is wrapped once and
 * dispatched by its action code. The start and end actions walk the subtree with traversal
 * lambdas, while location, enter, exit and drop go to the root, which forwards them through its
 * active child and sibling links.
 */
package dragdrop

import app.actions.ClearLambda
import android.view.DragEvent
import android.view.View
import androidx.compose.ui.draganddrop.`AndroidDragAndDropManager$modifier$1`
import j1.TargetIterator
import j1.TargetSet
import kotlin.jvm.internal.Ref
import vc.DragEventHolder
import z3.NodeTraversal
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction as NodeTraversalResult

class DragDropListener : View.OnDragListener, DragEventHandler {
    val rootTarget = DragTargetNode().apply { dragOffset = 0L }
    val activeTargets = TargetSet(0)
    val dragModifier = `AndroidDragAndDropManager$modifier$1`(this)

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val dragEvent = DragEventHolder(13, event)
        val action = event.action
        val continueTraversal = NodeTraversalResult.ContinueTraversal
        val root = rootTarget
        var consumed = false
        // Action codes follow android.view.DragEvent: 1 started, 2 location, 3 drop, 4 ended, 5
        // entered, 6 exited. Any other code leaves consumed false.
        when (action) {
            1 -> {
                val acceptedTarget = Ref.BooleanRef()
                val reportOrder = DragTraversalLambda(dragEvent, root, acceptedTarget)
                // The root is checked first, and its descendants are walked only if the root's
                // result lets the traversal continue.
                if (reportOrder(root) == continueTraversal) NodeTraversal.traverseDescendants(root, reportOrder)
                consumed = acceptedTarget.element
                val traversal = TargetIterator(activeTargets)
                while (traversal.hasNext()) (traversal.next() as DragTargetNode).dragEnded()
            }

            3 -> consumed = root.hasCurrentTarget()
            2 -> root.updateDropTarget(dragEvent)
            5 -> root.dragEntered()
            6 -> root.dragExited()
            4 -> {
                val clearLambda = ClearLambda(10, dragEvent)
                if (clearLambda.invoke(root) == continueTraversal) NodeTraversal.traverseDescendants(root, clearLambda)
                activeTargets.clear()
            }
        }
        return consumed
    }
}
