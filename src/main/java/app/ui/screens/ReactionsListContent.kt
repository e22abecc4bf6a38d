package app.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.ChatViewModel
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.ReaccionDetalle

/**
 * Who reacted to a message, written from its call (ChatLambda case 8:
 * `ReactionsListContent(reactions, filter, viewModel, mensaje, onDismiss, 4)`): one row per
 * reaction (the person's name, "Usted" for one's own, and the emoji), only the filter's emoji
 * while a filter is set. The view model, message and dismiss callback are kept as the call hands
 * them. kind only tells the merged copies apart.
 */
class ReactionsListContent(
    private val reactions: List<*>,
    private val filter: MutableState<*>,
    private val viewModel: ChatViewModel,
    private val mensaje: Mensaje,
    private val onDismiss: () -> Unit,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val selected = filter.value
        val shown = reactions.map { it as ReaccionDetalle }.filter { selected == null || it.reaccion == selected }
        scope.items(shown.size) { index ->
            val reaccion = shown[index]
            Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(if (reaccion.soyYo == true) "Usted" else reaccion.nombreMostrar.orEmpty(), Modifier.weight(1f))
                Text(reaccion.reaccion.orEmpty())
            }
        }
    }
}
