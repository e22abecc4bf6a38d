/*
 * Passes a DetalleCuadernoRequest for one uuid to kb.d8_2.a and casts the result to
 * DetalleCuaderno. It then stores the account and movements in the given states and writes a
 * reminder message based only on diasRecordatorio.
 */
package app.ledger.ui

import androidx.compose.runtime.MutableState
import app.chat.ui.DetalleCuadernoRequest
import com.galbelia.app.datos.Anotacion
import com.galbelia.app.datos.CuentaPersona
import com.galbelia.app.datos.DetalleCuaderno

class LoadDetalleCuaderno(
    private val diasRecordatorio: Int,
    private val uuid: String,
    private val cuentaState: MutableState<CuentaPersona?>,
    private val movimientosState: MutableState<List<Anotacion>>,
    private val recordatorioState: MutableState<String>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val cuaderno = kb.d8_2.a(DetalleCuadernoRequest(uuid, diasRecordatorio, null, 1)) as DetalleCuaderno
        val cuenta = cuaderno.cuenta
        cuentaState.value = cuenta
        val movimientos = cuaderno.movimientos
        // A null movements list becomes an empty list, so the state always holds a list.
        movimientosState.value = movimientos ?: emptyList()
        // For example, 7 gives "Se le recordara cada 7 dias, solo en horario permitido.", while 0
        // gives the no-reminder text.
        recordatorioState.value =
            if (diasRecordatorio == 0) {
                "No se le recordara."
            } else {
                "Se le recordara cada " + diasRecordatorio + " dias, solo en horario permitido."
            }
    }
}
