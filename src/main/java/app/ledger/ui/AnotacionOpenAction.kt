package app.ledger.ui

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.Anotacion

/**
 * A ledger entry's "Contestar": [state] (the detail screen's answer dialog) takes the entry as a
 * [ParaResponder] with the other person's name [nombre]. Written from NoteListItem's call
 * `ActionLambda2(anotacion, query, stateOne, 3)`, as PendienteOpenAction does it for a pending entry.
 */
class AnotacionOpenAction(
    private val anotacion: Anotacion,
    private val nombre: String,
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = ParaResponder(
            anotacion.uuid ?: return,
            anotacion.tipo,
            anotacion.monto,
            anotacion.concepto,
            anotacion.soyAcreedor,
            nombre,
            anotacion.metodoPago,
        )
    }
}
