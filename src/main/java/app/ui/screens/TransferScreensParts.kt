/*
 * Holds the wallet screens' money-moving steps: sending to a person, prepared payments, deposits,
 * withdrawal addresses and withdrawals. Loader functions fill MutableState holders, the
 * composables read those holders, and button actions start server calls through apiCall on a
 * CoroutineScope or the activity's lifecycleScope. Sending and withdrawing both run in two stages.
 * First a quote is fetched and held in a state; then a confirm step asks the server for a
 * challenge on that quote, signs it with the device key, and executes it with a client request id.
 * Most calls put errorMessage's text into an error state and clear a busy flag in finally.
 */
@file:JvmName("TransferScreens")
@file:JvmMultifileClass

package app.ui.screens

import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.chat.AppHelpers
import app.chat.AppState
import app.chat.ChatRefreshEvent
import app.support2.apiCall
import app.support2.errorMessage
import app.ui.components.SecondaryButton
import app.ui3.ErrorBanner as ErrorText
import app.ui3.ItemComposables.InputField as FormTextField
import app.ui3.ItemComposables.PrimaryButton
import app.ui3.SendRequest
import app.ui3.appColors
import app.ui3.formatAmount
import app.ui3.formatDateTime
import com.galbelia.app.MainActivity
import com.galbelia.app.datos.ActivoRed
import com.galbelia.app.datos.Cotizacion
import com.galbelia.app.datos.Deposito
import com.galbelia.app.datos.DepositoNuevo
import com.galbelia.app.datos.DireccionRetiro
import com.galbelia.app.datos.PagoPreparado
import com.galbelia.app.datos.Programado
import com.galbelia.app.datos.Retiro
import com.galbelia.app.datos.Saldo
import com.galbelia.app.datos.SolicitudPago
import com.galbelia.app.datos.UsuarioEncontrado
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The pieces of TransferScreens.kt that the file only calls, written from their calls.

/** The number of prepared payments still waiting for confirmation; a failed load leaves it as it was. */
suspend fun loadPendingCount(pendingCount: MutableState<Int>) {
    // Only entries whose estado is exactly "pendiente" are counted. Any exception is swallowed, so
    // the count keeps its previous value.
    try {
        pendingCount.value = apiCall { pagosPreparados() }.data.orEmpty().count { it.estado == "pendiente" }
    } catch (e: Exception) {
        // The banner simply stays hidden.
    }
}

fun openPreparedPayments(navController: NavController) {
    navController.navigate(nav.PreparedPayments)
}

@Composable
fun PendingCountLabel(pendingCount: MutableState<Int>) {
    // Any count other than exactly 1 takes the plural wording, zero included. For example, 3 reads
    // "Tiene 3 pagos preparados en la web por confirmar".
    val count = pendingCount.value
    Text(
        if (count == 1) "Tiene 1 pago preparado en la web por confirmar"
        else "Tiene $count pagos preparados en la web por confirmar",
        modifier = Modifier.padding(16.dp),
        fontWeight = FontWeight.SemiBold,
    )
}

/** The two tabs of "Recargar y retirar": deposit (0) and withdraw (1). */
@Composable
fun ReloadWithdrawTabs(selectedTab: MutableIntState) {
    Column {
        TabRow(selectedTabIndex = selectedTab.intValue) {
            Tab(selected = selectedTab.intValue == 0, onClick = { selectedTab.intValue = 0 }, text = { Text("Recargar") })
            Tab(selected = selectedTab.intValue == 1, onClick = { selectedTab.intValue = 1 }, text = { Text("Retirar") })
        }
        // Only the selected tab's panel is composed. Switching tabs drops the other panel from
        // composition.
        if (selectedTab.intValue == 0) renderTransferPanel() else renderWithdrawScreen()
    }
}

// --- sending money --------------------------------------------------------------------------------

/**
 * Loads what the send form offers (balances as assets, recent recipients, the networks) and, when
 * the form was opened for a prepared payment, a payment request or a scheduled payment, that
 * item, whose recipient, amount, asset and note fill the form.
 */
