package app.ledger.ui

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.Anotacion

/**
 * A ledger entry's "Devolverme" (kind 0) and "Corregir" (kind 1): [state] (the detail screen's
 * retract or correct dialog) takes the entry, as CuentaDetalle does it. Written from NoteListItem's
 * calls `NoteStateCallback(anotacion, callback, kind)`.
 */
class NoteStateCallback(
    private val anotacion: Anotacion,
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = anotacion
    }
}
