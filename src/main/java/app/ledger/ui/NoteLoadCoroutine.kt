package app.ledger.ui

import androidx.compose.runtime.MutableState
import app.actions.AppTaskCoroutine
import app.support2.CoroutineRunner
import com.galbelia.app.datos.Anotacion
import com.galbelia.app.datos.CuentaPersona

/** Runs the note task selected by [mode], clears [state] and reloads the notebook detail. */
class NoteLoadCoroutine(
    private val mode: Int,
    private val note: Anotacion,
    private val text: String,
    private val state: MutableState<Any?>,
    private val stateOne: MutableState<Any?>,
    private val stateTwo: MutableState<Any?>,
    private val stateThree: MutableState<Any?>,
    private val stateFour: MutableState<Any?>
) {
    suspend operator fun invoke(it: String) {
        // Mode 0 runs the app task; every other value runs the chat action. Both receive the note
        // and the argument.
        if (mode == 0) {
            CoroutineRunner.runTask(AppTaskCoroutine(note, it, null, 24))
        } else {
            // ChatActionCoroutine's case 13 (that merged class stays out of the build), moved here
            // word for word with its captures: text as arg1, note as arg2, it as arg3.
            CoroutineRunner.runTask { api ->
                val anotacion = note
                // A null soyAcreedor is treated as deudor.
                val yoSoy = if (anotacion.soyAcreedor == true) "acreedor" else "deudor"
                api.anotar(
                    mapOf(
                        "otro_uuid" to text,
                        "tipo" to "anulacion",
                        "yo_soy" to yoSoy,
                        "corrige_uuid" to anotacion.uuid,
                        "concepto" to it,
                    ),
                )
            }
        }
        val categorias = categoriasCuaderno
        // State is cleared only after the selected task has run. Then the notebook detail for text
        // is reloaded into the four states.
        state.value = null
        @Suppress("UNCHECKED_CAST")
        cargarDetalleCuaderno(
            text,
            stateOne as MutableState<CuentaPersona?>,
            stateTwo as MutableState<List<Anotacion>>,
            stateThree as MutableState<String?>,
            stateFour as MutableState<Boolean>,
        )
    }
}