suspend fun loadSendData(
    sendRequest: SendRequest,
    preparedId: String?,
    paymentRequestId: String?,
    contacts: MutableState<List<Any>>,
    assets: MutableState<List<Any>>,
    selectedAsset: MutableState<Any?>,
    quoteMessage: MutableState<String?>,
    recipientQuery: MutableState<String?>,
    networks: MutableState<List<Any>>,
    preparedPayment: MutableState<PagoPreparado?>,
    amountText: MutableState<String>,
    noteText: MutableState<String>,
    sending: MutableState<Boolean>,
    paymentRequest: MutableState<SolicitudPago?>,
    scheduled: MutableState<Programado?>,
) {
    // The flag stays true for the whole load. It is cleared in finally once every request below
    // has finished or one has failed.
    sending.value = true
    try {
        // The balances are the only list this load depends on. If this call fails, the catch sets
        // quoteMessage and nothing after it runs. The recent contacts and networks below instead
        // fall back to empty lists on their own failure.
        val saldos: List<Saldo> = apiCall { saldos() }.data.orEmpty()
        assets.value = saldos
        // An asset named in the send request wins. Otherwise the first balance's asset is chosen,
        // or null when there are no balances.
        selectedAsset.value = sendRequest.activo ?: saldos.firstOrNull()?.activo
        contacts.value = runCatching { apiCall { recientes() }.data.orEmpty() }.getOrDefault(emptyList())
        networks.value = runCatching { apiCall { activos() }.data.orEmpty() }.getOrDefault(emptyList())
        // fill overwrites only the fields it receives as non-null. A loaded item without a note
        // therefore keeps whatever note the form already had.
        fun fill(torokey: String?, monto: String?, activo: String?, nota: String?) {
            if (torokey != null) recipientQuery.value = torokey
            // Trailing zeros of a decimal amount are trimmed: "12.500" becomes "12.5" and "10.00"
            // becomes "10". The dot check stops a whole number such as "100" from losing its zeros
            // and turning into "1".
            if (monto != null) amountText.value = if (monto.contains('.')) monto.trimEnd('0').trimEnd('.') else monto
            if (activo != null) selectedAsset.value = activo
            if (nota != null) noteText.value = nota
        }
        // The three sources are loaded in this order, and each fills over the one before. When
        // more than one id is given, the last item found supplies the form's values. A prepared
        // payment is found only while it is still "pendiente"; otherwise preparedPayment becomes
        // null and nothing is filled.
        if (preparedId != null) {
            val prepared = apiCall { pagosPreparados() }.data.orEmpty()
                .firstOrNull { it.uuid == preparedId && it.estado == "pendiente" }
            preparedPayment.value = prepared
            if (prepared != null) fill(prepared.destinatarioTorokey, prepared.monto, prepared.activo, prepared.nota)
        }
        if (paymentRequestId != null) {
            val request = apiCall { solicitudes() }.data.orEmpty().firstOrNull { it.uuid == paymentRequestId }
            paymentRequest.value = request
            if (request != null) fill(request.otroTorokey, request.monto, request.activo, request.mensaje)
        }
        val scheduledId = sendRequest.programado
        if (scheduledId != null) {
            // A scheduled payment that is missing from the server's list leaves scheduled null and
            // the form unchanged.
            val programado = apiCall { programados() }.data.orEmpty().firstOrNull { it.uuid == scheduledId }
            scheduled.value = programado
            if (programado != null) fill(programado.destinatarioTorokey, programado.monto, programado.activo, programado.nota)
        }
    } catch (e: Exception) {
        quoteMessage.value = errorMessage(e)
    } finally {
        sending.value = false
    }
}

