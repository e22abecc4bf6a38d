package app.chat.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.input.TextFieldValue
import app.ui3.UiComponents
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Miembro

/*
 * What the input's send / record button (RecordButtonContent) calls, written from its calls.
 */

/**
 * The send button: a tick, then the typed text (the value of [textState], a TextFieldValue or a
 * String) goes out trimmed, as the new text of [editing] when a message is being edited, else as a
 * new message with the members [mentions] names (ChatScreenCallbacks.editMessage / sendText, as
 * ChatInput's send button does). The field and the mentions are cleared after.
 */
@Suppress("UNCHECKED_CAST")
fun sendMessage(
    view: View,
    editing: Mensaje?,
    callbacks: ChatScreenCallbacks,
    mentions: Map<String, Any?>?,
    textState: MutableState<*>,
) {
    val value = textState.value
    val text = when (value) {
        is TextFieldValue -> value.text
        is String -> value
        else -> return
    }.trim()
    UiComponents.performTickHaptic(view)
    if (editing != null) {
        callbacks.editMessage(editing, text)
    } else {
        callbacks.sendText(text, mentions.orEmpty().values.filterIsInstance<Miembro>())
    }
    (mentions as? MutableMap<String, Any?>)?.clear()
    (textState as MutableState<Any?>).value = if (value is TextFieldValue) TextFieldValue("") else ""
}

/**
 * The hold-to-record gesture of the voice button: PointerDragHandler's job (its Java form takes the
 * o2 stand-ins) over the states the readable input holds. Unless the recording is [locked], each
 * gesture runs VoiceRecordingCoroutine: past [thresholdX] to the left it is cancelled, past
 * [thresholdY] upwards it locks. [startTime] holds the start (a Long), [dragOffset] the drag (a
 * Float), as VoiceRecordingCoroutine keeps them.
 */
@Suppress("UNCHECKED_CAST")
class RecordGestureHandler(
    private val locked: MutableState<Boolean>,
    private val thresholdX: Float,
    private val thresholdY: Float,
    private val view: View,
    private val context: Context,
    private val permissionLauncher: h.i_2,
    private val recorder: AudioRecorder,
    private val startTime: MutableState<*>,
    private val elapsedCounter: MutableIntState,
    private val isRecording: MutableState<Boolean>,
    private val dragOffset: MutableState<*>,
    private val callbacks: ChatScreenCallbacks,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        if (readFlag(locked)) return
        awaitEachGesture(
            VoiceRecordingCoroutine(
                thresholdX, thresholdY, view, context, permissionLauncher, recorder,
                startTime as MutableState<Long>, elapsedCounter, isRecording, locked,
                dragOffset as MutableState<Float>, callbacks,
            )
        )
    }
}
