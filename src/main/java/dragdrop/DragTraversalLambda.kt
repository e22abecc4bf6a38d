/*
 * Packs several traversal and visitor callbacks into one class, choosing the behavior by caseIndex
 * and sharing a boolean flag with the caller. Case 0 prepares drag targets at the start of a
 * session. Case 1 inspects a status event's text, and case 2 combines the flag with an element's
 * enabled state. Any other index stops a traversal at the first active text target.
 */
package dragdrop

import app.status.StatusEvent
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import p1.TextMeasure
import t3.TextTraversalTarget
import vc.DragEventHolder
import w3.Checks
import z3.DragModifierElement
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction as NodeTraversalResult

/**
 * The flag belongs to the caller, which reads it after the traversal; caseIndex fixes the branch
 * for the whole life of the instance.
 */
class DragTraversalLambda(val acceptedFlag: Ref.BooleanRef, val caseIndex: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {

    // Only the flag is kept; the event and the target are not used.
    constructor(event: DragEventHolder, target: DragTargetNode, acceptedFlag: Ref.BooleanRef) :
        this(acceptedFlag, 0)

    override fun invoke(param1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val target = param1 as DragTargetNode
                // Detached targets are skipped together with their subtrees. Attached targets have
                // nextSibling cleared so the session starts with no leftover link, and an error is
                // reported first if one was still set.
                return if (!target.isAttached) {
                    NodeTraversalResult.SkipSubtreeAndContinueTraversal
                } else {
                    if (target.nextSibling != null) {
                        Checks.reportError(
                            "DragAndDropTarget self reference must be null at the start of a drag and drop session"
                        )
                    }
                    target.nextSibling = null
                    acceptedFlag.element = acceptedFlag.element
                    NodeTraversalResult.ContinueTraversal
                }
            }

            1 -> {
                val statusEvent = param1 as StatusEvent
                if (statusEvent.content.value.annotated.text.length > 0) {
                    acceptedFlag.element = false
                }
                return Unit
            }

            2 -> {
                val cancelation = param1 as DragModifierElement
                var accepted = acceptedFlag.element
                if (!accepted) {
                    // Once the flag is true it stays true and the element is not consulted. The
                    // result is the negated flag, so an enabled element sets the flag to true and
                    // the callback returns false.
                    accepted = (cancelation as TextMeasure).isEnabled
                }
                acceptedFlag.element = accepted
                return !accepted
            }

            else -> {
                // The first active target clears the flag and cancels the whole walk; inactive
                // targets let it continue.
                return if ((param1 as TextTraversalTarget).isActive) {
                    acceptedFlag.element = false
                    NodeTraversalResult.CancelTraversal
                } else {
                    NodeTraversalResult.ContinueTraversal
                }
            }
        }
    }
}
