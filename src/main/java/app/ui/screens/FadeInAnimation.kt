package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/**
 * Snapping to 0 first makes every call restart from fully transparent, then fade in over 700 ms.
 */
suspend fun Animatable<Float, AnimationVector1D>.fadeIn0() { snapTo(0f); animateTo(1f, tween(700)) }

suspend fun Animatable<Float, AnimationVector1D>.springToZero1() { animateTo(0f, spring()) }

suspend fun Animatable<Float, AnimationVector1D>.springToZero2() { animateTo(0f, spring()) }

suspend fun Animatable<Float, AnimationVector1D>.springToZero3() { animateTo(0f, spring()) }

suspend fun Animatable<Float, AnimationVector1D>.springToZero4() { animateTo(0f, spring()) }

/**
 * No spec is passed, so Animatable's default animation spec applies.
 */
suspend fun Animatable<Float, AnimationVector1D>.animateToZero5() { animateTo(0f) }

suspend fun Animatable<Float, AnimationVector1D>.animateToZero6() { animateTo(0f) }

/**
 * One launched animation of [target]'s Animatable: [kind] picks which of the steps above runs
 * (0 fades in, 1 to 4 spring back to 0, 5 and 6 animate back to 0 with the default spec).
 */
class FadeInAnimation(
    private val target: m1.d_2,
    // The coroutine-lambda form its Java callers build; the continuation is not kept.
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val animatable = target.real as Animatable<Float, AnimationVector1D>
        when (kind) {
            0 -> animatable.fadeIn0()
            1 -> animatable.springToZero1()
            2 -> animatable.springToZero2()
            3 -> animatable.springToZero3()
            4 -> animatable.springToZero4()
            5 -> animatable.animateToZero5()
            else -> animatable.animateToZero6()
        }
    }
}
