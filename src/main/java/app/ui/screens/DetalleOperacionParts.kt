package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.support2.apiCall
import app.support2.errorMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * Parts of an operation's detail (DetalleOperacion.kt), written from their calls there.
 */

/** An operation's state and type as the wallet shows them (WalletScreens' statusColor, statusLabel, movementTypeLabel). */
internal object Defaults {
    fun estadoColor(estado: String?): Color = statusColor(estado)
    fun estadoTexto(estado: String?): String = statusLabel(estado)
    fun tipoTexto(tipo: String?): String = movementTypeLabel(tipo)
}

/**
 * The "Aceptar pago" button of a protected payment ([variant] 0): accepts operation [idPago] on the
 * server (aceptarPago) in [scope]; [procesando] is true while the call runs, [aceptado] turns true
 * when it succeeds, and [texto] gets the result's line (or the server's message on a failure).
 */
class SuggestionType(
    private val idPago: String,
    private val scope: CoroutineScope,
    private val procesando: MutableState<Boolean>,
    private val aceptado: MutableState<Boolean>,
    private val texto: MutableState<String>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        if (procesando.value) return
        procesando.value = true
        scope.launch {
            try {
                apiCall { aceptarPago(idPago) }
                aceptado.value = true
                texto.value = "Pago aceptado"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                texto.value = errorMessage(e)
            } finally {
                procesando.value = false
            }
        }
    }
}

/**
 * app.actions2.StateUpdater's navigation [variant] for the detail's [nav] (the app's navigator, a
 * w6.v_2), as a click.
 */
internal fun detalleNavAction(nav: NavController, variant: Int): () -> Unit =
    { app.actions2.StateUpdater(nav as w6.v_2, variant).invoke() }

/**
 * The reject (19) and cancel (20) buttons of a protected payment: they raise the detail's
 * confirmation flag [state]; the caller tells the two apart by the payment's direction.
 * (app.actions2.StateValueSetter writes "rechazar" / "cancelar" for these ids into a text state;
 * the detail's state is a Boolean.)
 */
@Suppress("UNUSED_PARAMETER")
internal fun detalleFlagAction(state: MutableState<Boolean>, id: Int): () -> Unit = { state.value = true }