@Composable
fun SendMoneyForm(
    hasPresetAmount: Boolean,
    preparedId: String?,
    sendRequest: SendRequest,
    scope: CoroutineScope,
    paymentRequestId: String?,
    context: Context,
    error: MutableState<String?>,
    paymentRequest: MutableState<SolicitudPago?>,
    preparedPayment: MutableState<PagoPreparado?>,
    scheduled: MutableState<Programado?>,
    recipientQuery: MutableState<String?>,
    recipient: MutableState<UsuarioEncontrado?>,
    networks: MutableState<List<Any>>,
    assets: MutableState<List<Any>>,
    selectedAsset: MutableState<Any?>,
    contacts: MutableState<List<Any>>,
    amountText: MutableState<String>,
    noteText: MutableState<String>,
    sending: MutableState<Boolean>,
    quoteMessage: MutableState<String?>,
    confirming: MutableState<Boolean>,
    clientRequestId: MutableState<String>,
    pendingQuote: MutableState<Pair<Cotizacion, Any?>?>,
) {
    // A prepared payment, a payment request or a scheduled payment fixes the recipient.
    val fixed = preparedId != null || paymentRequestId != null || sendRequest.programado != null
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The picker restarts when the loaded recipient arrives, so it looks that one up.
        key(recipientQuery.value) {
            RecipientPicker(recipientQuery.value, enabled = !fixed, onSelected = { recipient.value = it })
        }
        // Only Reciente entries that have a torokey become chips. The chips show only while the
        // recipient can still be chosen, none has been picked, and the list is non-empty. A tap
        // puts that key in the query, which restarts the picker through the key above.
        val recientes = contacts.value.filterIsInstance<com.galbelia.app.datos.Reciente>().mapNotNull { it.torokey }
        if (!fixed && recipient.value == null && recientes.isNotEmpty()) {
            FilterChips(recientes, null) { recipientQuery.value = it }
        }
        // For a fixed payment the asset chips stay visible but ignore taps, so the loaded item's
        // asset cannot be changed.
        FilterChips(assets.value.filterIsInstance<Saldo>().mapNotNull { it.activo }, selectedAsset.value as String?) {
            if (!fixed) selectedAsset.value = it
        }
        // An edit is dropped only when the amount is both preset and fixed. The error is cleared
        // on every keystroke either way.
        FormTextField(amountText.value, { if (!hasPresetAmount || !fixed) amountText.value = it; error.value = null }, "Monto")
        FormTextField(noteText.value, { noteText.value = it }, "Nota (opcional)")
        quoteMessage.value?.let { HintTextLine(it) }
        ErrorText(error.value)
        // Continuar is enabled only when there is a recipient, a non-blank amount and a selected
        // asset. validateSend receives the client request id's current String, not its state.
        PrimaryButton(
            "Continuar",
            sending.value,
            recipient.value != null && amountText.value.isNotBlank() && selectedAsset.value != null,
        ) {
            validateSend(
                preparedId, sendRequest, scope, preparedPayment, recipient, error, scheduled, amountText, sending,
                clientRequestId.value, selectedAsset, noteText, paymentRequest, quoteMessage, pendingQuote,
            )
        }
    }
}

@Composable
private fun HintTextLine(text: String) {
    Text(text, color = appColors().mutedText, style = MaterialTheme.typography.bodySmall)
}

/**
 * Quotes the transfer (finance/quote). The quote then waits for the user's confirmation, paired
 * with the form's client request id, which the execution sends as its idempotency key.
 */
suspend fun sendPayment(
    amount: String,
    clientRequestId: String,
    selectedAsset: MutableState<Any?>,
    recipient: MutableState<UsuarioEncontrado?>,
    noteText: MutableState<String>,
    paymentRequest: MutableState<SolicitudPago?>,
    quoteMessage: MutableState<String?>,
    pendingQuote: MutableState<Pair<Cotizacion, Any?>?>,
    error: MutableState<String?>,
    sending: MutableState<Boolean>,
) {
    try {
        // nota is sent as null when it is blank after trimming. solicitud_uuid is null unless the
        // form answers a payment request.
        val body = mapOf(
            "tipo" to "transferencia_directa",
            "activo" to selectedAsset.value as String?,
            "monto" to amount,
            "destinatario_uuid" to recipient.value?.uuid,
            "nota" to noteText.value.trim().takeIf { it.isNotEmpty() },
            "solicitud_uuid" to paymentRequest.value?.uuid,
        )
        val cotizacion = apiCall { cotizar(body) }
        // The first-time warning appears only when the server says destinatarioConocido is false.
        // A null answer shows no warning and also clears an older message.
        quoteMessage.value =
            if (cotizacion.destinatarioConocido == false) "Es la primera vez que le envia dinero a esta persona." else null
        pendingQuote.value = Pair(cotizacion, clientRequestId)
    } catch (e: Exception) {
        error.value = errorMessage(e)
    } finally {
        // The busy flag is only cleared here; this function never sets it to true.
        sending.value = false
    }
}

@Composable
fun QuoteConfirmation(
    cotizacion: Cotizacion,
    message: String?,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    ScreenScaffoldFor("Confirmar envio", onCancel) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The name falls back to "@" plus the torokey, and then to "-".
            val nombre = cotizacion.destinatarioNombre ?: cotizacion.destinatarioTorokey?.let { "@$it" } ?: "-"
            Text("Para $nombre", style = MaterialTheme.typography.titleMedium)
            renderQuote(cotizacion)
            message?.let { HintTextLine(it) }
            PrimaryButton("Confirmar y enviar") { onConfirm() }
            SecondaryButton("Cancelar", onClick = onCancel)
        }
    }
}

