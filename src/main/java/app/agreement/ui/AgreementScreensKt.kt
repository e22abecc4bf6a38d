/*
 * Compose screens for escrow-like agreements split into stages and for the disputes (reclamos)
 * raised against them: a two-tab list, an agreement detail, a dispute detail and a form for a new
 * agreement. Each screen keeps its data, error text and busy flag in remembered MutableState
 * holders. A button sets a state that opens a dialog or sheet, and confirming clears that state
 * and starts a server call through startLoading or startDisputeAction. Those helpers toggle the
 * busy flag and store either the fresh detail or an error message. The label helpers turn server
 * status codes into display text, and unknown codes fall through unchanged.
 */
@file:JvmName("AgreementScreensKt")
@file:JvmMultifileClass

package app.agreement.ui

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import app.chat.ui.ChatUiLambda
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.screens.normalizeAmount
import com.galbelia.app.datos.AcuerdoResumen as Acuerdo
import com.galbelia.app.datos.AcuerdoDetalle
import com.galbelia.app.datos.DisputaResumen as Disputa
import com.galbelia.app.datos.DisputaDetalle
import com.galbelia.app.datos.Etapa
import java.math.BigDecimal
import java.time.Duration
import java.time.Instant
import java.util.UUID
import app.support2.apiCall
import app.support2.errorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui3.AppBottomSheet
import androidx.compose.material3.AlertDialog as AppDialog
import common.AppScaffold as ScreenScaffold
import app.ui3.parseInstant

/**
 * Each pair is a server reason code and its on-screen label; showNotAgreedSection hands the code,
 * not the label, to its caller, which sends it as "motivo".
 */
val disputeReasons = listOf(
    Pair("no_entregado", "No se entrego"),
    Pair("entrega_incompleta", "Entrega incompleta"),
    Pair("no_conforme", "No es lo acordado"),
    Pair("fraude", "Fraude"),
    Pair("cobro_indebido", "Cobro indebido"),
    Pair("otro", "Otro")
)

/**
 * Loads one agreement and lets the user deliver, release or dispute a stage, add funds or cancel.
 * Each stage button only stores the chosen Etapa in its own state holder, and the matching dialog
 * below the scaffold appears while that holder is non-null.
 */
