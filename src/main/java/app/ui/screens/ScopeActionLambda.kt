package app.ui.screens

import androidx.compose.runtime.MutableState
import app.red.LlamadasApi
import app.support2.apiCall
import app.support2.errorMessage
import com.galbelia.app.datos.Dispositivo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The buttons' actions that DosfaSetupLambda builds as `ActionLambda(kind, second, state1, state2,
 * state3, scope)` (its kinds 8, 10 and 11; it imports this class under that name, since
 * app.ui.screens.ActionLambda, out of the build, has no such constructor). Each launches its request
 * on [scope], as the settings and call screens' own buttons do (LlamadasScreen's clear-history
 * dialog, showDevicesList's sign-out, showDosfaConfig's activation). Written from those calls:
 * - 14: clear the call history: [state1] (the dialog's flag) goes false, the server forgets the
 *   history, then the list [second] is emptied and [state2] (more pages) goes false; a failure goes
 *   to [state3] (the notice line).
 * - 20: activate two-step sign-in with the code in [state2]: [state1] (loading) is true while the
 *   request runs, [state3] (the message line) takes a failure, and [second] (onCodigo) gets the
 *   backup codes the server gives.
 * - 22: sign the device [second] out: then it leaves the list [state1]; a failure goes to
 *   [state2]; [state3] (the selected device) is cleared either way.
 */
@Suppress("UNCHECKED_CAST")
class ScopeActionLambda(
    private val kind: Int,
    private val second: Any?,
    private val state1: o2.b1_2<*>?,
    private val state2: o2.b1_2<*>?,
    private val state3: o2.b1_2<*>?,
    private val scope: ug.w_2?,
) : () -> Unit {

    private fun set(state: o2.b1_2<*>?, value: Any?) {
        (state as MutableState<Any?>?)?.value = value
    }

    override fun invoke() {
        val scope = scope ?: return
        when (kind) {
            14 -> scope.launch {
                set(state1, false)
                try {
                    LlamadasApi.borrarHistorial()
                    (second as y2.p_2<*>).list.clear()
                    set(state2, false)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    set(state3, errorMessage(e))
                }
            }
            20 -> {
                set(state1, true)
                set(state3, null)
                scope.launch {
                    try {
                        val codigo = state2?.value as String?
                        val activado = apiCall { it.activarDosfa(mapOf("codigo" to codigo)) }
                        (second as Function1<Any?, Unit>?)?.invoke(activado.codigosRespaldo.orEmpty())
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        set(state3, errorMessage(e))
                    } finally {
                        set(state1, false)
                    }
                }
            }
            else -> {
                val device = second as Dispositivo
                scope.launch {
                    try {
                        apiCall { it.revocarDispositivo(device.uuid.orEmpty(), emptyMap()) }
                        set(state1, (state1?.value as List<Dispositivo>?)?.filter { it.uuid != device.uuid })
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        set(state2, errorMessage(e))
                    }
                    set(state3, null)
                }
            }
        }
    }
}