@Composable
private fun ScreenScaffoldFor(title: String, onBack: () -> Unit, content: @Composable () -> Unit) =
    app.ui.components.ScreenScaffold(title = title, onBack = onBack, content = content)

/**
 * Executes the confirmed quote: the server's challenge for the quote is signed with the device key
 * (AppHelpers, on the activity of [context]), finance/execute gets the quote's uuid and the client
 * request id, and the receipt of the new operation opens. An error shows the server's message.
 */
fun acceptQuote(quote: Pair<Cotizacion, Any?>, navController: NavController, context: Context) {
    // If the context chain has no MainActivity, or the quote has no uuid, nothing happens and no
    // message is shown.
    val activity = mainActivity(context) ?: return
    val cotizacion = quote.first
    val quoteUuid = cotizacion.cotizacionUuid ?: return
    activity.lifecycleScope.launch {
        try {
            val reto = apiCall { retoCotizacion(quoteUuid) }
            val firma = AppHelpers.keys.signAuthorization(
                activity, reto, "Confirmar pago",
                "${formatAmount(cotizacion.totalDebito, cotizacion.activo)} para ${cotizacion.destinatarioTorokey.orEmpty()}",
            )
            // The client request id in the pair is sent as given. When the pair holds no String,
            // the quote's uuid is sent in its place.
            val detalle = apiCall { ejecutar(firma.toParams(quoteUuid, quote.second as String? ?: quoteUuid)) }
            // tryEmit does not suspend. If the event cannot be delivered it is dropped rather than
            // delaying the receipt.
            AppState.events.tryEmit(ChatRefreshEvent)
            val operacion = detalle.operacion?.uuid
            // The confirm screen is popped first. The receipt then opens only if the answer named
            // an operation; without one, the user is simply back on the previous screen.
            navController.popBackStack()
            if (operacion != null) navController.navigate("comprobante/$operacion")
        } catch (e: Exception) {
            // A failure at any step, signing included, ends as a long toast on the activity, not
            // in a form state.
            Toast.makeText(activity, errorMessage(e), Toast.LENGTH_LONG).show()
        }
    }
}

private fun mainActivity(context: Context): MainActivity? {
    var current: Context? = context
    // Walks the ContextWrapper chain through baseContext until it reaches MainActivity. A context
    // that is not a wrapper ends the walk with null.
    while (current != null) {
        if (current is MainActivity) return current
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}

// --- withdrawal addresses ---------------------------------------------------------------------------

@Composable
fun FlowRowScope.AssetChips(assets: List<ActivoRed>, selectedAsset: MutableState<ActivoRed?>) {
    // Each chip's label shows the asset and its network name, falling back to the network code
    // when redNombre is null.
    for (asset in assets) {
        FilterChip(
            selected = selectedAsset.value == asset,
            onClick = { selectedAsset.value = asset },
            label = { Text("${asset.activo} · ${asset.redNombre ?: asset.red}") },
        )
    }
}

/** Saves a new withdrawal address (wallet/addresses) and hands the answer to [onSaved]. */
fun saveWithdrawAddress(
    scope: CoroutineScope,
    selectedAsset: MutableState<ActivoRed?>,
    saving: MutableState<Boolean>,
    error: MutableState<String?>,
    onSaved: (Any?) -> Unit,
    address: MutableState<String>,
    memo: MutableState<String>,
    label: MutableState<String>,
) {
    // Without a chosen asset the function returns before it touches saving or error.
    val asset = selectedAsset.value ?: return
    saving.value = true
    error.value = null
    scope.launch {
        try {
            // memo is sent only when the asset requires one and something was typed. etiqueta is
            // sent only when it is non-blank after trimming. Otherwise each goes as null.
            val body = mapOf(
                "activo" to asset.activo,
                "red" to asset.red,
                "direccion" to address.value.trim(),
                "memo" to memo.value.trim().takeIf { asset.requiereMemo == true && it.isNotEmpty() },
                "etiqueta" to label.value.trim().takeIf { it.isNotEmpty() },
            )
            // onSaved receives the server's answer and runs inside the coroutine, so an exception
            // it throws is caught like a failed request.
            onSaved(apiCall { agregarDireccion(body) })
        } catch (e: Exception) {
            error.value = errorMessage(e)
        } finally {
            saving.value = false
        }
    }
}

// --- prepared payments ----------------------------------------------------------------------------

@Composable
fun PreparedPaymentsList(
    navController: NavController,
    scope: CoroutineScope,
    payments: MutableState<List<Any>?>,
    error: MutableState<String?>,
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ErrorText(error.value)
        // While the list has not loaded (null), only the error line is drawn. An empty list shows
        // the no-pending hint instead.
        val list = payments.value ?: return@Column
        val pending = list.filterIsInstance<PagoPreparado>().filter { it.estado == "pendiente" }
        if (pending.isEmpty()) {
            HintTextLine("No tiene pagos preparados por confirmar.")
        }
        for (pago in pending) {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(formatAmount(pago.monto, pago.activo), fontWeight = FontWeight.SemiBold)
                    Text("Para ${pago.destinatarioNombre ?: pago.destinatarioTorokey?.let { "@$it" } ?: "-"}")
                    pago.nota?.takeIf { it.isNotBlank() }?.let { HintTextLine(it) }
                    HintTextLine("Vence ${formatDateTime(pago.expiraEn)}")
                    Row {
                        // Confirmar opens the send form with a SendRequest that carries this
                        // payment's uuid as preparado, along with its recipient, amount, asset and
                        // note.
                        TextButton(onClick = {
                            navController.navigate(SendRequest(destinatarioTorokey = pago.destinatarioTorokey, preparado = pago.uuid, monto = pago.monto, activo = pago.activo, nota = pago.nota))
                        }) { Text("Confirmar") }
                        // A tap on a payment without a uuid is ignored. Otherwise the payment is
                        // cancelled on the server and the list state is reloaded.
                        TextButton(onClick = {
                            val uuid = pago.uuid ?: return@TextButton
                            scope.launch {
                                try {
                                    apiCall { cancelarPagoPreparado(uuid) }
                                    loadWithdrawAddresses(payments, error)
                                } catch (e: Exception) {
                                    // Cancellation is rethrown, so a cancelled scope does not show
                                    // up as an error message.
                                    if (e is kotlin.coroutines.cancellation.CancellationException) throw e
                                    error.value = errorMessage(e)
                                }
                            }
                        }) { Text("Cancelar") }
                    }
                }
            }
        }
    }
}

