package app.chat.ui

import app.sticker.s8_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Written from its call in app.ui.screens.ChatUiLambda (case 2): a tapped reference to a message
 * that is not among the loaded ones is told in [snackbarHost]. Built in the coroutine-lambda form
 * `MissingMessageTask(snackbarHost, completion, kind)`; the continuation is not kept and the kind
 * numbers the lambda.
 */
class MissingMessageTask(
    private val snackbarHost: s8_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHost.real.showSnackbar("El mensaje ya no está en esta conversación")
    }
}
