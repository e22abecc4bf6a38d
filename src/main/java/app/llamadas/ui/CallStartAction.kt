package app.llamadas.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.LlamadaHistorial

/**
 * The call actions of one call-history entry's options, written from their calls in CallHistoryItem:
 * each closes the options (selectedState back to null), then kind 0 joins the entry's call
 * ([joinCall]), kind 1 places a voice call and kind 2 a video call to the entry's other party or
 * chat ([startCallActivity] with "audio" or "video").
 */
class CallStartAction(
    private val historial: LlamadaHistorial,
    private val selectedState: MutableState<*>,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (selectedState as MutableState<Any?>).value = null
        when (kind) {
            0 -> joinCall(context, historial)
            1 -> startCallActivity(context, historial, "audio")
            else -> startCallActivity(context, historial, "video")
        }
    }
}
