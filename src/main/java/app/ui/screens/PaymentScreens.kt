/*
 * Screens for scheduled payments, the user's QR code, the spending summary and bill splitting,
 * plus the server action that changes one scheduled payment. Each composable keeps its state in
 * remembered MutableStates, loads server data in a LaunchedEffect, and passes those states to a
 * content composable that reads and writes them. On the scheduled-payments screen, a Programado
 * placed in the selection state opens a dialog. Each of its buttons builds a
 * ProgramadoActionLambda with a numbered kind, sharing the same list, error and selection states.
 * deleteScheduledPayment writes its outcome back into a list state and an error state of that
 * kind.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material3.AlertDialog
import app.support2.CoroutineRunner
import app.ui3.ItemComposables
import app.ui3.SessionManager
import app.ui3.ScheduledNew
import com.galbelia.app.datos.ChatDetalle
import com.galbelia.app.datos.Miembro
import com.galbelia.app.datos.ResumenGastos
import com.galbelia.app.datos.Saldo
import com.galbelia.app.datos.UsuarioEncontrado
import com.journeyapps.barcodescanner.ScanContract
import common.AppScaffold
import componentes.ErrorText
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import nav.AppNavigator
import standin.compose.StateRef
import app.support2.apiCall
import app.support2.errorMessage
import com.galbelia.app.datos.Programado
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The scheduled payments' actions as the decompiled screens call them (`PaymentScreens.xxx`).
 * Written from ProgramadoActionLambda's call, in the form of ActionLambdaSlot (the same action).
 */
object PaymentScreens {
    /**
     * Sends [accion] ("cancelar", "pausar", "reanudar" ...) for [programado] to the server
     * (actualizarProgramado); [list] then takes the server's list of scheduled payments, and a
     * failure's message goes to [error].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun deleteScheduledPayment(scope: ug.w_2, list: o2.b1_2<*>, error: o2.b1_2<*>, programado: Programado, accion: String) {
        // A scheduled payment without a uuid returns before anything is launched, so neither the
        // list nor the error state changes.
        val uuid = programado.uuid ?: return
        scope.launch {
            try {
                // A null data in the reply becomes an empty list, so the list state never takes a
                // null from a successful call.
                val lista = apiCall { it.actualizarProgramado(uuid, mapOf("accion" to accion)) }
                (list as MutableState<Any?>).value = lista.data.orEmpty()
                (error as MutableState<Any?>).value = null
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the general Exception branch can catch it.
                // Otherwise a cancelled coroutine would write its cancellation into the error
                // state as if the server had failed.
                throw e
            } catch (e: Exception) {
                (error as MutableState<Any?>).value = errorMessage(e)
            }
        }
    }

    /**
     * "Mi código QR" (QrRoute; the account tab's item and the wallet's "Cobrar"): the user's QR to
     * be paid, with an optional amount to charge, and the scanner that pays another's code
     * (QrScanHandler kind 0). The route table (ActionDispatcher case 7) names it.
     */
    @Composable
    fun showQrCodeScreen(nav: AppNavigator) {
        // Collected as state so the QR body recomposes when the session profile arrives or
        // changes. While it is null, the torokey passed below is null.
        val perfil = SessionManager.perfil.collectAsState()
        val cobrar = remember { mutableStateOf(false) }
        val monto = remember { mutableStateOf("") }
        // The charge form starts on USDT until the user picks another asset.
        val activo = remember { mutableStateOf("USDT") }
        val nota = remember { mutableStateOf("") }
        val activos = remember { mutableStateOf<List<String>>(emptyList()) }
        val mensaje = remember { mutableStateOf<String?>(null) }
        val context = LocalContext.current
        // The scanner's result is handed to QrScanHandler with kind 0, which gets the message
        // state and the navigator.
        val launcher = rememberLauncherForActivityResult(ScanContract()) { result ->
            QrScanHandler(StateRef(mensaje), nav, 0).invoke(qe.s_2(result))
        }
        LaunchedEffect(Unit) {
            // Runs once per entry into composition. Entries without an asset name are dropped and
            // repeats removed, so ["USDT", null, "USDT"] gives ["USDT"]. Any failure leaves the
            // list empty.
            activos.value = runCatching { apiCall { it.activos() }.data.orEmpty().mapNotNull { it.activo }.distinct() }.getOrDefault(emptyList())
        }
        // pagarQrScreen returns a body that takes padding. It is called inside the scaffold with
        // zero padding.
        val body = pagarQrScreen(h.i_2(launcher), perfil.value?.torokey, perfil, cobrar, monto, activo, nota, context,
            LocalClipboardManager.current, activos, mensaje)
        AppScaffold(title = "Mi código QR", onBack = { nav.popBackStack() }) { body(PaddingValues(0.dp)) }
    }

