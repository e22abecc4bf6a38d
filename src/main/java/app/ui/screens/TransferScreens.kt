/*
 * Builds the Compose screens and helpers for moving money: sending, withdrawing, depositing,
 * listing prepared payments and drawing a shareable receipt image. Each screen keeps its state in
 * remembered MutableState holders and fills them once from a LaunchedEffect(Unit) loader. It then
 * passes the same holders down to child composables, which read and write them directly. Network
 * calls go through apiCall, and failures become text via errorMessage stored in an error state
 * instead of propagating. Sending runs renderSendForm, then validateSend, then sendPayment on the
 * screen's coroutine scope, and a non-null pendingQuote swaps the form for a confirmation view.
 */
@file:JvmName("TransferScreens")
@file:JvmMultifileClass

package app.ui.screens

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.support2.apiCall
import app.support2.errorMessage
import androidx.compose.material3.AlertDialog as AppAlertDialog
import app.ui3.ErrorBanner as ErrorText
import app.ui3.ItemComposables.InputField as FormTextField
import app.ui.components.HintText
import app.ui3.ItemComposables.PrimaryButton
import app.ui.components.ScreenColumn
import app.ui.components.ScreenScaffold
import app.ui.components.SecondaryButton
import app.ui3.SendRequest
import app.ui3.appColors
import app.ui3.formatAmount
import app.ui3.formatDate
import com.galbelia.app.datos.ActivoRed
import com.galbelia.app.datos.Cotizacion
import com.galbelia.app.datos.Operacion
import com.galbelia.app.datos.PagoPreparado
import com.galbelia.app.datos.Programado
import com.galbelia.app.datos.Retiro
import com.galbelia.app.datos.SolicitudPago
import com.galbelia.app.datos.UsuarioEncontrado
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Shows a tappable banner that leads to the prepared-payments screen, but only once the loader has
 * reported a non-zero pending count.
 */
@Composable
fun renderPendingAction(navController: NavController) {
    // Starting at 0 keeps the banner hidden until loadPendingCount writes a value, so nothing
    // flashes while loading.
    val pendingCount = remember { mutableStateOf(0) }
    LaunchedEffect(Unit) { loadPendingCount(pendingCount) }
    // Returning early from a composable emits nothing, so a count of 0 removes the card entirely
    // rather than showing an empty one.
    if (pendingCount.value == 0) return
    val modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)
    // Keyed on navController so the click lambda stays the same object across recompositions and
    // is rebuilt only if the controller changes.
    val onClick = remember(navController) { { openPreparedPayments(navController) } }
    Card(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = appColors().bannerContainer),
    ) {
        PendingCountLabel(pendingCount)
    }
}

@Composable
fun renderReloadAndWithdrawScreen(
    onBack: () -> Unit,
) {
    // The tab index lives here, above the tab content, so the chosen tab survives recomposition of
    // ReloadWithdrawTabs; 0 is the first tab.
    val selectedTab = remember { mutableIntStateOf(0) }
    ScreenScaffold(title = "Recargar y retirar", onBack = onBack) {
        ReloadWithdrawTabs(selectedTab)
    }
}

/**
 * Owns all state of the send flow and hands it to the loader, the form and the quote confirmation;
 * the title and the quote branch are chosen from that state on each recomposition.
 */
