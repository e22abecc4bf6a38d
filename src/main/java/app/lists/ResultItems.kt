package app.lists

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.screens.MovementItem
import com.galbelia.app.datos.Movimiento

/**
 * The rows of a loaded result list (app.ui.screens.movimientosResults), written from that call: a
 * movement is drawn as the wallet draws it (MovementItem), anything else as its text.
 * [primaryState] and [secondaryState] are the list's states as the caller holds them; the rows
 * only read the list.
 */
@Suppress("UNUSED_PARAMETER")
fun <T> LazyListScope.resultItems(list: List<T>, primaryState: MutableState<*>, secondaryState: MutableState<*>) {
    items(list) { item ->
        if (item is Movimiento) {
            MovementItem(item) {}
        } else {
            Text(item.toString(), Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp))
        }
    }
}
