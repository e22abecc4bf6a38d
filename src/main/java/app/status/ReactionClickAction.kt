package app.status

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.StatusRepository
import com.galbelia.app.datos.Estado
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A tap on one reaction of the row under a status (reactionItemContent): a haptic tick, the
 * emoji [valor] added to [flying] (the reactions shown rising), and the reaction sent for
 * [estado]. When the server takes it, [replyTarget] holds the status with this reaction as its
 * own, [counter] counts one more reaction sent and [replyToStatus] is cleared (the row closes).
 */
class ReactionClickAction(
    private val view: View,
    private val valor: String,
    private val estado: Estado,
    private val flying: SnapshotStateList<String>,
    private val scope: CoroutineScope,
    private val replyToStatus: MutableState<Boolean>,
    private val counter: MutableIntState,
    private val replyTarget: MutableState<Estado?>,
) : () -> Unit {
    override fun invoke() {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        flying.add(valor)
        scope.launch {
            runCatching { StatusRepository.react(estado.estadoUuid, valor) }.onSuccess {
                replyTarget.value = estado.copy(miReaccion = valor)
                counter.intValue = counter.intValue + 1
                replyToStatus.value = false
            }
        }
    }
}
