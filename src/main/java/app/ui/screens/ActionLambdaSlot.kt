package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.support2.apiCall
import app.support2.errorMessage
import com.galbelia.app.datos.Programado
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * A scheduled transfer's button action, built by DosfaSetupLambda's kind 0 as
 * `ActionLambdaSlot(programado, list, scope, selected, error, 0)`. Written from that call: kind 0
 * cancels the scheduled transfer on the server ("cancelar", as ProgramadoActionLambda's first
 * action), then [list] takes the server's list and [selected] is cleared; a failure goes to
 * [error].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ActionLambdaSlot(
    private val programado: Programado?,
    private val list: o2.b1_2<*>?,
    private val scope: ug.w_2?,
    private val selected: o2.b1_2<*>?,
    private val error: o2.b1_2<*>?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val uuid = programado?.uuid ?: return
        scope?.launch {
            try {
                val lista = apiCall { it.actualizarProgramado(uuid, mapOf("accion" to "cancelar")) }
                (list as MutableState<Any?>?)?.value = lista.data.orEmpty()
                (selected as MutableState<Any?>?)?.value = null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                (error as MutableState<Any?>?)?.value = errorMessage(e)
            }
        }
    }
}

private val cancelarProgramado: @Composable RowScope.() -> Unit = { Text("Cancelar programación") }

private val programadoButton = w2.c_2(1210040001, cancelarProgramado, false)

/** The content of ActionLambdaSlot's button (DosfaSetupLambda kind 0), read as `FlowActions.programadoButtonContent`. */
val FlowActions.programadoButtonContent: w2.c_2
    get() = programadoButton
