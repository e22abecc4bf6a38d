package app.reminders

import androidx.compose.runtime.MutableState
import app.ledger.ui.LoadDetalleCuaderno
import app.support2.errorMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A reminder option of a ledger account (DebtFormLambda's mode 1: every [days] days, 0 = none):
 * closes the options ([sheetState] false), sets the interval on the server and reloads the
 * account (LoadDetalleCuaderno: [cuentaState], [movimientosState] and the reminder's text in
 * [mensajeState]); a failure goes to [errorState]; [loadingState] is true while it runs. Written
 * from that call.
 */
@Suppress("UNCHECKED_CAST")
class ReminderOptionLambda(
    private val sheetState: MutableState<*>,
    private val days: Int,
    private val personId: String?,
    private val cuentaState: MutableState<*>,
    private val movimientosState: MutableState<*>,
    private val mensajeState: MutableState<*>,
    private val scope: CoroutineScope,
    private val errorState: MutableState<*>,
    private val loadingState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        val uuid = personId ?: return
        (sheetState as MutableState<Any?>).value = false
        (loadingState as MutableState<Any?>).value = true
        (errorState as MutableState<Any?>).value = null
        scope.launch {
            try {
                LoadDetalleCuaderno(
                    days, uuid,
                    cuentaState as MutableState<com.galbelia.app.datos.CuentaPersona?>,
                    movimientosState as MutableState<List<com.galbelia.app.datos.Anotacion>>,
                    mensajeState as MutableState<String>,
                ).invoke()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorState.value = errorMessage(e)
            } finally {
                loadingState.value = false
            }
        }
    }
}
