package dragdrop

import app.actions.TargetSearchLambda
import app.chat.tasks.TaskNode
import app.support2.DragPositions
import app.support2.DropHitTest
import kotlin.jvm.internal.Ref
import vc.DragEventHolder
import z3.DragModifierElement
import z3.NodeMarker
import z3.NodeTraversal

/**
 * Tracks the child currently under the drag (activeChild) and a sibling that events fall back to
 * (nextSibling).
 */
class DragTargetNode : TaskNode(), DragModifierElement, NodeMarker {
    var activeChild: DragTargetNode? = null
    var nextSibling: DragTargetNode? = null
    var dragOffset: Long = 0L

    /**
     * A detached node keeps no references to other targets.
     */
    override fun onDetach() {
        nextSibling = null
        activeChild = null
    }

    fun hasCurrentTarget(): Boolean {
        // activeChild wins over nextSibling. The result is false when both are null.
        return activeChild?.hasCurrentTarget() ?: nextSibling?.hasCurrentTarget() ?: false
    }

    /**
     * Unlike hasCurrentTarget, nextSibling is preferred here.
     */
    fun dragEntered() {
        (nextSibling ?: activeChild)?.dragEntered()
    }

    /**
     * Both are notified, but only activeChild is cleared, so nextSibling survives an exit.
     */
    fun dragExited() {
        nextSibling?.dragExited()
        activeChild?.dragExited()
        activeChild = null
    }

    fun updateDropTarget(child: DragEventHolder) {
        // The target that received the previous event
        val target = activeChild

        // Reusing the previous target while the position is still inside it avoids searching the
        // subtree.
        val t: DragTargetNode? = if (target != null && DropHitTest.contains(target, DragPositions.positionOf(child))) {
            // The previous target is still under the drag position
            target
        } else {
            // Search the subtree only while attached
            val found: DragModifierElement? = if (!node.isAttached) {
                null
            } else {
                val result = Ref.ObjectRef<Any?>()
                // result stays null if the search stores nothing, which means no target.
                NodeTraversal.traverseDescendants(this, TargetSearchLambda(result, this, child, 3))
                result.element as DragModifierElement?
            }
            found as DragTargetNode?
        }

        // Check current target and prev target relationship
        when {
            // Current target is set, but the last active target is null, assume that we've
            // just entered onto this target, so we fire drag entered and dispatch the drag event
            t != null && target == null -> {
                // The new target is entered and gets the event before the sibling is exited.
                t.dragEntered(); t.updateDropTarget(child); nextSibling?.dragExited()
            }
            // Current target is not set, but the last active target is set, so use the sibling
            // as the target and fire drag exited on the previous active target
            t == null && target != null -> {
                nextSibling?.let {
                    it.dragEntered()
                    it.updateDropTarget(child)
                }
                target.dragExited()
            }
            // Both the last active target and the current target are set, but the two are mismatched
            t != target -> {
                t?.run {
                    dragEntered()
                    updateDropTarget(child)
                }
                target?.dragExited()
            }
            // The last active target and the current target are the same, so just dispatch the event to it
            t != null -> {
                t.updateDropTarget(child)
            }
            else -> nextSibling?.updateDropTarget(child)
        }
        // Updated only after dispatch, so every branch above compares against the previous target.
        activeChild = t
    }

    fun dragEnded() {
        (nextSibling ?: activeChild)?.dragEnded()
    }

    override fun traverseKey(): Any {
        return DragPosition.key
    }

    override fun onSizeChanged(size: Long) {
        dragOffset = size
    }
}
