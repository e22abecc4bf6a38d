/*
 * Passes an AnotacionRequest built from the annotation to kb.d8_2.a, then reloads the notebook for
 * cuentaUuid through cargarDetalleCuaderno using the four states it holds.
 */
package app.ledger.ui

import androidx.compose.runtime.MutableState
import app.api.AnotacionRequest
import com.galbelia.app.datos.Anotacion
import com.galbelia.app.datos.CuentaPersona

class SaveAnotacionAction(
    private val anotacion: Anotacion,
    private val cuentaUuid: String,
    private val personaState: MutableState<Any?>,
    private val montoState: MutableState<Any?>,
    private val motivoState: MutableState<Any?>,
    private val fechaState: MutableState<Any?>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        kb.d8_2.a(AnotacionRequest(anotacion, null, 21))
        // The reload runs only after the first call returns, and it is skipped if that call
        // throws. Despite their names, the states are cast to the types this function takes:
        // CuentaPersona?, a list of Anotacion, String? and Boolean.
        @Suppress("UNCHECKED_CAST")
        cargarDetalleCuaderno(
            cuentaUuid,
            personaState as MutableState<CuentaPersona?>,
            montoState as MutableState<List<Anotacion>>,
            motivoState as MutableState<String?>,
            fechaState as MutableState<Boolean>,
        )
    }
}
