package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.galbelia.app.datos.ResumenCuaderno
import com.galbelia.app.datos.TotalesCuaderno
import app.ui3.appColors as colores

/**
 * The ledger overview's header, PersonBalanceList's first item, built as `CuadernoContent(totals,
 * showActions, summary, error, onNote, nav, charging, pending)`: the totals (what others owe the
 * user and what the user owes), the load error and, with [showActions], "Anotar" (onNote(true))
 * and "Cobrar con Bre-B" (sets [charging]), the overview's own actions. Written from its call.
 */
class CuadernoContent(
    private val totals: TotalesCuaderno?,
    private val showActions: Boolean,
    @Suppress("UNUSED_PARAMETER") summary: ResumenCuaderno?,
    private val error: MutableState<*>,
    private val onNote: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") nav: NavController,
    private val charging: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") pending: MutableState<*>,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            (error.value as String?)?.let { Text(it, color = colores().peligro) }
            totals?.let {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    FilaTotal("Me deben", formatearPesos(it.meDeben), colores().exito, Modifier.weight(1f))
                    FilaTotal("Debo", formatearPesos(it.debo), colores().alerta, Modifier.weight(1f))
                }
            }
            if (showActions) {
                Row {
                    TextButton(onClick = { (onNote as (Boolean) -> Unit)(true) }) { Text("Anotar") }
                    TextButton(onClick = { (charging as MutableState<Boolean>).value = true }) { Text("Cobrar con Bre-B") }
                }
            }
        }
    }

    /** Called as a lazy item's content is: the item scope, the composer and the changed bits. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (content as Any as Function2<Any?, Int, Any?>).invoke(p2, 0)
}
