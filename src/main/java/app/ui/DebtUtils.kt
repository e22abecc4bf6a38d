package app.ui

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.chat.ui.drawComposable
import com.galbelia.app.datos.Estado

/**
 * One row of the statuses list that LazyListContent builds (written from its calls): [groups] holds
 * each person's statuses as one list, [variant] 0 the recent ones and 1 the seen ones. A tap opens
 * the viewer at that person ("ver_estado/<uuid>"); a long press gives haptic feedback and puts the
 * group's newest status in [selected], as the readable statuses list does.
 */
class DebtUtils(
    private val groups: List<*>,
    private val navController: NavController,
    private val view: View,
    private val selected: MutableState<Any?>,
    private val variant: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val group = groups[(index as Number).toInt()] as List<Estado>
        drawComposable(composer as o2.r_2) {
            stateRow(
                group,
                Modifier,
                { group.first().usuarioUuid?.let { navController.navigate("ver_estado/$it") } },
                {
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    selected.value = group.last()
                },
            )
        }
        return Unit
    }
}
