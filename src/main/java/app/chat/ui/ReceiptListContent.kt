package app.chat.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galbelia.app.datos.InfoMensaje
import com.galbelia.app.datos.Recibo

/**
 * The message-info sheet's receipts list (ChatScreenLambda3's variant 2): who read the message, who
 * got it without reading it, and who has it pending, each section with the people in it and the
 * time of their receipt. Written from that call; [info] is the message's info and [kind] the
 * merged lambda's number.
 */
class ReceiptListContent(
    private val leidoPor: List<Recibo>,
    private val entregado: List<Recibo>,
    private val pendiente: List<Recibo>,
    private val info: InfoMensaje,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        section(scope, "Leido por", leidoPor) { it.leidoEn }
        section(scope, "Entregado", entregado) { it.entregadoEn }
        section(scope, "Pendiente", pendiente) { null }
    }

    private fun section(scope: LazyListScope, title: String, recibos: List<Recibo>, time: (Recibo) -> String?) {
        if (recibos.isEmpty()) return
        scope.item {
            Text(title, Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 4.dp),
                fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        }
        scope.items(recibos) { recibo ->
            Text(
                listOfNotNull(recibo.nombreMostrar ?: "", time(recibo)).joinToString("  "),
                Modifier.padding(horizontal = 24.dp, vertical = 6.dp),
            )
        }
    }
}
