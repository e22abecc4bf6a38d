package app.chat.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.formatDateTime
import com.galbelia.app.datos.Recibo

/**
 * One row of the message-info sheet's receipt lists (ChatActionHandler's case 5): the person at the
 * index and, for [kind] 1 (read by) its read time, for 2 (delivered to) its delivery time, for 0
 * (not yet delivered) no time. Written from those calls.
 */
class RecipientListItem(
    val kind: Int,
    val items: List<*>,
) {
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        val recibo = items[index] as Recibo
        val time = when (kind) {
            1 -> recibo.leidoEn
            2 -> recibo.entregadoEn
            else -> null
        }
        Text(
            listOfNotNull(recibo.nombreMostrar ?: "", time?.let { formatDateTime(it) }).joinToString("  "),
            Modifier.padding(horizontal = 24.dp, vertical = 6.dp),
        )
    }
}
