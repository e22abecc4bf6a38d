package app.llamadas.ui

import com.galbelia.app.datos.Api
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import o2.MutableState
import kotlinx.coroutines.CoroutineScope

/** Requests the call list; unless [fromStart] is set, the value held in [cursorState] is sent along. */
fun callHistoryRequest(fromStart: Boolean, cursorState: MutableState<Long?>): suspend (Api) -> Any? = { api ->
    api.llamadas(if (fromStart) null else cursorState.value)
}

/** Animates [animatable] to 1 when [visible], otherwise to 0.8. */
fun scaleAnimation(
    animatable: Animatable<Float, *>,
    visible: Boolean,
    animationSpec: AnimationSpec<Float>,
): suspend CoroutineScope.() -> kotlin.Unit = {
    animatable.animateTo(if (visible) 1.0f else 0.8f, animationSpec)
}