@Composable
fun showAgreementDetail(navController: NavController, acuerdoId: String) {
    // Null until the first load succeeds, and it is replaced by the detail that each successful
    // action returns.
    val detalle = remember { mutableStateOf<AcuerdoDetalle?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Shared by every action on this screen, so while one call runs all action buttons are
    // disabled.
    val loading = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    // sent with the funding request so a retried request is not applied twice
    val idempotencyKey = remember { mutableStateOf("and-" + UUID.randomUUID()) }
    val stageToDeliver = remember { mutableStateOf<Etapa?>(null) }
    val stageToDispute = remember { mutableStateOf<Etapa?>(null) }
    val showCancel = remember { mutableStateOf(false) }
    val stageToRelease = remember { mutableStateOf<Etapa?>(null) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Keyed on acuerdoId, so a different id cancels the running load and starts a new one.
    LaunchedEffect(acuerdoId) {
        loadAgreement(acuerdoId, detalle, error)
    }

    ScreenScaffold("Acuerdo", { navController.popBackStack() }) {
        val current = detalle.value
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            error.value?.let { Text(it) }
            message.value?.let { Text(it) }
            val acuerdo = current?.acuerdo
            if (acuerdo == null) {
                // The spinner shows only while there is neither a detail nor an error; a failed
                // first load leaves just the error text.
                if (error.value == null) CircularProgressIndicator()
            } else {
                Text(agreementStatusLabel(acuerdo.estado))
                // A null stage list renders no rows rather than failing.
                current.etapas.orEmpty().forEach { etapa ->
                    Text(stageStatusLabel(etapa.estado))
                    Row {
                        TextButton(onClick = { stageToDeliver.value = etapa }, enabled = !loading.value) { Text("Entregar") }
                        TextButton(onClick = { stageToRelease.value = etapa }, enabled = !loading.value) { Text("Liberar") }
                        TextButton(onClick = { stageToDispute.value = etapa }, enabled = !loading.value) { Text("Reclamar") }
                    }
                }
                TextButton(
                    onClick = {
                        startLoading(scope, loading, error) {
                            // The server response replaces the whole detail, so the stage list and
                            // status redraw from it, and the message is set only if the call did
                            // not throw.
                            detalle.value = apiCall { fondearAcuerdo(context, acuerdoId, idempotencyKey.value) }
                            message.value = "Fondos registrados"
                        }
                    },
                    enabled = !loading.value
                ) { Text("Agregar fondos") }
                TextButton(onClick = { showCancel.value = true }, enabled = !loading.value) { Text("Cancelar acuerdo") }
            }
        }
    }

    // The Etapa is copied into a local val, so the confirm lambda still holds it after the state
    // is cleared to close the dialog.
    val etapaToRelease = stageToRelease.value
    if (etapaToRelease != null) {
        val acuerdo = detalle.value?.acuerdo
        // The name shown falls back from proveedorTitular to proveedorNombre and then to a generic
        // phrase, so the text is readable even before the detail has loaded.
        val otherParty = acuerdo?.proveedorTitular ?: acuerdo?.proveedorNombre ?: "la otra persona"
        AppDialog(
            onDismissRequest = { stageToRelease.value = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        stageToRelease.value = null
                        startLoading(scope, loading, error) {
                            // The dialog is closed before the call starts; a failure shows up only
                            // in the screen's error text.
                            detalle.value = apiCall { liberarEtapaFirmada(context, acuerdoId, etapaToRelease) }
                        }
                    },
                    enabled = !loading.value
                ) { Text("Liberar") }
            },
            dismissButton = { TextButton(onClick = { stageToRelease.value = null }) { Text("Cancelar") } },
            title = { Text("Liberar pago") },
            text = { Text("Se liberara el pago de esta etapa a $otherParty.") }
        )
    }

    val etapaToDeliver = stageToDeliver.value
    if (etapaToDeliver != null) {
        showStageActions(
            etapaToDeliver,
            { stageToDeliver.value = null },
            { nota, archivos ->
                stageToDeliver.value = null
                startLoading(scope, loading, error) {
                    // The note and the picked file Uris from showStageActions are passed with the
                    // captured stage, and the returned detail replaces the screen's state.
                    detalle.value = apiCall { entregarEtapaConArchivos(context, acuerdoId, etapaToDeliver, nota, archivos) }
                }
            }
        )
    }

    val etapaToDispute = stageToDispute.value
    if (etapaToDispute != null) {
        showNotAgreedSection(
            { stageToDispute.value = null },
            { motivo, texto ->
                stageToDispute.value = null
                startLoading(scope, loading, error) {
                    // Only the stage uuid, the reason code and the trimmed text are sent. On
                    // success the screen navigates to the new dispute instead of reloading this
                    // agreement.
                    val disputa = apiCall { abrirDisputa(mapOf("etapa_uuid" to etapaToDispute.uuid, "motivo" to motivo, "descripcion" to texto)) }
                    navController.navigate("reclamo/${disputa.disputaUuid}")
                }
            }
        )
    }

    if (showCancel.value) {
        // Remembered inside the if, so the typed reason is dropped whenever the dialog closes and
        // starts empty the next time.
        val cancelReason = remember { mutableStateOf("") }
        AppDialog(
            onDismissRequest = { showCancel.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showCancel.value = false
                        startLoading(scope, loading, error) {
                            // The reason is trimmed before sending, and an empty field is sent as
                            // an empty "motivo".
                            detalle.value = apiCall { cancelarAcuerdo(acuerdoId, mapOf("motivo" to cancelReason.value.trim())) }
                        }
                    },
                    enabled = !loading.value
                ) { Text("Cancelar acuerdo") }
            },
            dismissButton = { TextButton(onClick = { showCancel.value = false }) { Text("Volver") } },
            title = { Text("Cancelar acuerdo") },
            text = {
                OutlinedTextField(
                    value = cancelReason.value,
                    onValueChange = { cancelReason.value = it },
                    label = { Text("Motivo") }
                )
            }
        )
    }
}

