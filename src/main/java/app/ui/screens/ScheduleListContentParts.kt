package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.ui3.NotebookAccount
import app.ui3.SendRequest
import app.ui3.appColors
import com.galbelia.app.datos.PendienteCuaderno
import com.galbelia.app.datos.Programado

/**
 * ScheduleListContent's click actions, one class chosen by [kind]. Written from its calls:
 * - 0 `(0, programado, state)`: selects the scheduled payment ([state] takes it; its actions
 *   sheet reads it, and ProgramadoActionLambda clears it);
 * - 1 `(1, navController, programado, flag)`: "Pagar ahora", the send form filled from the
 *   scheduled payment (SendRequest with its uuid as `programado`);
 * - 13 `(13, pendiente, navController)`: the ledger account with the entry's other person;
 * - 16 `(16, group, state)`: a long press on a status group: [state] takes its newest status.
 */
class ScheduleLambda private constructor(
    private val kind: Int,
    private val item: Any?,
    private val state: MutableState<*>?,
    private val navController: NavController?,
) : () -> Unit {
    constructor(kind: Int, item: Any?, state: MutableState<*>) : this(kind, item, state, null)
    constructor(kind: Int, item: Any?, navController: NavController) : this(kind, item, null, navController)
    constructor(kind: Int, navController: NavController, item: Programado, flag: Boolean) : this(kind, item, null, navController)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> {
                val p = item as Programado
                navController!!.navigate(
                    SendRequest(
                        destinatarioTorokey = p.destinatarioTorokey,
                        monto = p.monto,
                        activo = p.activo,
                        nota = p.nota,
                        programado = p.uuid,
                    )
                )
            }
            13 -> {
                val uuid = (item as PendienteCuaderno).otroUuid ?: return
                navController!!.navigate(NotebookAccount(uuid))
            }
            16 -> (state as MutableState<Any?>).value = (item as List<*>).lastOrNull()
            else -> (state as MutableState<Any?>).value = item
        }
    }
}

/** The theme colours ScheduleListContent reads as `Palette.x` ([appColors] under those names). */
internal object ScheduleListPalette {
    val accent get() = appColors().accent
    val surface get() = appColors().surface
    val muted get() = appColors().muted
    val background get() = appColors().background
    /** textoTerciario, app.ui3.Palette's `subtle`. */
    val subtle get() = appColors().textHint
}