// --- deposits ---------------------------------------------------------------------------------------

/** The assets that take deposits and the recent deposits. */
suspend fun loadDepositData(
    networks: MutableState<List<Any>>,
    error: MutableState<String?>,
    addresses: MutableState<List<Any>>,
    result: MutableState<Any?>,
) {
    try {
        // Only networks whose depositoHabilitado is exactly true are kept. If either call fails,
        // the error is set and any list not yet assigned keeps its old value.
        networks.value = apiCall { activos() }.data.orEmpty().filter { it.depositoHabilitado == true }
        addresses.value = apiCall { depositos() }.data.orEmpty()
        error.value = null
    } catch (e: Exception) {
        error.value = errorMessage(e)
    }
}

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun DepositForm(
    scope: CoroutineScope,
    clipboardManager: ClipboardManager,
    selectedNetwork: MutableState<Any?>,
    networks: MutableState<List<Any>>,
    error: MutableState<String?>,
    result: MutableState<Any?>,
    amountText: MutableState<String>,
    loading: MutableState<Boolean>,
    addresses: MutableState<List<Any>>,
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Recargar desde una billetera externa", style = MaterialTheme.typography.titleMedium)
        val assets = networks.value.filterIsInstance<ActivoRed>()
        // The effect runs again whenever the asset list changes, but it picks the first asset only
        // while nothing is chosen. The user's choice therefore survives reloads.
        LaunchedEffect(assets) { if (selectedNetwork.value == null) selectedNetwork.value = assets.firstOrNull() }
        androidx.compose.foundation.layout.FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            @Suppress("UNCHECKED_CAST")
            AssetChips(assets, selectedNetwork as MutableState<ActivoRed?>)
        }
        val selected = selectedNetwork.value as ActivoRed?
        FormTextField(amountText.value, { amountText.value = it; error.value = null }, "Monto en ${selected?.activo ?: ""}")
        selected?.minimoDeposito?.let { HintTextLine("Minimo ${formatAmount(it, selected.activo)}") }
        ErrorText(error.value)
        PrimaryButton("Generar datos de recarga", loading.value, selected != null && amountText.value.isNotBlank()) {
            // When normalizeAmount returns null, the request stops here with a message and nothing
            // is sent.
            val monto = normalizeAmount(amountText.value)
            if (monto == null) {
                error.value = "Escriba un monto valido (use punto o coma para decimales)"
                return@PrimaryButton Unit
            }
            loading.value = true
            error.value = null
            scope.launch {
                try {
                    // selected is read at tap time; the button's enabled condition already
                    // requires it to be non-null.
                    result.value = apiCall { depositar(mapOf("activo" to selected?.activo, "red" to selected?.red, "monto" to monto)) }
                    amountText.value = ""
                    AppState.events.tryEmit(ChatRefreshEvent)
                    // After a new deposit the deposit list is reloaded. If that reload fails, the
                    // old list stays.
                    addresses.value = runCatching { apiCall { depositos() }.data.orEmpty() }.getOrDefault(addresses.value)
                } catch (e: Exception) {
                    error.value = errorMessage(e)
                } finally {
                    loading.value = false
                }
            }
        }
        // The card shows the last deposit data generated in this form, until a newer answer
        // replaces it.
        val nuevo = result.value as DepositoNuevo?
        if (nuevo != null) {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    nuevo.mensaje?.let { Text(it, fontWeight = FontWeight.SemiBold) }
                    Text("Envie ${formatAmount(nuevo.montoAEnviar, nuevo.moneda)} a:")
                    Text(nuevo.direccion ?: "-")
                    nuevo.memo?.let { Text("Memo: $it") }
                    // When the answer carried no address, an empty string is copied.
                    TextButton(onClick = { clipboardManager.setText(AnnotatedString(nuevo.direccion.orEmpty())) }) {
                        Text("Copiar direccion")
                    }
                }
            }
        }
        val depositos = addresses.value.filterIsInstance<Deposito>()
        if (depositos.isNotEmpty()) {
            Text("Recargas", style = MaterialTheme.typography.titleSmall)
            // At most the first 15 deposits are listed, in the order the server returned them.
            for (deposito in depositos.take(15)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        // The credited amount shows once it is known; before that, the expected
                        // amount shows.
                        Text("${formatAmount(deposito.montoAcreditado ?: deposito.montoEsperadoUsd, deposito.activo)} · ${deposito.red}")
                        HintTextLine(formatDateTime(deposito.creadoEn))
                    }
                    Text(statusLabel(deposito.estado), color = statusColor(deposito.estado))
                }
            }
        }
    }
}