/**
 * Reads the current value; inside a composable this read also subscribes the caller to later
 * changes.
 */
fun readFlag(flag: MutableState<Boolean>): Boolean = flag.value

/**
 * Runs an action that writes its own results, framed by the busy flag. The flag is set and the old
 * error cleared synchronously, before the coroutine starts, so buttons disable in the same frame
 * as the tap.
 */
fun startLoading(
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    run: suspend () -> Unit
) {
    loading.value = true
    error.value = null
    // The coroutine lives in the caller's remembered scope, so it is cancelled when that screen
    // leaves composition.
    scope.launch {
        try {
            run()
        } catch (e: Exception) {
            error.value = errorMessage(e)
        } finally {
            // In finally, so the flag is reset after success, failure and cancellation alike.
            loading.value = false
        }
    }
}

/**
 * Shows agreements and disputes on two tabs from one pair of loads made when the screen first
 * appears.
 */
@Composable
fun showAgreementsList(navController: NavController) {
    val selectedTab = remember { mutableIntStateOf(0) }
    val error = remember { mutableStateOf<String?>(null) }
    val acuerdos = remember { mutableStateOf(emptyList<Acuerdo>()) }
    // Null means not loaded yet, which is what the dispute tab uses to decide whether to show the
    // spinner; the agreement list starts as an empty list instead and has no loading indicator.
    val disputas = remember { mutableStateOf<List<Disputa>?>(null) }

    LaunchedEffect(Unit) {
        try {
            // The calls run one after the other, so if loading agreements throws, disputes are
            // never requested and stay null, and with the error set the spinner is hidden.
            acuerdos.value = apiCall { acuerdos() }.data.orEmpty()
            disputas.value = apiCall { disputas() }.data.orEmpty()
        } catch (e: Exception) {
            error.value = errorMessage(e)
        }
    }

    ScreenScaffold(
        "Acuerdos",
        { navController.popBackStack() },
        actions = {
            if (selectedTab.intValue == 0) {
                // The "Nuevo acuerdo" action is offered only while the agreements tab is selected.
                TextButton(onClick = { navController.navigate("acuerdo/nuevo") }) { Text("Nuevo acuerdo") }
            }
        }
    ) {
        Column {
            TabRow(selectedTabIndex = selectedTab.intValue) {
                Tab(selected = selectedTab.intValue == 0, onClick = { selectedTab.intValue = 0 }, text = { Text("Acuerdos") })
                Tab(selected = selectedTab.intValue == 1, onClick = { selectedTab.intValue = 1 }, text = { Text("Reclamos") })
            }
            error.value?.let { Text(it) }
            if (selectedTab.intValue == 0) {
                acuerdos.value.forEach { acuerdo ->
                    Text(
                        text = (acuerdo.otroNombre ?: "-") + " - " + agreementStatusLabel(acuerdo.estado),
                        modifier = Modifier.clickable { navController.navigate("acuerdo/${acuerdo.uuid}") }.padding(16.dp)
                    )
                }
            } else {
                val lista = disputas.value
                if (lista == null) {
                    if (error.value == null) CircularProgressIndicator()
                } else {
                    lista.forEach { disputa ->
                        Text(
                            text = "Reclamo " + (disputa.radicado ?: ""),
                            modifier = Modifier.clickable { navController.navigate("reclamo/${disputa.uuid}") }.padding(16.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Dialog that collects a dispute reason and free text and passes both to onConfirm; it does not
 * call the server itself.
 */
@Composable
fun showNotAgreedSection(onDismiss: () -> Unit, onConfirm: (String, String) -> Unit) {
    // Remembered inside the dialog, so every opening starts again at "no_conforme" with an empty
    // detail.
    val reason = remember { mutableStateOf("no_conforme") }
    val detail = remember { mutableStateOf("") }
    AppDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(reason.value, detail.value.trim()) }) { Text("Enviar") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
        title = { Text("Abrir reclamo") },
        text = {
            Column {
                disputeReasons.forEach { (key, label) ->
                    Row(Modifier.clickable { reason.value = key }) {
                        RadioButton(selected = reason.value == key, onClick = { reason.value = key })
                        Text(label)
                    }
                }
                OutlinedTextField(
                    value = detail.value,
                    onValueChange = { detail.value = it },
                    label = { Text("Detalle") }
                )
            }
        }
    )
}

/**
 * Dialog that gathers a delivery note and attached media for one stage; the title shows the
 * stage's current status label.
 */
@Composable
fun showStageActions(etapa: Etapa, onDismiss: () -> Unit, onConfirm: (String, List<Uri>) -> Unit) {
    val note = remember { mutableStateOf("") }
    val files = remember { mutableStateListOf<Uri>() }
    // Each pick is limited to 3 items, but results are appended to the list, so repeated picks add
    // up; for example, two picks of 3 give 6 files.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(3)) { uris ->
        files.addAll(uris)
    }
    AppDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(note.value.trim(), files.toList()) }) { Text("Entregar") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
        title = { Text("Entregar etapa: " + stageStatusLabel(etapa.estado)) },
        text = {
            Column {
                OutlinedTextField(
                    value = note.value,
                    onValueChange = { note.value = it },
                    label = { Text("Nota") }
                )
                TextButton(onClick = { picker.launch(PickVisualMediaRequest()) }) {
                    Text("Adjuntar archivos (${files.size})")
                }
            }
        }
    )
}

/**
 * Shows one dispute and lets the user add evidence or withdraw. Every call goes through
 * startDisputeAction, so each response replaces the whole detail shown.
 */
@Composable
fun showDisputeDetail(onBack: () -> Unit, disputaId: String) {
    val detalle = remember { mutableStateOf<DisputaDetalle?>(null) }
    val reply = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val showDesist = remember { mutableStateOf(false) }
    val showEvidence = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    LaunchedEffect(disputaId) {
        // The load is launched in the remembered scope rather than in the effect's own coroutine,
        // so a new disputaId starts another load without cancelling the one already running.
        startDisputeAction(scope, loading, error, detalle) { apiCall { disputa(disputaId) } }
    }

    // Until the detail arrives the title reads "Reclamo " with nothing after it.
    val radicado = detalle.value?.disputa?.radicado ?: ""
    ScreenScaffold("Reclamo $radicado", onBack) {
        // The fuller detail (ChatUiLambda's case 6, DisputaScreenContent's mode 2): the deal, the
        // state, the conversation by author, the reply, the evidence and the withdrawal.
        ChatUiLambda(detalle, error, scope, disputaId, reply, loading, showEvidence, showDesist).invoke(PaddingValues(), currentComposer, 0)
    }

    if (showEvidence.value) {
        // These holders live inside the if, so the note and the files are dropped whenever the
        // sheet closes.
        val evidenceNote = remember { mutableStateOf("") }
        val files = remember { mutableStateListOf<Uri>() }
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(3)) { uris ->
            files.addAll(uris)
        }
        AppBottomSheet(
            { showEvidence.value = false },
            "Aportar pruebas",
            "Fotos, capturas o documentos que muestren lo que paso"
        ) {
            Column(Modifier.padding(16.dp)) {
                OutlinedTextField(
                    value = evidenceNote.value,
                    onValueChange = { evidenceNote.value = it },
                    label = { Text("Descripcion") }
                )
                TextButton(onClick = { picker.launch(PickVisualMediaRequest()) }) {
                    Text("Adjuntar archivos (${files.size})")
                }
                // Sending needs at least one file and no call in progress, while the description
                // may be empty.
                Button(
                    onClick = {
                        showEvidence.value = false
                        startDisputeAction(scope, loading, error, detalle) {
                            apiCall { aportarPruebas(context, disputaId, evidenceNote.value.trim(), files.toList()) }
                        }
                    },
                    enabled = !loading.value && files.isNotEmpty()
                ) { Text("Enviar pruebas") }
            }
        }
    }

    if (showDesist.value) {
        AppDialog(
            onDismissRequest = { showDesist.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showDesist.value = false
                        startDisputeAction(scope, loading, error, detalle) {
                            // The returned detail replaces the shown dispute, so its status
                            // updates without a separate reload.
                            apiCall { desistirDisputa(disputaId) }
                        }
                    },
                    enabled = !loading.value
                ) { Text("Desistir") }
            },
            dismissButton = { TextButton(onClick = { showDesist.value = false }) { Text("Volver") } },
            title = { Text("Desistir del reclamo") },
            text = { Text("El reclamo se cerrara sin resolucion.") }
        )
    }
}

