package app.ledger.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The payment methods (mediosPago) as the pairs ChatSectionsLambda reads them (wf.j_2: code, label).
 */
val metodosPago: List<wf.j_2<String, String>> = mediosPago.map { wf.j_2(it.first, it.second) }

/**
 * Button contents that ChatSectionsLambda reads, written from that call: [contenidoBotonTexto] is
 * the text of the reason form's button that goes back to the confirmation view.
 */
object ComposableLambdas {
    @JvmField
    val contenidoBotonTexto: @Composable RowScope.() -> Unit = { Text("Volver") }
}