    /** "Resumen" (ExpensesRoute): the months' spending by asset from the server's summary (GastosScreen). */
    @Composable
    fun showExpenseSummary(nav: AppNavigator) {
        // Stays null until the summary arrives, and stays null after a failure, when only the
        // error state is set.
        val resumen = remember { mutableStateOf<ResumenGastos?>(null) }
        val error = remember { mutableStateOf<String?>(null) }
        val activo = remember { mutableStateOf<String?>(null) }
        LaunchedEffect(Unit) {
            try {
                resumen.value = apiCall { it.resumenGastos() }
            } catch (e: Exception) {
                error.value = errorMessage(e)
            }
        }
        // The selected asset starts null and is handed to GastosScreen with the summary and error.
        AppScaffold(title = "Resumen de gastos", onBack = { nav.popBackStack() }) {
            GastosScreen(PaddingValues(0.dp), resumen, error, activo, nav)
        }
    }

    /**
     * "Programados" (ScheduledPayments): the scheduled payments (ScheduledPaymentsContent), "+" for
     * a new one (ScheduledNew), and a tapped one's actions (ProgramadoActionLambda).
     */
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun showScheduledPayments(nav: AppNavigator) {
        // Null means nothing has loaded yet.
        val pagos = remember { mutableStateOf<List<*>?>(null) }
        val error = remember { mutableStateOf<String?>(null) }
        // Handed to ScheduledPaymentsContent. Only a Programado in it opens the dialog below.
        val seleccion = remember { mutableStateOf<Any?>(null) }
        val scope = rememberCoroutineScope()
        LaunchedEffect(Unit) {
            try {
                pagos.value = apiCall { it.programados() }.data.orEmpty()
            } catch (e: Exception) {
                error.value = errorMessage(e)
                // After a failed first load the list becomes empty rather than staying null. A
                // list that loaded earlier is kept as it was.
                if (pagos.value == null) pagos.value = emptyList<Any>()
            }
        }
        Scaffold(
            floatingActionButton = {
                FloatingActionButton(onClick = { nav.navigate(ScheduledNew()) }) { Icon(Icons.Filled.Add, "Programar un pago") }
            },
        ) { padding ->
            ScheduledPaymentsContent(padding, error, pagos, seleccion, nav)
        }
        // Returning here skips the dialog whenever the selection is empty or holds anything other
        // than a Programado.
        val programado = seleccion.value as? Programado ?: return
        // The shared states are wrapped once per composition, so every button's action writes to
        // the same list, error and selection.
        val lista = StateRef(pagos as MutableState<Any?>)
        val fallo = StateRef(error as MutableState<Any?>)
        val elegido = StateRef(seleccion)
        // The remembered coroutine scope is wrapped for ProgramadoActionLambda, so its launches
        // end with this screen's composition.
        val enAlcance = ug.w_2.of(scope)
        AlertDialog(
            onDismissRequest = { seleccion.value = null },
            title = { Text(programado.destinatarioNombre ?: "@${programado.destinatarioTorokey}") },
            text = {
                Column {
                    // The buttons depend on estado. "activo" offers skip (kind 1) and pause (kind
                    // 2), "pausado" offers resume (kind 3), and cancel (kind 0) appears for every
                    // estado. For example, an estado of "finalizado" shows only cancel and Cerrar.
                    if (programado.estado == "activo") {
                        TextButton(onClick = { ProgramadoActionLambda(programado, elegido, enAlcance, lista, fallo, 1).invoke() }) { Text("Saltar el proximo pago") }
                        TextButton(onClick = { ProgramadoActionLambda(programado, elegido, enAlcance, lista, fallo, 2).invoke() }) { Text("Pausar") }
                    } else if (programado.estado == "pausado") {
                        TextButton(onClick = { ProgramadoActionLambda(programado, elegido, enAlcance, lista, fallo, 3).invoke() }) { Text("Reanudar") }
                    }
                    TextButton(onClick = { ProgramadoActionLambda(programado, elegido, enAlcance, lista, fallo, 0).invoke() }) { Text("Cancelar pago programado") }
                }
            },
            confirmButton = { TextButton(onClick = { seleccion.value = null }) { Text("Cerrar") } },
        )
    }