/**
 * Same framing as startLoading, but the action returns the new DisputaDetalle and this helper
 * stores it, so callers cannot forget to update the screen.
 */
fun startDisputeAction(
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    detalle: MutableState<DisputaDetalle?>,
    run: suspend () -> DisputaDetalle
) {
    loading.value = true
    error.value = null
    scope.launch {
        try {
            detalle.value = run()
        } catch (e: Exception) {
            error.value = errorMessage(e)
        } finally {
            loading.value = false
        }
    }
}

/**
 * Form for a new agreement: a counterpart, a role, a type, a description, a deadline and a growing
 * list of stage drafts whose amounts are summed into the total that is sent.
 */
@Composable
fun showNewAgreementForm(navController: NavController) {
    val perfilId = remember { mutableStateOf<String?>(null) }
    val rol = remember { mutableStateOf("pagador") }
    val tipo = remember { mutableStateOf("trabajo") }
    val descripcion = remember { mutableStateOf("") }
    val fechaLimite = remember { mutableStateOf("") }
    // Pairs of id and display name; the id is what gets sent, the name is only shown.
    val perfiles = remember { mutableStateOf(emptyList<Pair<String, String>>()) }
    val perfilesError = remember { mutableStateOf<String?>(null) }
    // Starts with one empty draft, and stages can be added but not removed here.
    val etapas = remember { mutableStateListOf(StageDraft()) }
    // Disables the create button while a request is running, so a double tap does not create two
    // agreements.
    val crear = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()

    LaunchedEffect(Unit) {
        try {
            perfiles.value = apiCall { contrapartes() }
        } catch (e: Exception) {
            perfilesError.value = errorMessage(e)
        }
    }

    // Recomputed on every recomposition from the drafts. An amount that normalizeAmount rejects
    // counts as zero, so drafts normalized to "1500" and "250" plus one rejected draft give a
    // total of 1750.
    var preview = BigDecimal.ZERO
    for (draft in etapas) {
        val normalized = normalizeAmount(draft.monto.value)
        val stage = if (normalized != null) BigDecimal(normalized) else BigDecimal.ZERO
        preview = preview.add(stage)
    }
    val total = preview

    ScreenScaffold("Nuevo acuerdo", { navController.popBackStack() }) {
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            perfilesError.value?.let { Text(it) }
            perfiles.value.forEach { (id, nombre) ->
                Row(Modifier.clickable { perfilId.value = id }) {
                    RadioButton(selected = perfilId.value == id, onClick = { perfilId.value = id })
                    Text(nombre)
                }
            }
            Row {
                listOf("pagador", "proveedor").forEach { value ->
                    RadioButton(selected = rol.value == value, onClick = { rol.value = value })
                    Text(value)
                }
            }
            OutlinedTextField(value = tipo.value, onValueChange = { tipo.value = it }, label = { Text("Tipo") })
            OutlinedTextField(
                value = descripcion.value,
                onValueChange = { descripcion.value = it },
                label = { Text("Descripcion") }
            )
            OutlinedTextField(
                value = fechaLimite.value,
                onValueChange = { fechaLimite.value = it },
                label = { Text("Fecha limite") }
            )
            etapas.forEach { draft ->
                OutlinedTextField(value = draft.title.value, onValueChange = stageFieldSetter(draft, 0), label = { Text("Entrega") })
                OutlinedTextField(
                    value = draft.monto.value,
                    onValueChange = { draft.monto.value = it },
                    label = { Text("Monto de la etapa") }
                )
            }
            TextButton(onClick = { etapas.add(StageDraft()) }) { Text("Agregar etapa") }
            Text("Total: " + total.toPlainString())
            error.value?.let { Text(it) }
            Button(
                onClick = {
                    crear.value = true
                    error.value = null
                    scope.launch {
                        try {
                            // perfilId is passed even when no counterpart was picked (null), and
                            // the total computed during this composition is sent alongside the
                            // drafts.
                            apiCall {
                                crearAcuerdo(
                                    perfilId.value,
                                    rol.value,
                                    tipo.value,
                                    descripcion.value.trim(),
                                    fechaLimite.value,
                                    etapas.toList(),
                                    total
                                )
                            }
                            // Runs only if the call returned without throwing; on failure the form
                            // stays open with the error shown above the button.
                            navController.popBackStack()
                        } catch (e: Exception) {
                            error.value = errorMessage(e)
                        } finally {
                            crear.value = false
                        }
                    }
                },
                enabled = !crear.value
            ) { Text("Crear acuerdo") }
        }
    }
}

