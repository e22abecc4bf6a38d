package app.ui.screens

import com.galbelia.app.datos.Busqueda
import com.galbelia.app.datos.HabeasNuevo
import com.galbelia.app.datos.UsuarioEncontrado
import app.actions2.ApiRequestCoroutine
import app.support2.CoroutineRunner

/**
 * Runs one of two lookups and reports the outcome through [onResult].
 * Variant 0 searches for a user, any other variant submits a habeas request.
 * Errors end up in [messageState]; [loadingState] is always reset.
 */
suspend fun userLookupSuspend(
    variant: Int,
    onResult: (Any?) -> Unit,
    searchState: o2.b1_2<String>,
    resultState: o2.b1_2<UsuarioEncontrado?>,
    messageState: o2.b1_2<String?>,
    loadingState: o2.b1_2<Boolean>,
) {
    try {
        if (variant == 0) {
            // If the result is not a Busqueda, the cast throws inside the try, so the catch below
            // reports it like any other failure.
            val busqueda = CoroutineRunner.execute { api ->
                ApiCallCoroutine(searchState, null, 0).invoke(api)
            } as Busqueda
            // encontrado is nullable, so only an explicit true keeps usuario; false or null clears
            // any earlier result.
            resultState.value = if (busqueda.encontrado == true) busqueda.usuario else null
            val value = resultState.value
            if (value == null) {
                messageState.value = "No se encontro a nadie con esos datos"
            }
            // onResult receives null when nothing was found, after the message is already set.
            onResult(value)
        } else {
            // Here the two states carry the request's tipo and descripcion.
            @Suppress("UNCHECKED_CAST")
            val habeas = CoroutineRunner.execute { api ->
                ApiRequestCoroutine().habeas(api, searchState, resultState as o2.b1_2<String>)
            } as HabeasNuevo
            val radicado = habeas.radicado
            // A missing radicado is passed on as an empty string, so this branch never hands null
            // to onResult.
            onResult(radicado ?: "")
        }
    } catch (e: Exception) {
        messageState.value = CoroutineRunner.errorMessage(e)
    } finally {
        // Runs after success and after a caught error alike.
        loadingState.value = false
    }
}

/**
 * The coroutine-lambda form its callers launch (`UserLookupSuspend(onResult, searchState,
 * resultState, messageState, loadingState, null, variant)`): runs [userLookupSuspend]; the
 * continuation is not kept.
 */
class UserLookupSuspend(
    private val onResult: (Any?) -> Any?,
    private val searchState: o2.b1_2<String>,
    private val resultState: o2.b1_2<UsuarioEncontrado?>,
    private val messageState: o2.b1_2<String?>,
    private val loadingState: o2.b1_2<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val variant: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        userLookupSuspend(
            variant, { onResult(it) }, searchState, resultState, messageState, loadingState,
        )
}
