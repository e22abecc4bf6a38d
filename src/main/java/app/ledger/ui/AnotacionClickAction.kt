/*
 * Bundles the arguments of two different click handlers into one callable object, and invoke picks
 * the behaviour from a tag that the constructor sets. The annotation constructor sets tag 0, so
 * invoke passes a SaveAnotacionAction to ejecutarAccion along with the text "retirar". The view
 * constructor sets tag 1, so invoke hides the keyboard and stores the chosen text. When the estado
 * has a uuid, it also patches the local list and launches SaveEstadoTask on the given scope.
 */
package app.ledger.ui

import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.estados.SaveEstadoTask
import app.sticker.KeyboardUtils
import com.galbelia.app.datos.Anotacion
import com.galbelia.app.datos.Estado
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnotacionClickAction : () -> Unit {
    /**
     * The annotation constructor sets this to 0 and the view constructor sets it to 1. What every
     * other field holds depends on this value, so the fields are typed Any and cast inside invoke.
     */
    private val tag: Int
    private val subject: Any
    private val texto: String
    private val source: Any
    private val target: Any
    private val scope: CoroutineScope
    private val valueState: MutableState<Any?>
    private val statusState: Any
    private val resultState: MutableState<Any?>

    constructor(
        view: View,
        valor: String,
        estado: Estado,
        estados: SnapshotStateList<Estado>,
        scope: CoroutineScope,
        valorState: MutableState<Any?>,
        indexState: MutableIntState,
        errorState: MutableState<Any?>,
    ) {
        tag = 1
        subject = view
        texto = valor
        source = estado
        target = estados
        this.scope = scope
        valueState = valorState
        statusState = indexState
        resultState = errorState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (tag) {
            0 -> {
                val anotacionState = source as MutableState<Any?>
                val anotacion = subject as Anotacion
                val listState = target as MutableState<Any?>
                // With the annotation constructor, statusState is guardandoState, source is
                // motivoState, target is fechaState, valueState is personaState and resultState is
                // montoState. source is passed twice: once to ejecutarAccion and once as
                // SaveAnotacionAction's motivoState.
                ejecutarAccion(
                    scope,
                    statusState as MutableState<String?>,
                    anotacionState as MutableState<String?>,
                    "retirar",
                    SaveAnotacionAction(anotacion, texto, valueState, resultState, anotacionState, listState),
                )
            }
            else -> {
                KeyboardUtils.hide(subject as View)
                valueState.value = texto
                val estado = source as Estado
                val estadoUuid = estado.estadoUuid
                // When estadoUuid is null, only valorState changes, and both the list update and
                // the save are skipped.
                if (estadoUuid != null) {
                    // Actualiza la copia local antes de guardar el nuevo valor.
                    (target as SnapshotStateList<Estado>)[(statusState as MutableIntState).intValue] =
                        estado.copy(miReaccion = texto)
                    // The list entry is replaced before the task is launched, so the list already
                    // shows the new miReaccion while the save runs.
                    scope.launch(block = SaveEstadoTask(estadoUuid, texto, resultState, null, 0))
                }
            }
        }
    }

    constructor(
        anotacion: Anotacion,
        cuentaUuid: String,
        personaState: MutableState<Any?>,
        montoState: MutableState<Any?>,
        motivoState: MutableState<Any?>,
        fechaState: MutableState<Any?>,
        scope: CoroutineScope,
        guardandoState: MutableState<Any?>,
    ) {
        tag = 0
        subject = anotacion
        texto = cuentaUuid
        valueState = personaState
        resultState = montoState
        source = motivoState
        target = fechaState
        this.scope = scope
        statusState = guardandoState
    }
}