// --- quotes -----------------------------------------------------------------------------------------

@Composable
fun ColumnScope.QuoteDetails(cotizacion: Cotizacion) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // row yields null for a missing value, and listOfNotNull drops those rows. The card
        // therefore shows only what the quote carries.
        fun row(label: String, value: String?): Pair<String, String>? = value?.let { label to it }
        // The network fee is hidden only when it parses to zero. For example, "0.00" disappears,
        // while a text that does not parse as a number is still shown.
        val rows = listOfNotNull(
            row("Monto", formatAmount(cotizacion.monto, cotizacion.activo)),
            row("Comision", cotizacion.comision?.let { formatAmount(it, cotizacion.activo) }),
            row("Comision de red", cotizacion.comisionRed?.takeIf { it.toBigDecimalOrNull()?.signum() != 0 }?.let { formatAmount(it, cotizacion.activo) }),
            row("Total a debitar", cotizacion.totalDebito?.let { formatAmount(it, cotizacion.activo) }),
            row("Recibe", cotizacion.recibe),
            row("Red", cotizacion.red),
            row("Direccion", cotizacion.direccionEtiqueta ?: cotizacion.direccionDestino),
            row("Nota", cotizacion.nota),
            row("Vence", cotizacion.expiraEn?.let { formatDateTime(it) }),
        )
        for ((label, value) in rows) {
            Row(Modifier.fillMaxWidth()) {
                Text(label, Modifier.weight(1f), color = appColors().mutedText)
                Text(value, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

// --- withdrawals ------------------------------------------------------------------------------------

/**
 * The withdrawal form: the saved addresses to pick from (one can be added), the amount, the quote
 * (wallet/withdrawals/quote) with its confirm-and-sign step (wallet/withdrawals), and the recent
 * withdrawals with a cancel for those still waiting. The parameter names follow the call in
 * renderWithdrawScreen; each one's role is said beside it.
 */
@Composable
fun WithdrawForm(
    scope: CoroutineScope,
    context: Context,
    selectedAddress: MutableState<Any?>, // the quote (Cotizacion?) waiting for confirmation
    sending: MutableState<Boolean>, // whether the new-address form is open
    withdrawableAssets: MutableState<List<ActivoRed>>,
    message: MutableState<String?>,
    networks: MutableState<List<Any>>, // the saved addresses (DireccionRetiro)
    assets: MutableState<List<Any>>, // the recent withdrawals (Retiro)
    error: MutableState<String?>,
    selectedAsset: MutableState<Any?>, // the picked address (DireccionRetiro?)
    amountText: MutableState<String>,
    showAddressForm: MutableState<Boolean>, // a request in flight
    clientRequestId: MutableState<String>,
    pendingWithdrawal: MutableState<Retiro?>,
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // While the new-address form is open, it replaces the whole panel. Saving closes the form,
        // shows a message and reloads the lists in a new coroutine.
        if (sending.value) {
            renderWithdrawAddressForm(
                withdrawableAssets.value,
                onCancel = { sending.value = false },
                onSaved = {
                    sending.value = false
                    message.value = "Direccion guardada."
                    scope.launch { loadWithdrawableNetworks(networks, assets, withdrawableAssets, error) }
                },
            )
            return@Column
        }
        message.value?.let { HintTextLine(it) }
        // With no quote yet, the panel shows the address picker and the amount step. A held quote
        // switches the panel to its confirmation.
        val quote = selectedAddress.value as Cotizacion?
        if (quote == null) {
            Text("Enviar a una billetera externa", style = MaterialTheme.typography.titleMedium)
            val direcciones = networks.value.filterIsInstance<DireccionRetiro>()
            if (direcciones.isEmpty()) HintTextLine("Aun no tiene direcciones guardadas.")
            for (direccion in direcciones) {
                // Only addresses whose habilitada is exactly true can be picked. The others show
                // the date from which they become available.
                val enabled = direccion.habilitada == true
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = selectedAsset.value == direccion, onClick = { selectedAsset.value = direccion }, enabled = enabled)
                    Column(Modifier.weight(1f)) {
                        Text("${direccion.etiqueta ?: direccion.activo} · ${direccion.activo}/${direccion.red}")
                        val raw = direccion.direccion.orEmpty()
                        // Addresses longer than 18 characters are shortened to the first 8, three
                        // dots and the last 8. For example, a 42-character address appears as 19
                        // characters.
                        HintTextLine(if (raw.length > 18) raw.take(8) + "..." + raw.takeLast(8) else raw)
                        if (!enabled) HintTextLine("Disponible desde ${formatDateTime(direccion.habilitadaDesde)}")
                    }
                }
            }
            TextButton(onClick = { sending.value = true }) { Text("Agregar direccion") }
            val picked = selectedAsset.value as DireccionRetiro?
            FormTextField(amountText.value, { amountText.value = it }, "Monto" + (picked?.activo?.let { " en $it" } ?: ""))
            ErrorText(error.value)
            // The button's busy state comes from showAddressForm, the in-flight flag. It is set
            // before the quote request and cleared in finally.
            PrimaryButton("Continuar", showAddressForm.value, picked != null && amountText.value.isNotBlank()) {
                val monto = normalizeAmount(amountText.value)
                // A missing address, or an amount that normalizeAmount rejects, gives the amount
                // message and sends nothing.
                if (picked == null || monto == null) {
                    error.value = "Escriba un monto valido (use punto o coma para decimales)"
                    return@PrimaryButton Unit
                }
                showAddressForm.value = true
                error.value = null
                scope.launch {
                    try {
                        // The quote lands in selectedAddress, which on the next composition
                        // switches the panel to the confirmation branch.
                        selectedAddress.value = apiCall {
                            cotizarRetiro(mapOf("activo" to picked.activo, "monto" to monto, "direccion_uuid" to picked.uuid))
                        }
                    } catch (e: Exception) {
                        error.value = errorMessage(e)
                    } finally {
                        showAddressForm.value = false
                    }
                }
            }
        } else {
            renderQuote(quote)
            ErrorText(error.value)
            PrimaryButton("Confirmar y firmar retiro", showAddressForm.value, true) {
                // Without the activity or a quote uuid the tap does nothing, and the busy flag is
                // not set.
                val activity = mainActivity(context) ?: return@PrimaryButton Unit
                val quoteUuid = quote.cotizacionUuid ?: return@PrimaryButton Unit
                showAddressForm.value = true
                error.value = null
                scope.launch {
                    try {
                        val reto = apiCall { retoCotizacion(quoteUuid) }
                        val firma = AppHelpers.keys.signAuthorization(
                            activity, reto, "Confirmar retiro",
                            formatAmount(quote.totalDebito, quote.activo) + " a una billetera externa",
                        )
                        // The withdrawal is executed with the form's client request id. The
                        // challenge just signed was fetched for the same quote uuid.
                        val nuevo = apiCall { retirar(firma.toParams(quoteUuid, clientRequestId.value)) }
                        message.value = "Retiro solicitado (${nuevo.estado ?: "en proceso"}). Le avisaremos cuando se envie."
                        // Clearing the quote and the amount returns the panel to the picker, where
                        // the message line shows the new withdrawal's state.
                        selectedAddress.value = null
                        amountText.value = ""
                        AppState.events.tryEmit(ChatRefreshEvent)
                        loadWithdrawableNetworks(networks, assets, withdrawableAssets, error)
                    } catch (e: Exception) {
                        error.value = errorMessage(e)
                    } finally {
                        showAddressForm.value = false
                    }
                }
            }
            // The button is disabled while a request runs. Otherwise it drops the quote and
            // returns to the picker, keeping the typed amount.
            SecondaryButton("Cambiar datos", enabled = !showAddressForm.value, onClick = { selectedAddress.value = null })
        }
        val retiros = assets.value.filterIsInstance<Retiro>()
        if (retiros.isNotEmpty()) {
            Text("Retiros", style = MaterialTheme.typography.titleSmall)
            for (retiro in retiros.take(15)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text("${formatAmount(retiro.monto, retiro.activo)} · ${retiro.red}")
                        HintTextLine(formatDateTime(retiro.creadoEn))
                    }
                    Column(horizontalAlignment = Alignment.End) {
                        Text(statusLabel(retiro.estado), color = statusColor(retiro.estado), style = MaterialTheme.typography.bodySmall)
                        // Cancel is offered only for these three states. The tap only stores the
                        // withdrawal; the cancel dialog's buttons act on it.
                        if (retiro.estado in listOf("en_espera", "aprobacion_requerida", "aprobado")) {
                            TextButton(onClick = { pendingWithdrawal.value = retiro }) { Text("Cancelar") }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun WithdrawConfirmButton(
    retiro: Retiro,
    scope: CoroutineScope,
    pendingWithdrawal: MutableState<Retiro?>,
    assets: MutableState<List<Any>>,
    message: MutableState<String?>,
    error: MutableState<String?>,
) {
    // The pending withdrawal is cleared before the uuid check. The dialog therefore closes even
    // when the withdrawal has no uuid and nothing is cancelled.
    TextButton(onClick = {
        pendingWithdrawal.value = null
        val uuid = retiro.uuid ?: return@TextButton
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = CancelWithdrawCoroutine(uuid, assets as MutableState<Any?>, message as MutableState<Any?>, error as MutableState<Any?>))
    }) {
        Text("Cancelar retiro")
    }
}

@Composable
fun WithdrawDismissButton(pendingWithdrawal: MutableState<Retiro?>) {
    // Volver only closes the dialog by clearing the pending withdrawal.
    TextButton(onClick = { pendingWithdrawal.value = null }) { Text("Volver") }
}

@Composable
fun WithdrawDialogTitle() {
    Text("Cancelar retiro")
}

@Composable
fun WithdrawSummary(retiro: Retiro) {
    // Shows the total debit when it is known, or else the bare amount, followed by the destination
    // address or "-".
    Text(
        "${formatAmount(retiro.totalDebito ?: retiro.monto, retiro.activo)} a ${retiro.direccion ?: "-"}. " +
            "Si lo cancela, el dinero vuelve a su saldo."
    )
}

/** What withdrawalCoroutine does after a withdrawal: reload the withdrawal screen's lists, clear its busy flag. */
object WithdrawalActions {
    /** The withdrawal screen's reload ([loadWithdrawableNetworks]): addresses, withdrawals, withdrawable assets. */
    @Suppress("UNCHECKED_CAST")
    suspend fun refresh(
        addresses: MutableState<Any?>,
        withdrawals: MutableState<Any?>,
        withdrawableAssets: MutableState<Any?>,
        error: MutableState<Any?>,
    ) = loadWithdrawableNetworks(
        addresses as MutableState<List<Any>>, withdrawals as MutableState<List<Any>>,
        withdrawableAssets as MutableState<List<ActivoRed>>, error as MutableState<String?>,
    )

    fun setLoading(loading: MutableState<Any?>, value: Boolean) {
        loading.value = value
    }
}
