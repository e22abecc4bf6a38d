package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.chat.ui.drawComposable
import app.ui.sectionTitle
import app.ui.stateRow
import com.galbelia.app.datos.Estado

/*
 * Items of the statuses list that LazyListContent builds, written from its calls.
 */

/**
 * The header of the muted people's statuses ([muted], one list a person): a tap shows or hides
 * their rows, which LazyListContent adds only while [expanded] is true.
 */
class SilencedUsersContent(
    private val expanded: MutableState<Boolean>,
    private val muted: List<*>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        drawComposable(composer as o2.r_2) {
            Box(Modifier.clickable { expanded.value = !expanded.value }) {
                sectionTitle("Silenciados (" + muted.size + ")")
            }
        }
        return Unit
    }
}

/**
 * The list's first item: the user's own statuses ([mine], oldest first) as one row that opens the
 * viewer at them. [state] is the value LazyListContent hands on with them. With no own status
 * nothing is drawn.
 */
class OwnStatusContent(
    private val mine: List<*>,
    private val navController: NavController,
    private val state: State<*>,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val estados = mine as List<Estado>
        drawComposable(composer as o2.r_2) {
            if (estados.isNotEmpty()) {
                stateRow(estados, Modifier, { estados.first().usuarioUuid?.let { navController.navigate("ver_estado/$it") } }, {})
            }
        }
        return Unit
    }
}
