/*
 * Renders the body of an agreement detail view inside a Column: title, status, total, stage
 * progress, parties and dates, then the actions that the agreement's estado and the viewer's role
 * allow. Every piece of mutable UI state comes in as a MutableState parameter owned by the caller.
 * Those states are handed to the button callbacks and to StageCardContent, and this composable
 * only reads them to decide what to draw. In pendiente_aceptacion the viewer can accept the terms.
 * In aceptado the payer first gets a quote and then confirms or drops it. Either of those two
 * states also offers cancellation.
 */
package app.agreement.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import standin.compose.StateRef
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.screens.ActionLambda2
import app.ui.screens.ActionLambda2 as DispatchLambda
import app.ui.screens.DispatchLambda2
import app.ui.screens.FlowStarter
import app.ui.screens.renderQuote as QuoteCard
import app.ui.screens.ShadowStyle
import app.chat.ui.ListRowAction
import app.chat.ui.StageCardContent
import com.galbelia.app.datos.Acuerdo
import com.galbelia.app.datos.AcuerdoDetalle
import com.galbelia.app.datos.Cotizacion
import kotlinx.coroutines.CoroutineScope
import app.help.SetStateLambda
import app.web.RatioCalculator
import app.ui3.CaptionText
import app.ui3.ChipButton
import app.ui3.LabeledRow
import app.ui.components.SecondaryButton
import app.ui3.ItemComposables.SectionHeader
import app.ui3.ItemComposables.TabsTitle as SlotRow
import app.ui3.TintedBadge
import app.ui3.formatAmount
import app.ui3.formatFullDate
import app.ui3.appColors as paleta

/**
 * Needs a ColumnScope receiver. isPayer picks which side's acceptance timestamp counts, the role
 * caption, and whether the deposit flow appears.
 */
