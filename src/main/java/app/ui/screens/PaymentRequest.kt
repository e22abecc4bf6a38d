/*
 * Searches for payers as the user types and sends a payment request built from form state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.support2.apiCall
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.UsuarioEncontrado
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

suspend fun searchPayers(query: String, results: MutableState<List<UsuarioEncontrado>>) {
    val term = query.trim()
    // Shorter terms clear results without any request. For example, " ab " trims to 2 characters.
    if (term.length < 4) {
        results.value = emptyList()
        return
    }
    // Debounce typing before querying the server.
    delay(500)
    results.value = try {
        apiCall { api -> api.buscarUsuariosPorUsuario(term) }.data.orEmpty().take(3)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        emptyList()
    }
}

/**
 * A blank message is sent as null.
 */
suspend fun Api.requestPayment(amount: String, payer: MutableState<UsuarioEncontrado?>, activo: MutableState<String?>, mensaje: MutableState<String>) =
    solicitarPago(mapOf("pagador_uuid" to payer.value?.uuid, "activo" to activo.value, "monto" to amount, "mensaje" to mensaje.value.takeIf { it.isNotBlank() }))
