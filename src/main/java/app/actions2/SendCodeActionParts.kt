package app.actions2

import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner
import com.galbelia.app.datos.ResultadoIdentidad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Written from IdentityCheckLambda's "Revisar" button (kind 2): asks the server whether the
 * [input] of type [keyType] belongs to a verified person (identity lookup). [checking] is raised
 * while it runs; the answer goes to [answer] (an empty answer when the server names none, which
 * reads "No encontramos...") and the value asked to [asked]; a failure's text goes to [message].
 * [kind] is the merged action's case.
 */
class SendCodeAction(
    private val scope: CoroutineScope,
    private val checking: MutableState<Boolean>,
    private val message: MutableState<String?>,
    private val keyType: MutableState<String>,
    private val input: MutableState<String>,
    private val answer: MutableState<ResultadoIdentidad?>,
    private val asked: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : jg.a_2 {
    override fun invoke(): Any? {
        val valor = input.value.trim()
        checking.value = true
        message.value = null
        answer.value = null
        scope.launch {
            try {
                val consulta = CoroutineRunner.callApi { api -> api.consultarIdentidad(mapOf("tipo" to keyType.value, "valor" to valor)) }
                asked.value = valor
                answer.value = consulta.resultado ?: ResultadoIdentidad()
            } catch (e: Exception) {
                message.value = CoroutineRunner.errorMessage(e)
            } finally {
                checking.value = false
            }
        }
        return Unit
    }
}