@Composable
fun ColumnScope.AgreementDetailScreen(
    agreement: Acuerdo,
    detail: AcuerdoDetalle,
    isPayer: Boolean,
    scope: CoroutineScope,
    userKey: String,
    context: Context,
    navController: NavHostController,
    message: MutableState<String?>,
    working: MutableState<Boolean>,
    acknowledgeTerms: MutableState<AcuerdoDetalle?>,
    quote: MutableState<Cotizacion?>,
    fund: MutableState<String?>,
    deliveringStage: MutableState<String?>,
    deliveryText: MutableState<String>,
    disputeStage: MutableState<String?>,
    cancelState: MutableState<Boolean>,
) {
    val a = agreement
    // A missing title renders as an empty Text rather than skipping the line.
    Text(a.titulo ?: "", style = MaterialTheme.typography.titleLarge)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        CaptionText(agreementStatusLabel(a.estado))
        // The caption reflects the viewer's role, not the agreement's state.
        CaptionText(if (isPayer) "Usted paga" else "Usted cobra", paleta().destacado)
    }
    LabeledRow("Total", formatAmount(a.montoTotal, a.activo), bold = true)
    // progreso de etapas liberadas
    val etapas = detail.etapas ?: emptyList()
    if (etapas.isNotEmpty()) {
        // Only stages whose estado is exactly "liberada" count as paid. For example, 4 stages with
        // one liberada show "1 de 4 etapas pagadas".
        val liberadas = etapas.count { it.estado == "liberada" }
        Text("$liberadas de ${etapas.size} etapas pagadas", color = paleta().letraSuave, style = MaterialTheme.typography.labelMedium)
        // Keyed on the count and the list, so the progress source is rebuilt only when either one
        // changes. The indicator's lambda reads it and casts the result to Float.
        val progreso = remember(liberadas, etapas) { RatioCalculator(liberadas, etapas) }
        LinearProgressIndicator(
            progress = { progreso.invoke() as Float },
            modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4)),
            color = paleta().acento,
            trackColor = paleta().capaInset,
            drawStopIndicator = {}, // ActionFunction's kind 16 (app/call/ActionFunction.kt stays out), word for word: draws nothing
        )
    }
    // The name falls back to the torokey, then to an empty string. The titular is appended after "
    // · " only when present. For example, a null name, torokey "abc" and a null titular give
    // "abc".
    LabeledRow("Paga", (a.pagadorNombre ?: a.pagadorTorokey ?: "") + (a.pagadorTitular?.let { " · $it" } ?: ""))
    LabeledRow("Cobra", (a.proveedorNombre ?: a.proveedorTorokey ?: "") + (a.proveedorTitular?.let { " · $it" } ?: ""))
    LabeledRow("Creado", formatFullDate(a.creadoEn))
    // The deadline shows only while acceptance is pending. The "(faltan …)" suffix is added only
    // when formatRemainingTime returns non-null.
    if (a.venceAceptacionEn != null && a.estado == "pendiente_aceptacion") LabeledRow("Aceptar antes de", formatFullDate(a.venceAceptacionEn) + (formatRemainingTime(a.venceAceptacionEn)?.let { " (faltan $it)" } ?: ""))
    val descripcion = a.descripcion
    Text(descripcion ?: "", color = paleta().letraSuave)
    SectionHeader(message.value)

    // Only the viewer's own acceptance timestamp is checked, so the other party accepting first
    // does not hide this viewer's accept button.
    val aceptado = if (isPayer) a.aceptadoPagadorEn != null else a.aceptadoProveedorEn != null

    // Aceptación de términos (fija las condiciones y deja constancia fechada).
    if (a.estado == "pendiente_aceptacion" && !aceptado) {
        TintedBadge("Lea las condiciones y las etapas. Al aceptar, quedan fijas y queda constancia de que usted las acepto (fecha y hora).")
        ChipButton(
            "Aceptar condiciones",
            working.value,
            onClick = remember(scope, userKey, a) { ActionLambda2(userKey, a, acknowledgeTerms, scope, working, message) },
        )
    }
    // Shown once this side has accepted but the agreement is still pending.
    if (a.estado == "pendiente_aceptacion" && aceptado) {
        TintedBadge("Esperando que la otra persona acepte.", paleta().letraSuave)
    }

    // Pago del depósito (lo hace quien paga).
    if (isPayer && a.estado == "aceptado") {
        val cotizacion = quote.value
        // A null quote means none has been requested yet, so the deposit button shows. Once a
        // quote is set, the quote card with confirm and cancel replaces it.
        if (cotizacion == null) {
            // The typed states are cast to MutableState<Any?> to fit the callback's parameters.
            // The cast is unchecked and the warning is suppressed.
            ChipButton(
                "Depositar ${formatAmount(a.montoTotal, a.activo)}",
                working.value,
                onClick = remember(scope, userKey, a) { @Suppress("UNCHECKED_CAST") DispatchLambda(userKey, a, quote as MutableState<Any?>, fund as MutableState<Any?>, scope, working as MutableState<Any?>, message as MutableState<Any?>, 9) },
            )
        } else {
            QuoteCard(cotizacion)
            // Keyed on the current cotizacion, so each new quote gets its own confirm callback.
            ChipButton(
                "Confirmar y firmar",
                working.value,
                onClick = remember(context, cotizacion, scope, userKey) { FlowStarter(context, cotizacion, StateRef(fund), StateRef(quote), userKey, StateRef(acknowledgeTerms), StateRef(message), ug.w_2.of(scope), StateRef(working)) },
            )
            // remember has no keys here, so the same callback object is kept while this branch
            // stays in composition. The button is disabled while working is true.
            SecondaryButton("Cancelar", enabled = !working.value, onClick = remember { SetStateLambda(quote, 25) })
        }
    }

    // Etapas.
    SlotRow("Etapas")
    (detail.etapas ?: emptyList()).sortedWith(ShadowStyle(8)).forEach { etapa ->
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = paleta().lineaSuave),
        ) {
            // Each stage card receives the same hoisted states, so a delivery or dispute started
            // in one card is visible to the whole screen.
            StageCardContent(etapa, isPayer, detail, agreement, scope, context, message, deliveringStage, working, deliveryText, disputeStage)
        }
    }

    // Cancelación del acuerdo.
    if (a.estado in listOf("pendiente_aceptacion", "aceptado")) {
        // Shown only while the agreement is pending acceptance or accepted. The button is disabled
        // during any operation in progress.
        SecondaryButton("Cancelar acuerdo", enabled = !working.value, onClick = remember { SetStateLambda(cancelState, 26) })
    }

    // Acceso al chat.
    if (a.chatUuid != null) {
        // The chat link appears only when the agreement carries a chatUuid.
        SecondaryButton("Ir al chat", onClick = remember(navController, a) { ListRowAction(15, navController, a.chatUuid) })
    }
    // Constancia descargable.
    SecondaryButton("Descargar constancia del acuerdo", enabled = !working.value, onClick = remember(scope, userKey, context) { DispatchLambda2(context, userKey, scope, working, message, 16) })
}
