// Stand-in for a made-up name: androidx.compose.animation.core.Animatable<Float> under the name
// app.animation.MessageSender (currentValue = value, moveTo = snapTo), over the m1.d_2 holder of the
// real Animatable that the drag handlers pass on.
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class MessageSender(val animatable: m1.d_2) {
    /** value. */
    fun currentValue(): Float = (animatable.d() as Number).toFloat()

    /** snapTo(targetValue). */
    @Suppress("UNCHECKED_CAST")
    suspend fun moveTo(targetValue: Float) {
        (animatable.real as Animatable<Float, AnimationVector1D>).snapTo(targetValue)
    }
}