@Composable
fun renderSendForm(
    navController: NavController,
    sendRequest: SendRequest,
) {
    val presetAmount = sendRequest.monto
    val paymentRequestId = sendRequest.solicitud
    val preparedId = sendRequest.preparado
    // Plain remember with no key reads sendRequest only on first composition; a different
    // sendRequest later does not reset these holders.
    val recipientQuery = remember { mutableStateOf(sendRequest.destinatarioTorokey) }
    val recipient = remember { mutableStateOf<UsuarioEncontrado?>(null) }
    val assets = remember { mutableStateOf(emptyList<Any>()) }
    val selectedAsset = remember { mutableStateOf<Any?>(null) }
    // A preset amount is shown without trailing decimal zeros
    val amountText = remember {
        // Trailing zeros are stripped only when a dot is present, so "12.50" becomes "12.5",
        // "10.00" becomes "10." and then "10", while "100" stays "100" instead of losing its
        // zeros.
        mutableStateOf(
            presetAmount?.let { if (it.contains('.')) it.trimEnd('0').trimEnd('.') else it } ?: ""
        )
    }
    val noteText = remember { mutableStateOf(sendRequest.nota ?: "") }
    val sending = remember { mutableStateOf(false) }
    val paymentRequest = remember { mutableStateOf<SolicitudPago?>(null) }
    val preparedPayment = remember { mutableStateOf<PagoPreparado?>(null) }
    val scheduled = remember { mutableStateOf<Programado?>(null) }
    val networks = remember { mutableStateOf(emptyList<Any>()) }
    val contacts = remember { mutableStateOf(emptyList<Any>()) }
    val error = remember { mutableStateOf<String?>(null) }
    // A random id with an "and-" prefix, created once and kept across recompositions, so repeated
    // submissions from this screen carry the same value unless a child writes a new one.
    val clientRequestId = remember { mutableStateOf("and-${UUID.randomUUID()}") }
    val confirming = remember { mutableStateOf(false) }
    val quoteMessage = remember { mutableStateOf<String?>(null) }
    val pendingQuote = remember { mutableStateOf<Pair<Cotizacion, Any?>?>(null) }
    val hasPresetAmount = presetAmount != null
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Runs once when the screen enters composition, not on recomposition; the loader writes
    // directly into the holders it receives.
    LaunchedEffect(Unit) {
        loadSendData(
            sendRequest, preparedId, paymentRequestId, contacts, assets, selectedAsset, quoteMessage,
            recipientQuery, networks, preparedPayment, amountText, noteText, sending, paymentRequest, scheduled
        )
    }

    val quote = pendingQuote.value
    // While a quote is pending, the confirmation replaces the whole screen and the scaffold is not
    // drawn; accepting goes to acceptQuote and declining pops the back stack.
    if (quote != null) {
        QuoteConfirmation(
            quote.first,
            quoteMessage.value,
            { acceptQuote(quote, navController, context) },
            { navController.popBackStack() }
        )
        return
    }
    // Checks run in order, so a prepared payment wins the title even if a payment request or a
    // scheduled payment is also loaded.
    val title = when {
        preparedPayment.value != null -> "Confirmar pago de Nubeo Web"
        paymentRequest.value != null -> "Pagar cobro"
        scheduled.value != null -> "Pago programado"
        else -> "Enviar dinero"
    }
    ScreenScaffold(title = title, onBack = { navController.popBackStack() }) {
        SendMoneyForm(
            hasPresetAmount, preparedId, sendRequest, scope, paymentRequestId, context, error, paymentRequest,
            preparedPayment, scheduled, recipientQuery, recipient, networks, assets, selectedAsset, contacts,
            amountText, noteText, sending, quoteMessage, confirming, clientRequestId, pendingQuote
        )
    }
}

/**
 * Runs three guards in order, prepared-payment match, scheduled-payment match and amount parse;
 * the first failure writes its message to error and returns with sending untouched. Only after all
 * pass does it raise sending, clear error and launch sendPayment, so it returns before the network
 * work ends.
 */
