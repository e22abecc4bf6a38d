/*
 * Handles one press-and-drag gesture on a record button inside a pointer input scope. It waits for
 * the first touch, asks for the microphone permission if needed, starts the recorder and sets the
 * shared recording states. It then follows the pointer until it is released, dragged left far
 * enough to cancel, or dragged up far enough to lock. Cancelling finishes the recording with
 * false. A plain release finishes it with true, and a locked recording keeps running after the
 * finger lifts.
 */
package app.chat.ui

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.core.content.ContextCompat.checkSelfPermission
import app.ui3.UiComponents.performClickHaptic
import kotlin.coroutines.Continuation

class VoiceRecordingCoroutine(
    private val thresholdX: Float,
    private val thresholdY: Float,
    private val view: View,
    private val context: Context,
    private val permissionLauncher: ActivityResultLauncher<in String>,
    private val recorder: AudioRecorder,
    private val startTime: MutableState<Long>,
    private val elapsedCounter: MutableIntState,
    private val isRecording: MutableState<Boolean>,
    private val isLocked: MutableState<Boolean>,
    private val dragOffset: MutableState<Float>,
    private val gestureState: ChatScreenCallbacks,
    // The coroutine-lambda form its Java caller builds ends with a continuation; it is not kept.
    completion: Continuation<*>? = null,
) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) {
        // record is an extension on the pointer scope, so it is wrapped in a receiver lambda and
        // called on the given scope.
        val gesture: suspend AwaitPointerEventScope.() -> Unit = { record() }
        gesture(scope)
    }

    private suspend fun AwaitPointerEventScope.record() {
        val down = awaitFirstDown()
        // 0 is PERMISSION_GRANTED; without the permission this only launches the request and ends
        // the gesture, so the user must press again.
        if (checkSelfPermission(context, "android.permission.RECORD_AUDIO") != 0) {
            permissionLauncher.launch("android.permission.RECORD_AUDIO")
            return
        }
        try {
            recorder.start(context)
            startTime.value = SystemClock.elapsedRealtime()
            elapsedCounter.intValue = 0
            isRecording.value = true
            isLocked.value = false
            performClickHaptic(view)
        } catch (e: Exception) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, "No se pudo iniciar el microfono", 0).show()
            return
        }
        var cancelled = false
        var sample = awaitPointerEvent(PointerEventPass.Main)
        // Dragging left past thresholdX cancels, dragging up past thresholdY locks the recording.
        while (true) {
            val pointer = sample.changes.firstOrNull()
            if (pointer != null) {
                val dx = pointer.position.x - down.position.x
                val dy = pointer.position.y - down.position.y
                // Only leftward movement is published, so a rightward drag reports 0.
                dragOffset.value = dx.coerceAtMost(0f)
                // Cancel is tested before lock, so a diagonal drag past both thresholds cancels;
                // for example, with both thresholds at 100, dx −150 and dy −200 give cancelled =
                // true.
                if (dx < -thresholdX) {
                    cancelled = true
                } else if (dy < -thresholdY) {
                    isLocked.value = true
                    performClickHaptic(view)
                } else if (pointer.pressed) {
                    pointer.consume()
                    sample = awaitPointerEvent(PointerEventPass.Main)
                    continue
                }
            }
            break
        }
        if (cancelled) {
            finishRecording(recorder, gestureState, elapsedCounter, startTime, isRecording, isLocked, dragOffset, false)
            return
        }
        // A locked recording is not finished here.
        if (!readFlag(isLocked)) {
            finishRecording(recorder, gestureState, elapsedCounter, startTime, isRecording, isLocked, dragOffset, true)
        }
    }
}
