/*
 * Maps either a transition segment or an enter/exit state to a fade or scale animation value,
 * reading the data held by the given enter and exit transitions. invoke casts its single untyped
 * argument to the type its variant expects, so input of the wrong kind throws ClassCastException.
 * When a transition has no fade or scale data, the result falls back to DefaultAlphaAndScaleSpring
 * or to 1.0f.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.animation.transition

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import kotlin.jvm.internal.Lambda

/**
 * Picks the alpha/scale animation spec (variants 0 and 2) or the target
 * alpha/scale value (variants 1 and 3) from the enter and exit transitions.
 */
class TransitionSpecLambda(
    private val enter: EnterTransition,
    private val exit: ExitTransition,
    private val variant: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (variant) {
            0 -> {
                val segment = input as Transition.Segment<EnterExitState>
                // Entering (PreEnter to Visible) uses the enter fade spec and exiting (Visible to
                // PostExit) uses the exit fade spec; any other segment, such as a reversal, uses
                // the default spring.
                return if (with(segment) { EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible }) {
                    enter.data.fade?.animationSpec ?: DefaultAlphaAndScaleSpring
                } else if (with(segment) { EnterExitState.Visible isTransitioningTo EnterExitState.PostExit }) {
                    exit.data.fade?.animationSpec ?: DefaultAlphaAndScaleSpring
                } else {
                    DefaultAlphaAndScaleSpring
                }
            }
            1 -> {
                return when (input as EnterExitState) {
                    // Example: an enter fade starting at alpha 0.3 gives 0.3 in PreEnter and 1.0
                    // once Visible. Without a fade the value stays at 1.0, so nothing visibly
                    // changes.
                    EnterExitState.PreEnter -> enter.data.fade?.alpha ?: 1.0f
                    EnterExitState.Visible -> 1.0f
                    EnterExitState.PostExit -> exit.data.fade?.alpha ?: 1.0f
                }
            }
            2 -> {
                val segment = input as Transition.Segment<EnterExitState>
                return if (with(segment) { EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible }) {
                    enter.data.scale?.animationSpec ?: DefaultAlphaAndScaleSpring
                } else if (with(segment) { EnterExitState.Visible isTransitioningTo EnterExitState.PostExit }) {
                    exit.data.scale?.animationSpec ?: DefaultAlphaAndScaleSpring
                } else {
                    DefaultAlphaAndScaleSpring
                }
            }
            else -> {
                return when (input as EnterExitState) {
                    EnterExitState.PreEnter -> enter.data.scale?.scale ?: 1.0f
                    EnterExitState.Visible -> 1.0f
                    EnterExitState.PostExit -> exit.data.scale?.scale ?: 1.0f
                }
            }
        }
    }
}