fun validateSend(
    preparedId: String?,
    sendRequest: SendRequest,
    scope: CoroutineScope,
    preparedPayment: MutableState<PagoPreparado?>,
    recipient: MutableState<UsuarioEncontrado?>,
    error: MutableState<String?>,
    scheduled: MutableState<Programado?>,
    amountText: MutableState<String>,
    sending: MutableState<Boolean>,
    clientRequestId: String,
    selectedAsset: MutableState<Any?>,
    noteText: MutableState<String>,
    paymentRequest: MutableState<SolicitudPago?>,
    quoteMessage: MutableState<String?>,
    pendingQuote: MutableState<Pair<Cotizacion, Any?>?>,
) {
    val prepared = preparedPayment.value
    if (preparedId != null) {
        if (prepared == null) {
            error.value = "Este pago de Nubeo Web ya no esta disponible o el destinatario no coincide."
            return
        }
        // With no recipient chosen, the left side is null, so the check fails unless
        // destinatarioUuid is also null.
        if (recipient.value?.uuid != prepared.destinatarioUuid) {
            error.value = "Este pago de Nubeo Web ya no esta disponible o el destinatario no coincide."
            return
        }
    }
    val scheduledPayment = scheduled.value
    // This guard is driven by sendRequest.programado, while the one above is driven by preparedId.
    if (sendRequest.programado != null) {
        if (scheduledPayment == null) {
            error.value = "El pago programado ya no esta disponible o el destinatario no coincide."
            return
        }
        if (recipient.value?.uuid != scheduledPayment.destinatarioUuid) {
            error.value = "El pago programado ya no esta disponible o el destinatario no coincide."
            return
        }
    }
    val amount = normalizeAmount(amountText.value)
    // A null from normalizeAmount is the only rejection signal here; no range check is made at
    // this point.
    if (amount == null) {
        error.value = "Escriba un monto valido (use punto o coma para decimales)"
        return
    }
    // Set before launching, so the flag is already true when this function returns and stays true
    // until sendPayment receives it.
    setBooleanState(sending, true)
    error.value = null
    scope.launch {
        sendPayment(
            amount, clientRequestId, selectedAsset, recipient, noteText, paymentRequest, quoteMessage,
            pendingQuote, error, sending
        )
    }
}

/**
 * Plain assignment to the holder; behaves exactly like setFlagState.
 */
fun setBooleanState(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

/**
 * Collects asset, address, optional memo and label, and saves them through saveWithdrawAddress on
 * this form's coroutine scope. The Save button stays disabled until an asset is chosen and the
 * address has at least 20 characters.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderWithdrawAddressForm(
    assets: List<ActivoRed>,
    onCancel: () -> Unit,
    onSaved: (Any?) -> Unit,
) {
    // Defaults to the first asset; an empty list gives null, which keeps Save disabled.
    val selectedAsset = remember { mutableStateOf(assets.firstOrNull()) }
    val address = remember { mutableStateOf("") }
    val memo = remember { mutableStateOf("") }
    val label = remember { mutableStateOf("") }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val coroutineScope = rememberCoroutineScope()
    Text("Nueva direccion de retiro", style = MaterialTheme.typography.titleMedium)
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        AssetChips(assets, selectedAsset)
    }
    FormTextField(address.value, { value -> address.value = value }, "Direccion")
    // A null requiereMemo counts as no memo; the memo holder keeps its text when hidden and is
    // still passed to saveWithdrawAddress.
    if (selectedAsset.value?.requiereMemo == true) {
        FormTextField(memo.value, { value -> memo.value = value }, "Memo / etiqueta de destino")
    }
    FormTextField(label.value, { value -> label.value = value }, "Nombre para reconocerla (opcional)")
    HintText(
        "Por seguridad, una direccion nueva se puede usar despues de un tiempo de espera.",
        appColors().mutedText
    )
    ErrorText(error.value)
    val isSaving = saving.value
    // Counts raw characters, including spaces, so a 19-character address keeps Save off and 20
    // turns it on.
    val canSave = selectedAsset.value != null && address.value.length >= 20
    // The holders are stable objects, so the remembered lambda reads their current values at click
    // time.
    val onSave = remember(coroutineScope, onSaved) {
        { saveWithdrawAddress(coroutineScope, selectedAsset, saving, error, onSaved, address, memo, label) }
    }
    PrimaryButton("Guardar", isSaving, canSave, onClick = onSave)
    // Cancel is disabled while a save is running.
    SecondaryButton("Cancelar", enabled = !saving.value, onClick = onCancel)
}

@Composable
fun renderPreparedPayments(
    navController: NavController,
) {
    // Starts as null rather than empty, so the list can tell "not loaded yet" from "loaded, none".
    val payments = remember { mutableStateOf<List<Any>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    // The loader called here fills payments from pagosPreparados.
    LaunchedEffect(Unit) { loadWithdrawAddresses(payments, error) }
    ScreenScaffold(title = "Pagos preparados en la web", onBack = { navController.popBackStack() }) {
        PreparedPaymentsList(navController, scope, payments, error)
    }
}

@Composable
fun renderTransferPanel() {
    val networks = remember { mutableStateOf(emptyList<Any>()) }
    val error = remember { mutableStateOf<String?>(null) }
    val amountText = remember { mutableStateOf("") }
    val selectedNetwork = remember { mutableStateOf<Any?>(null) }
    val addresses = remember { mutableStateOf(emptyList<Any>()) }
    val loading = remember { mutableStateOf(false) }
    val result = remember { mutableStateOf<Any?>(null) }
    val scope = rememberCoroutineScope()
    val clipboardManager = LocalClipboardManager.current
    // Loads networks, addresses and the initial result once; DepositForm also receives the
    // clipboard manager.
    LaunchedEffect(Unit) { loadDepositData(networks, error, addresses, result) }
    ScreenColumn(PaddingValues(0.dp)) {
        DepositForm(scope, clipboardManager, selectedNetwork, networks, error, result, amountText, loading, addresses)
    }
}

/**
 * Wraps QuoteDetails in a full-width card using the theme's quote color.
 */
@Composable
fun renderQuote(
    cotizacion: Cotizacion,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = appColors().quoteContainer),
    ) {
        QuoteDetails(cotizacion)
    }
}

