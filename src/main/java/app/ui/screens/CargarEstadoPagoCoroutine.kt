/*
 * Fills the send-payment screen's state holders from the API, as a suspending call. Balances come
 * first and set the available coins and a default asset. The payee list loads only when no
 * recipient is set. Then an optional pending payment, payment request and scheduled payment each
 * preload their fields, in that order, so a later source overwrites the asset, amount and
 * protected flag set by an earlier one. Any exception stops the remaining steps, keeps what was
 * already written and shows an error message.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.support2.apiCall as llamarApi
import app.support2.errorMessage as mensajeApp
import app.ui3.SendRequest
import com.galbelia.app.datos.ActivoRed
import com.galbelia.app.datos.Lista
import com.galbelia.app.datos.PagoPreparado
import com.galbelia.app.datos.Programado
import com.galbelia.app.datos.Saldo
import com.galbelia.app.datos.SolicitudPago

private suspend fun cargarEstadoPago(
    uiState: SendRequest,
    pagoUuid: String?,
    solicitudUuid: String?,
    saldosState: MutableState<List<Saldo>>,
    monedasDisponibles: MutableState<List<String>>,
    activoSeleccionado: MutableState<String?>,
    mensajeError: MutableState<String?>,
    destinatarioState: MutableState<String?>,
    listaPagos: MutableState<List<PagoPreparado>>,
    pagoPreparado: MutableState<PagoPreparado?>,
    montoState: MutableState<String>,
    notaState: MutableState<String>,
    tipoProtegidoState: MutableState<Boolean>,
    solicitudSeleccionada: MutableState<SolicitudPago?>,
    programadoSeleccionado: MutableState<Programado?>
) {
    try {
        // 1) monedas con saldo; si no hay ninguna, todos los activos de la red
        val respuestaSaldos: Lista<Saldo> = llamarApi { it.saldos() }
        // Null data is treated as an empty list, so later steps never see null.
        saldosState.value = respuestaSaldos.data ?: emptyList()
        val saldosConBalance = saldosState.value.mapNotNull { it.activo }
        // Example: if every balance has a null asset, the list is empty, so the network's asset
        // list is fetched and deduplicated instead.
        val activosDesdeSaldos =
            if (saldosConBalance.isNotEmpty()) {
                saldosConBalance
            } else {
                val activos: Lista<ActivoRed> = llamarApi { it.activos() }
                (activos.data ?: emptyList()).mapNotNull { it.activo }
                    .distinct()
            }

        monedasDisponibles.value = activosDesdeSaldos

        // preferir el activo pedido si esta en la billetera
        val activoPedido = uiState.activo
        // Example: if the coins are ["A","B"] and "C" is requested, the selection falls back to
        // "A"; with no coins it becomes null.
        activoSeleccionado.value =
            activoPedido?.takeIf { it in monedasDisponibles.value } ?: monedasDisponibles.value.firstOrNull()
        // avisa si la moneda pedida no esta entre las disponibles
        if (activoPedido != null && activoPedido !in monedasDisponibles.value) {
            mensajeError.value = "Le piden $activoPedido, pero no tiene esa moneda en su billetera."
        }

        // 1b) destinatario: si no hay uno, cargar la lista para elegir a quien se le paga
        if (destinatarioState.value == null) {
            // A failure here yields an empty list instead of reaching the outer catch, so loading
            // continues.
            listaPagos.value =
                runCatching { llamarApi { it.pagosPreparados() }.data ?: emptyList() }.getOrDefault(emptyList())
        }

        // 2) si vino por un pago preparado, cargarlo y precargar todo
        if (pagoUuid != null) {
            // The list is fetched again here, independently of the payee list loaded above.
            val respuestaPagos: Lista<PagoPreparado> = llamarApi { it.pagosPreparados() }
            val pendiente = (respuestaPagos.data ?: emptyList())
                .firstOrNull { it.uuid == pagoUuid && it.estado == "preparado" }
            pagoPreparado.value = pendiente
            if (pendiente != null) {
                activoSeleccionado.value = pendiente.activo
                // Trailing zeros are stripped only when there is a dot: "12.500" becomes "12.5",
                // "10.00" becomes "10", and "100" stays "100".
                montoState.value = pendiente.monto?.let {
                    if (it.contains('.')) it.trimEnd('0').trimEnd('.') else it
                } ?: ""
                notaState.value = pendiente.nota ?: ""
                // todo lo que no sea transferencia_directa se trata como protegido
                tipoProtegidoState.value = pendiente.tipoOperacion != "transferencia_directa"
            } else {
                // This message replaces the one about a missing coin if both apply.
                mensajeError.value = "Ese pago ya no esta pendiente (vencio, se cancelo o ya se pago)."
            }
        }
        // 2b) si vino por una solicitud de pago, precargar activo y monto
        if (solicitudUuid != null) {
            val respuestaSolicitudes: Lista<SolicitudPago> = llamarApi { it.solicitudes() }
            val solicitud = (respuestaSolicitudes.data ?: emptyList())
                .firstOrNull { it.uuid == solicitudUuid }
            solicitudSeleccionada.value = solicitud
            if (solicitud != null) {
                // This overrides any asset preloaded from a pending payment, without checking it
                // against the available coins.
                activoSeleccionado.value = solicitud.activo
                montoState.value = solicitud.monto ?: ""
                // Unlike the pending-payment rule, only the exact value "transferencia_protegida"
                // counts as protected here; any other value, including null, clears the flag.
                tipoProtegidoState.value = solicitud.tipoOperacion == "transferencia_protegida"
            }
        }

        // 2c) si vino por un pago programado, precargar destinatario, activo y monto
        if (uiState.programado != null) {
            val respuestaProgramados: Lista<Programado> = llamarApi { it.programados() }
            val programado = (respuestaProgramados.data ?: emptyList())
                .firstOrNull { it.uuid == uiState.programado && it.estado == "activo" }
            programadoSeleccionado.value = programado
            if (programado != null) {
                // This runs after the payee-list check, so the list stays loaded even once a
                // recipient is set here.
                destinatarioState.value = programado.destinatarioTorokey
                activoSeleccionado.value = programado.activo
                montoState.value = programado.monto?.let {
                    if (it.contains('.')) it.trimEnd('0').trimEnd('.') else it
                } ?: ""
                notaState.value = programado.nota ?: ""
                tipoProtegidoState.value = programado.tipoOperacion == "transferencia_protegida"
            } else {
                mensajeError.value = "Ese pago programado ya no esta activo."
            }
        }
    } catch (e: Exception) {
        // Fields set before the failing call keep their new values; only the error message is
        // added.
        mensajeError.value = mensajeApp(e)
    }
}