    /**
     * A new scheduled payment (ScheduledNew): recipient, asset, amount, note, protection, frequency
     * and first date, sent by ScheduledTransferLambda's kind 0 (crearProgramado).
     */
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun showScheduleForm(nav: AppNavigator) {
        // Starts as an empty UsuarioEncontrado. The button below stays disabled until the picked
        // user has a uuid.
        val destinatario = remember { mutableStateOf<Any>(UsuarioEncontrado()) }
        val activo = remember { mutableStateOf<Any>("USDT") }
        val monto = remember { mutableStateOf("") }
        val nota = remember { mutableStateOf<Any>("") }
        val protegido = remember { mutableStateOf<Any>(false) }
        val frecuencia = remember { mutableStateOf<Any>("mensual") }
        // The first payment date defaults to tomorrow.
        val fecha = remember { mutableStateOf<Any>(LocalDate.now().plusDays(1)) }
        val error = remember { mutableStateOf<String?>(null) }
        val enviando = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        AppScaffold(title = "Programar un pago", onBack = { nav.popBackStack() }) {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)) {
                // Clearing the picker resets the recipient to an empty UsuarioEncontrado, which
                // disables the button again.
                RecipientPicker(null) { destinatario.value = it ?: UsuarioEncontrado() }
                FilterChips(listOf("USDT", "USDC"), activo.value as String) { activo.value = it }
                common.AppTextField(monto.value, { monto.value = it }, "Monto")
                common.AppTextField(nota.value as String, { nota.value = it }, "Nota (opcional)")
                FilterChips(listOf("unica", "semanal", "quincenal", "mensual"), frecuencia.value as String) { frecuencia.value = it }
                androidx.compose.foundation.layout.Row {
                    Text("Pago protegido", Modifier.weight(1f))
                    Switch(protegido.value as Boolean, { protegido.value = it })
                }
                ErrorText(error.value)
                // A null from normalizeAmount disables the button. Otherwise the normalized text
                // is what gets sent.
                val valido = normalizeAmount(monto.value)
                ItemComposables.PrimaryButton("Programar", enviando.value, valido != null && (destinatario.value as UsuarioEncontrado).uuid != null) {
                    // enviando is set before the launch so the button shows as busy. It is reset
                    // after both success and failure.
                    enviando.value = true
                    error.value = null
                    scope.launch {
                        try {
                            // valido was non-null when this click handler was composed, since the
                            // button is only enabled then. Kind 0 of ScheduledTransferLambda sends
                            // the form's states.
                            CoroutineRunner.execute(ScheduledTransferLambda(valido!!, destinatario, activo, nota, protegido, frecuencia, fecha, 0))
                            // The form closes only after a successful send. A failure keeps it
                            // open with the message shown.
                            nav.popBackStack()
                        } catch (e: Exception) {
                            error.value = errorMessage(e)
                        }
                        enviando.value = false
                    }
                }
            }
        }
    }

    /**
     * Splitting a bill among a group's members (SplitConversation, "miembros/<chat>": the chat
     * input's split slot): SplitChargeScreen over the chat's members and the user's balances.
     */
    @Composable
    fun showSplitBill(nav: AppNavigator, chatUuid: String) {
        val chat = remember { mutableStateOf<ChatDetalle?>(null) }
        val saldos = remember { mutableStateOf<List<Saldo>>(emptyList()) }
        val activo = remember { mutableStateOf<String?>(null) }
        val partesIguales = remember { mutableStateOf(true) }
        val total = remember { mutableStateOf("") }
        val incluirme = remember { mutableStateOf(true) }
        val concepto = remember { mutableStateOf("") }
        val error = remember { mutableStateOf<String?>(null) }
        val enviando = remember { mutableStateOf(false) }
        val seleccionados = remember { mutableStateListOf<String>() }
        val montos = remember { mutableStateMapOf<String, String>() }
        val scope = rememberCoroutineScope()
        // The signed-in user's uuid, used to leave the user out of the member list.
        val yo = SessionManager.perfil.collectAsState().value?.uuid
        // Keyed on chatUuid, so opening the screen for another chat reloads both the chat and the
        // balances.
        LaunchedEffect(chatUuid) {
            try {
                chat.value = apiCall { it.chat(chatUuid) }
                saldos.value = apiCall { it.saldos() }.data.orEmpty()
                // Picks the first balance's asset only when none is chosen, so a reload does not
                // override the user's choice.
                if (activo.value == null) activo.value = saldos.value.firstOrNull()?.activo
            } catch (e: Exception) {
                error.value = errorMessage(e)
            }
        }
        // Everyone in the chat except the user. The user's share is counted separately through
        // incluirme.
        val miembros = ArrayList<Miembro>(chat.value?.miembros.orEmpty().filter { it.usuarioUuid != yo })
        // Equal parts: the total over the selected people, and the user too when included.
        val partes = seleccionados.size + if (incluirme.value) 1 else 0
        // A total of "100" split between 2 selected people plus the user gives 3 parts and 33.33,
        // rounded down to two decimals. With zero parts, or a total normalizeAmount rejects, the
        // amount is null.
        val montoPorPersona = normalizeAmount(total.value)?.toBigDecimalOrNull()?.takeIf { partes > 0 }
            ?.divide(BigDecimal(partes), 2, RoundingMode.DOWN)
        AppScaffold(title = "Dividir cuenta", onBack = { nav.popBackStack() }) {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)) {
                // Every state is passed through, so SplitChargeScreen both reads and writes the
                // form. The per-person amount is recomputed here on each recomposition.
                SplitChargeScreen(montoPorPersona, seleccionados, miembros, scope, chatUuid, nav, saldos, activo,
                    partesIguales, total, incluirme, concepto, chat, error, montos, enviando)
            }
        }
    }
}
