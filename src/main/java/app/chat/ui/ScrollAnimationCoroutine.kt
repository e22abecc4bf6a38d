package app.chat.ui

import androidx.compose.foundation.gestures.panBy
import androidx.compose.ui.geometry.Offset
import app.animation.MessageSender
import app.gestures.GesturesModifierNode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun animateSendValue(
    anim: MessageSender,
    shimmerTranslationX: Float,
    sendValue: Float
) {
    // The translation is damped to 60%, then clamped to 0..1.3 × sendValue. With sendValue 100,
    // the cap is 130.
    val newValue = anim.currentValue() + shimmerTranslationX * 0.6f
    anim.moveTo(newValue.coerceIn(0f, sendValue * 1.3f))

}


suspend fun animateDragValue(anim: MessageSender, dragAmount: Float, verticalValue: Float) {
    val newValue = anim.currentValue() + dragAmount
    // The clamp is symmetric, so with verticalValue 50 the range is -70..70.
    anim.moveTo(newValue.coerceIn(-verticalValue * 1.4f, verticalValue * 1.4f))
}

suspend fun animateScrollOffset(
    gesturesModifier: GesturesModifierNode,
    swipeProgress: Float,
    verticalValue: Float,
) {
    val dx = Offset(swipeProgress, verticalValue)
    gesturesModifier.transformState.panBy(dx)
}

/**
 * The drag step launched for each horizontal drag event: kind 0 (a message bubble's reply swipe)
 * runs [animateSendValue], any other kind [animateDragValue], on [target] with [amount] and
 * [threshold].
 */
class ScrollAnimationCoroutine(
    private val target: m1.d_2,
    private val amount: Float,
    private val threshold: Float,
    // The coroutine-lambda form its Java caller builds; the continuation is not kept.
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> animateSendValue(MessageSender(target), amount, threshold)
            else -> animateDragValue(MessageSender(target), amount, threshold)
        }
    }
}
