package app.ledger.ui

import androidx.compose.runtime.MutableState
import app.support2.apiCall
import app.support2.errorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The ledger entry form's "Anotar" (LedgerEntryContent), as AnotarEnCuaderno sends an entry: a loan
 * ([esPrestamo]) is a "deuda" with its reason and optional due date, anything else an "abono" with
 * its payment method; [rol] is the user's side of it. [guardando] is raised while it runs, a failure's
 * text goes into [aviso], and [onAnotar] gets the server's answer (AnotacionNueva). Written from its
 * call.
 */
class SaveEntryAction(
    private val scope: CoroutineScope,
    private val personaState: MutableState<*>,
    private val guardando: MutableState<*>,
    private val aviso: MutableState<*>,
    private val onAnotar: (Any?) -> Unit,
    private val esPrestamo: Boolean,
    private val rol: String,
    private val montoState: MutableState<*>,
    private val motivoState: MutableState<*>,
    private val porQueState: MutableState<*>,
    private val fechaState: MutableState<*>,
    private val fechaPagarState: MutableState<*>,
    private val comoSePagoState: MutableState<*>,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val otro = personaState.value as String? ?: return Unit
        val monto = normalizarMonto(montoState.value as String) ?: return Unit
        val guardando = guardando as MutableState<Any?>
        val aviso = aviso as MutableState<Any?>
        guardando.value = true
        aviso.value = null
        scope.launch {
            try {
                val nueva = apiCall {
                    it.anotarCuaderno(
                        otro,
                        rol,
                        if (esPrestamo) "deuda" else "abono",
                        monto,
                        (motivoState.value as String).trim(),
                        (if (esPrestamo) porQueState.value else comoSePagoState.value) as String? ?: "otro",
                        fechaState.value as String,
                        if (esPrestamo) fechaPagarState.value as String? else null,
                    )
                }
                onAnotar(nueva)
            } catch (e: Exception) {
                aviso.value = errorMessage(e)
            } finally {
                guardando.value = false
            }
        }
        return Unit
    }
}
