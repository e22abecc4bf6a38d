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
            val busqueda = CoroutineRunner.execute(
                ClearCodes(searchState, null, 0)) as Busqueda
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
            val habeas = CoroutineRunner.execute(
                ApiRequestCoroutine(searchState, resultState, null, 6)) as HabeasNuevo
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