/**
 * Fills the detail holder or the error holder. The error is cleared only on success, and a failure
 * keeps whatever detail was shown before.
 */
suspend fun loadAgreement(
    acuerdoId: String,
    detalle: MutableState<AcuerdoDetalle?>,
    error: MutableState<String?>
) {
    try {
        detalle.value = apiCall { acuerdo(acuerdoId) }
        error.value = null
    } catch (e: Exception) {
        error.value = errorMessage(e)
    }
}

/**
 * Maps agreement status codes to display text, for example "fondeado" to "Con fondos". An unknown
 * code is shown as is, and null as "-".
 */
fun agreementStatusLabel(status: String?): String {
    return when (status) {
        "aceptado" -> "Aceptado, sin fondos"
        "fondeado" -> "Con fondos"
        "en_ejecucion" -> "En ejecucion"
        "completado" -> "Completado"
        "pendiente_aceptacion" -> "Esperando aceptacion"
        "cancelado" -> "Cancelado"
        "en_disputa" -> "En disputa"
        "resuelto" -> "Resuelto"
        "vencido" -> "Vencido"
        else -> status ?: "-"
    }
}

/**
 * Same mapping for dispute status codes, with the same fallbacks for unknown or null codes.
 */
fun disputeStatusLabel(status: String?): String {
    return when (status) {
        "abierta" -> "Abierta"
        "esperando_partes" -> "Esperando respuesta"
        "en_revision" -> "En revision"
        "resuelta" -> "Resuelta"
        "desistida" -> "Desistida"
        "cerrada" -> "Cerrada"
        else -> status ?: "-"
    }
}