@Composable
fun renderWithdrawScreen() {
    val networks = remember { mutableStateOf(emptyList<Any>()) }
    val assets = remember { mutableStateOf(emptyList<Any>()) }
    val withdrawableAssets = remember { mutableStateOf(emptyList<ActivoRed>()) }
    val selectedAsset = remember { mutableStateOf<Any?>(null) }
    val amountText = remember { mutableStateOf("") }
    val selectedAddress = remember { mutableStateOf<Any?>(null) }
    val clientRequestId = remember { mutableStateOf("and-${UUID.randomUUID()}") }
    val sending = remember { mutableStateOf(false) }
    val showAddressForm = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val pendingWithdrawal = remember { mutableStateOf<Retiro?>(null) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Loads address, withdrawal and asset lists in one pass; the form reads them as they arrive.
    LaunchedEffect(Unit) { loadWithdrawableNetworks(networks, assets, withdrawableAssets, error) }
    ScreenColumn(PaddingValues(0.dp)) {
        WithdrawForm(
            scope, context, selectedAddress, sending, withdrawableAssets, message, networks, assets, error,
            selectedAsset, amountText, showAddressForm, clientRequestId, pendingWithdrawal
        )
    }
    val retiro = pendingWithdrawal.value
    // The dialog is drawn only while a withdrawal is pending; dismissing it clears the state,
    // which removes the dialog on the next recomposition.
    if (retiro != null) {
        AppAlertDialog(
            onDismissRequest = { pendingWithdrawal.value = null },
            confirmButton = { WithdrawConfirmButton(retiro, scope, pendingWithdrawal, assets, message, error) },
            dismissButton = { WithdrawDismissButton(pendingWithdrawal) },
            title = { WithdrawDialogTitle() },
            text = { WithdrawSummary(retiro) },
        )
    }
}

/**
 * Plain assignment to the holder; behaves exactly like setBooleanState.
 */
fun setFlagState(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

/**
 * Fills the holder from pagosPreparados, with null data becoming an empty list, and clears error
 * on success.
 */
suspend fun loadWithdrawAddresses(
    addresses: MutableState<List<Any>?>,
    error: MutableState<String?>,
) {
    try {
        addresses.value = apiCall { pagosPreparados() }.data ?: emptyList()
        error.value = null
    } catch (e: Exception) {
        error.value = errorMessage(e)
        // On failure, a list loaded earlier stays visible; only a still-null holder becomes empty,
        // so the screen leaves its loading state.
        if (addresses.value == null) {
            addresses.value = emptyList()
        }
    }
}

suspend fun loadWithdrawableNetworks(
    networks: MutableState<List<Any>>,
    assets: MutableState<List<Any>>,
    withdrawableAssets: MutableState<List<ActivoRed>>,
    error: MutableState<String?>,
) {
    // The three calls run one after another. If retiros() throws, networks already holds new data
    // while assets and withdrawableAssets keep their old values.
    try {
        networks.value = apiCall { direcciones() }.data ?: emptyList()
        assets.value = apiCall { retiros() }.data ?: emptyList()
        val activos: List<ActivoRed> = apiCall { activos() }.data ?: emptyList()
        // Only assets that currently allow withdrawals
        withdrawableAssets.value = activos.filter { red -> red.retiroHabilitado == true }
        error.value = null
    } catch (e: Exception) {
        error.value = errorMessage(e)
    }
}

/**
 * A null or blank note yields a null entry that filterNotNullTo drops, so rows has 6 entries with
 * a note and 5 without.
 */
fun buildReceiptBitmap(
    context: Context,
    operacion: Operacion,
): Bitmap {
    val tipo = movementTypeLabel(operacion.tipo)
    val monto = formatAmount(operacion.monto, operacion.activo)
    val estado = statusLabel(operacion.estado)
    val rows = arrayOf(
        "De" to (operacion.emisor ?: "-"),
        "Para" to (operacion.receptor ?: "-"),
        "Comision" to formatAmount(operacion.comision, operacion.activo),
        operacion.nota?.takeUnless { it.isBlank() }?.let { "Nota" to it },
        "Fecha" to formatDate(operacion.creadoEn),
        "Referencia" to (operacion.uuid ?: "-"),
    ).filterNotNullTo(ArrayList())
    return drawReceipt(tipo, monto, estado, rows)
}

fun drawReceipt(
    tipo: String,
    monto: String,
    estado: String,
    rows: ArrayList<Pair<String, String>>,
): Bitmap {
    // Height grows 110 px per row over a fixed 680; 6 rows give 1340 px, and the last value
    // baseline sits at 1200, above the footer at 1270.
    val height = rows.size * 110 + 680
    val bitmap = Bitmap.createBitmap(1080, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Converts the Compose color to the ARGB int that android.graphics.Paint expects.
    val brandColor = ComposeColor(0xFF00A080).toArgb()
    canvas.drawColor(Color.WHITE)
    // One Paint is reused for every element, so each block sets color, size and typeface before
    // drawing; a skipped setter inherits the previous block's value, as row text keeps the DEFAULT
    // typeface.
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // Header band
    paint.color = brandColor
    canvas.drawRect(0.0f, 0.0f, 1080.0f, 300.0f, paint)
    paint.color = Color.WHITE
    paint.textSize = 64.0f
    paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    canvas.drawText("Nubeo", 72.0f, 130.0f, paint)
    paint.textSize = 40.0f
    paint.typeface = Typeface.DEFAULT
    canvas.drawText("Comprobante · $tipo", 72.0f, 210.0f, paint)
    paint.color = Color.rgb(20, 20, 20)
    paint.textSize = 96.0f
    paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    canvas.drawText(monto, 72.0f, 420.0f, paint)
    paint.color = brandColor
    paint.textSize = 40.0f
    paint.typeface = Typeface.DEFAULT
    canvas.drawText(estado, 72.0f, 480.0f, paint)
    // Baseline of the first row's label; each value is drawn 50 px below its label.
    var y = 600.0f
    for ((label, rawValue) in rows) {
        var value = rawValue
        paint.color = Color.rgb(120, 120, 120)
        paint.textSize = 34.0f
        canvas.drawText(label, 72.0f, y, paint)
        paint.color = Color.rgb(20, 20, 20)
        paint.textSize = 40.0f
        // Values wider than the content area are cut and ellipsized
        if (paint.measureText(value) > 936) {
            value = "${value.take(44)}…"
        }
        canvas.drawText(value, 72.0f, y + 50.0f, paint)
        y += 110.0f
    }
    paint.color = Color.rgb(150, 150, 150)
    paint.textSize = 30.0f
    // Anchored to the bitmap height, so the footer stays 70 px above the bottom whatever the row
    // count.
    canvas.drawText("Verifique el estado del pago dentro de la app Nubeo.", 72.0f, height - 70.0f, paint)
    return bitmap
}
