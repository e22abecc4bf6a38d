package app.chat.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.agreement.ui.entregarEtapaConArchivos
import app.agreement.ui.launchAgreementAction
import app.agreement.ui.liberarEtapaFirmada
import app.agreement.ui.StageDraft
import app.agreement.ui.stageStatusLabel
import app.support2.apiCall
import app.ui3.appColors
import app.ui3.formatAmount
import com.galbelia.app.datos.Acuerdo
import com.galbelia.app.datos.AcuerdoDetalle
import com.galbelia.app.datos.Etapa
import kotlinx.coroutines.CoroutineScope

/**
 * A deal's stage card body (AgreementDetailScreen draws one per stage inside a Card): its position
 * and title, its amount in the deal's asset, its state, and the actions its side has on it while
 * the deal is funded. The provider delivers a pending stage: "Marcar entregada" opens a text field
 * ([deliveringStage] holds the stage's uuid, [deliveryText] the note) and "Enviar entrega" sends it
 * (entregarEtapaConArchivos, no files). The payer releases a delivered stage with the signed
 * release (liberarEtapaFirmada) or disputes it by setting [disputeStage] to its uuid (the screen
 * host opens the dispute dialog). Requests share [working]; their outcome and errors go to
 * [message]; the host reloads the deal when [working] comes down.
 */
@Composable
fun StageCardContent(
    etapa: Etapa,
    isPayer: Boolean,
    detail: AcuerdoDetalle,
    agreement: Acuerdo,
    scope: CoroutineScope,
    context: Context,
    message: MutableState<String?>,
    deliveringStage: MutableState<String?>,
    working: MutableState<Boolean>,
    deliveryText: MutableState<String>,
    disputeStage: MutableState<String?>,
) {
    val colors = appColors()
    val acuerdoUuid = agreement.uuid ?: detail.acuerdo?.uuid ?: ""
    val fondeado = agreement.estado in listOf("fondeado", "en_ejecucion")
    Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("${etapa.posicion ?: ""}. ${etapa.titulo ?: ""}", fontWeight = FontWeight.SemiBold, color = colors.text)
        Text(formatAmount(etapa.monto, agreement.activo), style = MaterialTheme.typography.titleMedium, color = colors.text)
        Text(stageStatusLabel(etapa.estado), style = MaterialTheme.typography.labelMedium, color = colors.textMuted)
        etapa.descripcion?.takeIf { it.isNotBlank() }?.let { Text(it, color = colors.textMuted, style = MaterialTheme.typography.bodySmall) }

        // The provider's delivery of a pending stage.
        if (!isPayer && fondeado && etapa.estado == "pendiente") {
            if (deliveringStage.value == etapa.uuid) {
                OutlinedTextField(
                    value = deliveryText.value,
                    onValueChange = { deliveryText.value = it },
                    label = { Text("Que se entrego") },
                    modifier = Modifier.fillMaxWidth(),
                    minLines = 2,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(
                        onClick = {
                            val nota = deliveryText.value.trim()
                            launchAgreementAction(scope, working, message) {
                                apiCall { entregarEtapaConArchivos(context, acuerdoUuid, etapa, nota, emptyList()) }
                                deliveringStage.value = null
                                deliveryText.value = ""
                                message.value = "Entrega enviada"
                            }
                        },
                        enabled = !working.value && deliveryText.value.isNotBlank(),
                    ) { Text("Enviar entrega") }
                    OutlinedButton(onClick = { deliveringStage.value = null }, enabled = !working.value) { Text("Cancelar") }
                }
            } else {
                OutlinedButton(onClick = { deliveringStage.value = etapa.uuid }, enabled = !working.value) { Text("Marcar entregada") }
            }
        }

        // The payer's release or dispute of a delivered stage.
        if (isPayer && etapa.estado == "entregada") {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(
                    onClick = {
                        launchAgreementAction(scope, working, message) {
                            apiCall { liberarEtapaFirmada(context, acuerdoUuid, etapa) }
                            message.value = "Pago liberado"
                        }
                    },
                    enabled = !working.value,
                ) { Text("Liberar pago") }
                OutlinedButton(onClick = { disputeStage.value = etapa.uuid }, enabled = !working.value) { Text("Reclamar") }
            }
        }
    }
}

/**
 * The deal proposal form's "add stage" action (ProposalContent, kind 3): one more empty stage at
 * the end of [stages], as showNewAgreementForm adds one.
 */
class ClickHandlerAdd(private val stages: MutableList<StageDraft>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        stages.add(StageDraft())
    }
}
