package app.ledger.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.chat.ui.ContactListItemLambda
import app.chat.ui.CuadernoEncabezado
import com.galbelia.app.datos.PersonaCuaderno
import com.galbelia.app.datos.ResumenCuaderno
import com.galbelia.app.datos.TotalesCuaderno

/**
 * The ledger list's content (DisputaScreenContent mode 1), written from its call: the ledger
 * header (warnings, totals, the Anotar / Cobrar / Mi llave actions when [flag], handing Anotar to
 * [onAction]) with [error], [showCharge] and [pending], then one row per person of [resumen]
 * (ContactListItemLambda's ledger row). [fourthState] and [fifthState] are not needed here.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class CuadernoListContent(
    private val resumen: ResumenCuaderno?,
    private val totales: TotalesCuaderno?,
    private val onAction: (Any?) -> Unit,
    private val error: MutableState<*>,
    private val showCharge: MutableState<*>,
    private val pending: MutableState<*>,
    fourthState: MutableState<*>,
    fifthState: MutableState<*>,
    private val navController: w6.v_2,
    private val flag: Boolean,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val lazy = scope as LazyListScope
        lazy.item {
            CuadernoEncabezado(
                totales, flag, resumen, error as MutableState<String?>, onAction,
                navController, showCharge as MutableState<Boolean>, pending as MutableState<List<*>>
            )
        }
        val personas = ArrayList<PersonaCuaderno>(resumen?.personas.orEmpty())
        t1.e_2.of(lazy).o(
            personas.size,
            { index: Int -> personas[index].otroUuid ?: index },
            { _: Int -> null },
            w2.c_2(-632812321, ContactListItemLambda(personas, navController, 2), true)
        )
    }
}
