package app.agreement.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.chat.AppState
import app.support2.apiCall
import app.ui3.ThemeColors
import com.galbelia.app.datos.AcuerdoDetalle
import com.galbelia.app.datos.Cotizacion
import common.AppScaffold
import com.galbelia.app.datos.UsuarioEncontrado
import standin.compose.StateRef
import java.math.BigDecimal

/* AgreementDetailScreen's palette names (`paleta()` is appColors()), each one of the theme's colours. */

/** What the screen stresses ("Usted paga"): the accent. */
val ThemeColors.destacado: Color get() = accent
/** Secondary text (progress, description, waiting note). */
val ThemeColors.letraSuave: Color get() = textMuted
val ThemeColors.acento: Color get() = accent
/** An inset layer (the progress bar's track). */
val ThemeColors.capaInset: Color get() = surfaceVariant
/** The soft line colour, the stage cards' container. */
val ThemeColors.lineaSuave: Color get() = divider

/**
 * The deal screen for a route ("acuerdo/{uuid}"): loads the deal [acuerdoUuid] (loadAgreement),
 * and again each time a request of the body ends, and draws [AgreementDetailScreen] in a scrolling
 * column inside the app's scaffold with a back arrow. It holds the states the body's actions take:
 * the deal itself (the body's `acknowledgeTerms`, which accepting the terms and the signed deposit
 * set), the deposit quote and its request key (`fund`, set with each quote), the stage being delivered and its note,
 * the stage under dispute and the cancel dialog's flag; and it shows the cancel dialog and the
 * dispute dialog (showNotAgreedSection) that those states open. The signed-in account pays when
 * it is the deal's pagadorUuid.
 */
@Composable
fun AgreementScreen(navController: NavHostController, acuerdoUuid: String) {
    val detalle = remember { mutableStateOf<AcuerdoDetalle?>(null) }
    val loadError = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val working = remember { mutableStateOf(false) }
    val quote = remember { mutableStateOf<Cotizacion?>(null) }
    val requestKey = remember { mutableStateOf<String?>(null) }
    val deliveringStage = remember { mutableStateOf<String?>(null) }
    val deliveryText = remember { mutableStateOf("") }
    val disputeStage = remember { mutableStateOf<String?>(null) }
    val cancelState = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // The first load, and a reload whenever a request of the screen ends.
    LaunchedEffect(acuerdoUuid, working.value) {
        if (!working.value) loadAgreement(acuerdoUuid, detalle, loadError)
    }

    AppScaffold("Acuerdo", { navController.popBackStack() }) {
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            val current = detalle.value
            val acuerdo = current?.acuerdo
            loadError.value?.let { Text(it) }
            if (current == null || acuerdo == null) {
                if (loadError.value == null) CircularProgressIndicator()
            } else {
                val isPayer = acuerdo.pagadorUuid != null && acuerdo.pagadorUuid == AppState.session.accountId()
                AgreementDetailScreen(
                    acuerdo, current, isPayer, scope, acuerdo.uuid ?: acuerdoUuid, context, navController,
                    message, working, detalle, quote, requestKey, deliveringStage, deliveryText, disputeStage, cancelState,
                )
            }
        }
    }

    if (cancelState.value) {
        // Remembered inside the if, so each opening starts with an empty reason.
        val cancelReason = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { cancelState.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        cancelState.value = false
                        startLoading(scope, working, message) {
                            detalle.value = apiCall { cancelarAcuerdo(acuerdoUuid, mapOf("motivo" to cancelReason.value.trim())) }
                        }
                    },
                    enabled = !working.value,
                ) { Text("Cancelar acuerdo") }
            },
            dismissButton = { TextButton(onClick = { cancelState.value = false }) { Text("Volver") } },
            title = { Text("Cancelar acuerdo") },
            text = {
                OutlinedTextField(value = cancelReason.value, onValueChange = { cancelReason.value = it }, label = { Text("Motivo") })
            },
        )
    }

    val etapaUuid = disputeStage.value
    if (etapaUuid != null) {
        showNotAgreedSection(
            { disputeStage.value = null },
            { motivo, texto ->
                disputeStage.value = null
                startLoading(scope, working, message) {
                    val disputa = apiCall { abrirDisputa(mapOf("etapa_uuid" to etapaUuid, "motivo" to motivo, "descripcion" to texto)) }
                    navController.navigate("reclamo/${disputa.disputaUuid}")
                }
            },
        )
    }
}

/**
 * The new deal's screen ("acuerdo/nuevo"): ProposalContent's form (the other person, the user's
 * role, type, title, conditions, asset, the stages and their total, "Enviar propuesta") in the
 * app's scaffold, with the states it takes. It starts with one empty stage, the wallet's assets as
 * the asset options and USDT chosen. Written from ProposalContent's parameters, which nothing hosted.
 */
@Composable
fun NewAgreementScreen(navController: w6.v_2) {
    val stages = remember { y2.p_2<StageDraft>().apply { add(StageDraft()) } }
    val counterpart = remember { mutableStateOf<UsuarioEncontrado?>(null) }
    val role = remember { mutableStateOf("pagador") }
    val type = remember { mutableStateOf("trabajo") }
    val title = remember { mutableStateOf("") }
    val conditions = remember { mutableStateOf("") }
    val assets = remember { mutableStateOf(listOf("USDT")) }
    val asset = remember { mutableStateOf<String?>("USDT") }
    val info = remember { mutableStateOf<String?>(null) }
    val sending = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        runCatching { apiCall { activos() }.data.orEmpty().mapNotNull { it.activo }.distinct() }.onSuccess { if (it.isNotEmpty()) assets.value = it }
    }
    val total = stages.fold(BigDecimal.ZERO) { sum, stage -> sum + (app.ui.screens.normalizeAmount(stage.monto.value)?.let(::BigDecimal) ?: BigDecimal.ZERO) }
    AppScaffold("Nuevo acuerdo", { navController.popBackStack() }) {
        // ProposalContent's panel scrolls itself.
        ProposalContent(
            stages, total, ug.w_2.of(scope), navController, StateRef(counterpart), StateRef(role), StateRef(type), StateRef(title),
            StateRef(conditions), StateRef(assets), StateRef(asset), StateRef(info), StateRef(sending), 0,
        ).invoke(s1.y0_2.of(PaddingValues(0.dp)), o2.r_2.wrap(currentComposer), 0)
    }
}
