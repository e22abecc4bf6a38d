// Stand-in for a made-up name: androidx.compose.animation's enter and exit transitions under the name
// app.transitions.TransitionSpecs (enterFirst = scaleIn, enterSecond = fadeIn, exitFirst = scaleOut,
// exitSecond = fadeOut; an animation spec and the default mask where the caller gives them, bit 0 =
// the spec), each held with combine = plus, as an AnimatedContent's `(fadeIn() + scaleIn())
// togetherWith (fadeOut() + scaleOut())` has them.
package app.transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut

@Suppress("UNCHECKED_CAST")
object TransitionSpecs {
    /** An enter transition; combine = plus. */
    class Enter(@JvmField val real: EnterTransition) {
        fun combine(other: Enter): EnterTransition = real + other.real
    }

    /** An exit transition; combine = plus. */
    class Exit(@JvmField val real: ExitTransition) {
        fun combine(other: Exit): ExitTransition = real + other.real
    }

    /** scaleIn(animationSpec), the library's default spec where the mask's bit 0 is set. */
    @JvmStatic
    fun enterFirst(animationSpec: Any?, defaults: Int): Enter = Enter(
        if (defaults and 1 != 0) scaleIn() else scaleIn(m1.Specs.real(animationSpec) as FiniteAnimationSpec<Float>),
    )

    /** fadeIn(animationSpec) with the default mask, as l1.f0_2.c. */
    @JvmStatic
    fun enterSecond(animationSpec: Any?, defaults: Int): Enter = Enter(l1.f0_2.c(animationSpec, defaults))

    /** scaleOut(). */
    @JvmStatic
    fun exitFirst(): Exit = Exit(scaleOut())

    /** fadeOut(animationSpec) with the default mask, as l1.f0_2.d. */
    @JvmStatic
    fun exitSecond(animationSpec: Any?, defaults: Int): Exit = Exit(l1.f0_2.d(animationSpec, defaults))
}
