/*
 * Builds the item lambda for a lazy row of reaction strings. Each item is a 44 dp clickable circle
 * holding the reaction, tinted when it equals estado.miReaccion. The click handler comes from
 * ReactionClickAction, which also receives the shared reply text, reply flag, counter and reply
 * target states.
 */
package app.ui

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.PaletteColors as ColorHelper
import app.status.ReactionClickAction
import com.galbelia.app.datos.Estado
import kotlinx.coroutines.CoroutineScope

/** Item of the reaction row; the user's current reaction is highlighted. */
fun reactionItemContent(
    reactions: List<String>,
    estado: Estado,
    view: View,
    scope: CoroutineScope,
    replyText: SnapshotStateList<String>,
    replyToStatus: MutableState<Boolean>,
    counter: MutableIntState,
    replyTarget: MutableState<Estado?>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val valor = reactions[index]
    val seleccionado = estado.miReaccion == valor
    val fondo = if (seleccionado) {
        // A selected reaction gets the palette's azul at half opacity.
        ColorHelper.palette().azul.copy(alpha = 0.5f)
    } else {
        // Unselected reactions get a faint gray at 12 percent opacity.
        Color.Gray.copy(alpha = 0.12f)
    }
    val onClick = remember(view, valor, estado, scope) {
        // The handler is remembered per view, value, status and scope. The state holders are not
        // keys, so a change to only them reuses the existing handler.
        ReactionClickAction(view, valor, estado, replyText, scope, replyToStatus, counter, replyTarget)
    }
    Box(
        modifier = Modifier
            .size(44.dp)
            .clip(CircleShape)
            .background(fondo)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The reaction string itself is the label, centered in the circle.
        Text(valor, fontSize = 22.sp)
    }
}