/**
 * Same mapping for stage status codes; "liberada" is shown as "Pagada".
 */
fun stageStatusLabel(status: String?): String {
    return when (status) {
        "pendiente" -> "Pendiente"
        "entregada" -> "Entregada, en revision"
        "liberada" -> "Pagada"
        "en_disputa" -> "En disputa"
        "devuelta" -> "Devuelta"
        "cancelada" -> "Cancelada"
        else -> status ?: "-"
    }
}

/**
 * Returns a coarse countdown to the target time, or null when the target cannot be parsed or has
 * passed.
 */
@Composable
fun formatRemainingTime(target: String?): String? {
    val parsed = parseInstant(target) ?: return null
    val now = remember { mutableStateOf(Instant.now()) }
    LaunchedEffect(target) {
        // keeps the countdown moving while the value is shown
        while (true) {
            now.value = Instant.now()
            // A one-minute step means the text changes at most once a minute. The loop ends only
            // when the effect is cancelled, because the target changes or the caller leaves
            // composition.
            delay(60_000L)
        }
    }
    // toMinutes truncates, so 30 seconds left gives 0 and the function returns null.
    val minutes = Duration.between(now.value, parsed).toMinutes()
    if (minutes <= 0) return null
    if (minutes < 60) return "$minutes min"
    // For example, 135 minutes gives 135 / 60 = 2 and 135 % 60 = 15, so "2 h 15 min".
    if (minutes < 1440) return "${minutes / 60} h ${minutes % 60} min"
    // From one day up the minutes are dropped: 3000 minutes gives 3000 / 1440 = 2 and 120 / 60 =
    // 2, so "2 d 2 h".
    return "${minutes / 1440} d ${(minutes % 1440) / 60} h"
}
