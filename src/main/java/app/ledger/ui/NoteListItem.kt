/*
 * Returns the item-content lambda for a lazy notes list. For a row index, it takes that note from
 * notes, which must contain the index. It builds the click, long-click and two toggle handlers
 * inside remember, so each handler is reused across recompositions until its keys change. It
 * passes them and filter to AnotacionItem, then draws a half-transparent outline-colored divider
 * inset 16 dp on each side.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ledger.ui.AnotacionOpenAction as ActionLambda2
import androidx.compose.material3.HorizontalDivider
import app.ui3.PaletteHolder
import androidx.compose.ui.graphics.Color
import com.galbelia.app.datos.Anotacion
import kotlinx.coroutines.CoroutineScope

/** Content of one row in the notes list: the note followed by a divider. */
fun NoteListItem(
    notes: List<Anotacion>,
    filter: String,
    query: String,
    navigator: CoroutineScope,
    tag: String,
    stateOne: MutableState<Any?>,
    stateTwo: MutableState<Any?>,
    stateThree: MutableState<Any?>,
    stateFour: MutableState<Any?>,
    stateFive: MutableState<Any?>,
    stateSix: MutableState<Any?>,
    callbackA: MutableState<Any?>,
    callbackB: MutableState<Any?>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val anotacion = notes[index]
    val onClick = remember(anotacion, query) { ActionLambda2(anotacion, query, stateOne, 3) }
    val onLongClick = remember(navigator, anotacion, tag) {
        // Keyed on navigator, anotacion and tag only. The six state holders are captured but are
        // not keys, so passing in different holders keeps the earlier action until one of those
        // keys changes.
        AnotacionClickAction(anotacion, tag, stateTwo, stateThree, stateFour, stateFive, navigator, stateSix)
    }
    val onToggleCompleto = remember(anotacion) { NoteStateCallback(anotacion, callbackA, 0) }
    val onToggleFavorite = remember(anotacion) { NoteStateCallback(anotacion, callbackB, 1) }
    AnotacionItem(
        anotacion,
        filter,
        onClick,
        onLongClick,
        onToggleCompleto,
        onToggleFavorite
    )
    HorizontalDivider(
        Modifier.padding(horizontal = 16.dp),
        color = Color(PaletteHolder.palette().outline.toULong()).copy(alpha = 0.5f)
    )
}
