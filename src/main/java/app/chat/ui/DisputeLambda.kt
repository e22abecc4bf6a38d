/*
 * Routes the dispute callbacks of a chat screen through one two-argument function class whose kind
 * selects the behavior. Kind 0 reads the message's nested "cuaderno" object into a ParaResponder
 * and publishes it in secondState together with a flag. Kinds 1 and 2 copy two Long values into
 * the states, and any other kind renders DisputeForm over the same two states. invoke returns Unit
 * in every case.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.ui.screens.StateSetterLambda as ValueChangeLambda
import app.chat.ui.metaObject as nestedObject
import app.chat.ui.metaStr as stringField
import app.ledger.ui.ParaResponder
import app.chat.AppState
import app.ui.screens.FlowRowContent
import app.ui3.FormTextField
import app.ui3.appColors
import com.galbelia.app.datos.Mensaje

class DisputeLambda(
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val kind: Int,
) : Function2<Any?, Any?, Any> {
    override fun invoke(a: Any?, b: Any?): Any {
        when (kind) {
            0 -> {
                val mensaje = a as Mensaje
                val enDisputa = b as Boolean
                // Los datos del movimiento vienen anidados en el objeto "cuaderno" del mensaje.
                val cuaderno = mensaje.nestedObject("cuaderno")
                val movimiento = cuaderno.stringField("movimiento_uuid")
                // Without movimiento_uuid nothing is written, and secondState keeps its previous
                // value.
                if (movimiento != null) {
                    // The user counts as creditor only when the cuaderno's acreedor_uuid equals
                    // the session account id.
                    val yoAcreedor = cuaderno.stringField("acreedor_uuid") == AppState.session.accountId()
                    // firstState must hold a String here, or the cast throws before secondState
                    // changes.
                    val paraResponder = ParaResponder(
                        movimiento,
                        cuaderno.stringField("tipo"),
                        cuaderno.stringField("monto"),
                        cuaderno.stringField("concepto"),
                        yoAcreedor,
                        firstState.value as String,
                        cuaderno.stringField("metodo"),
                    )
                    // The flag is the negation of enDisputa, so a message already in dispute
                    // yields false.
                    secondState.value = Pair(paraResponder, !enDisputa)
                }
            }
            // a goes to firstState and b goes to secondState, and both must be Long or the casts
            // throw.
            1, 2 -> {
                val yo = a as Long
                val nivel = b as Long
                firstState.value = yo
                secondState.value = nivel
            }
            else -> {
                // Contenido composable invocado en su forma compilada (Composer, Int).
                val content: @Composable () -> Unit = { DisputeForm(firstState, secondState) }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit).invoke(a as Composer, b as Int)
            }
        }
        return Unit
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
private fun DisputeForm(firstState: MutableState<Any?>, secondState: MutableState<Any?>) {
    // Stacks the choice row, the detail field and a notice 8 dp apart, where the row reads
    // firstState and the field edits secondState.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            content = FlowRowContent(firstState, 27) as @Composable FlowRowScope.() -> Unit,
        )
        // secondState must hold a String or null here, and the change handler is remembered
        // without keys, so the same instance is reused on every recomposition.
        val detalle = secondState.value as String?
        val onDetalleChange = remember { ValueChangeLambda(secondState, 21) }
        FormTextField(
            detalle,
            onDetalleChange,
            "Explique lo que paso (minimo 20 letras)",
            minLines = 4,
        )
        Text(
            text = "El dinero de esta etapa queda retenido hasta que se resuelva.",
            color = appColors().textSecondary,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
