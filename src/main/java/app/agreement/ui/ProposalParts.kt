package app.agreement.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.actions2.LabelContent
import app.support2.apiCall
import app.support2.errorMessage
import app.ui.screens.normalizeAmount
import com.galbelia.app.datos.UsuarioEncontrado
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The pieces of the deal proposal form (ProposalContent) that exist nowhere else, written from its calls.

/**
 * The deal proposal form's fixed slot contents (ProposalContent): the role chips' labels and the
 * "add stage" button's label, each drawing its text with LabelContent.
 */
object ProposalSingletons {
    @JvmField
    val payerLabel: Function2<Composer, Int, Unit> = LabelContent("Yo pago", 24)

    @JvmField
    val providerLabel: Function2<Composer, Int, Unit> = LabelContent("Yo cobro", 24)

    /** A TextButton's content, so it takes the row scope first. */
    @JvmField
    val addStageLabel: Function3<Any?, Composer, Int, Unit> = { _, composer, changed -> LabelContent("Agregar etapa", 24).invoke(composer, changed) }
}

/**
 * The deal proposal form's "Enviar propuesta" (ProposalContent): raises [sending] and clears
 * [error], then sends the proposal from the form's own fields (the counterpart, the user's role,
 * the kind of deal, the title, the conditions, the asset and the stages with their titles and
 * amounts) and opens the new deal; a failure's text goes into [error], and [sending] comes down
 * however it ends.
 */
class ProposalSubmit(
    private val scope: CoroutineScope,
    private val sending: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val navController: NavHostController,
    private val stages: List<StageDraft>,
    private val counterpart: MutableState<UsuarioEncontrado?>,
    private val roleState: MutableState<String>,
    private val assetState: MutableState<String?>,
    private val typeState: MutableState<String>,
    private val titleState: MutableState<String>,
    private val conditionsState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        sending.value = true
        error.value = null
        scope.launch {
            try {
                val body = mapOf(
                    "contraparte_uuid" to counterpart.value?.uuid,
                    "mi_rol" to roleState.value,
                    "tipo" to typeState.value,
                    "titulo" to titleState.value.trim(),
                    "descripcion" to conditionsState.value.trim(),
                    "activo" to assetState.value,
                    "etapas" to stages.map { mapOf("titulo" to it.title.value.trim(), "monto" to normalizeAmount(it.monto.value), "descripcion" to it.description.value.ifBlank { null }) },
                )
                val detalle = apiCall { crearAcuerdo(body) }
                val uuid = detalle.acuerdo?.uuid
                // The form leaves the back stack, so back from the new deal returns to the deals.
                navController.popBackStack()
                if (uuid != null) navController.navigate("acuerdo/$uuid")
            } catch (e: Exception) {
                error.value = errorMessage(e)
            } finally {
                sending.value = false
            }
        }
    }
}
