/*
 * Handles a tap on a call-screen button. Every branch first plays a tick haptic on the view, then
 * flips one flag in CallManager.state and applies it to the call. The state is written before the
 * change reaches the room, so the UI shows it at once while the SDK call runs later on
 * CallManager.scope.
 */
package app.call

import android.util.Log
import android.view.View
import app.ui3.UiComponents.performTickHaptic
import io.livekit.android.room.track.LocalVideoTrack
import kotlinx.coroutines.launch

/** Acciones de los botones de la llamada; [kind] elige cuál se ejecuta. */
internal class CallControlsAction(private val view: View, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                performTickHaptic(view)
                val state = CallManager.state
                val room = CallManager.room
                // Without a room, a mic tap only gives haptic feedback and the flag stays as it
                // is.
                if (room != null) {
                    val next = !state.value.micEnabled
                    state.value = state.value.copy(micEnabled = next)
                    CallManager.scope.launch { room.localParticipant.setMicrophoneEnabled(next) }
                }
                return Unit
            }
            1 -> {
                performTickHaptic(view)
                val state = CallManager.state
                val room = CallManager.room
                // Audio-only calls ignore the camera button, because cameraEnabled only toggles
                // when type is "video".
                if (room != null && state.value.isVideo) {
                    val next = !state.value.cameraEnabled
                    state.value = state.value.copy(cameraEnabled = next)
                    CallManager.scope.launch { room.localParticipant.setCameraEnabled(next) }
                }
                return Unit
            }
            2 -> {
                performTickHaptic(view)
                val track = CallManager.state.value.localVideo as? LocalVideoTrack
                if (track != null) {
                    try {
                        track.switchCamera()
                        val state = CallManager.state
                        val value = state.value
                        // The facing flag flips only after switchCamera returns without throwing,
                        // so a failure leaves it unchanged.
                        state.value = value.copy(frontCamera = !value.frontCamera)
                    } catch (e: Throwable) {
                        Log.w("CallControlsAction", "switchCamera failed", e)
                    }
                }
                return Unit
            }
            else -> {
                performTickHaptic(view)
                val state = CallManager.state
                val next = !state.value.speakerOn
                state.value = state.value.copy(speakerOn = next)
                // This branch needs no room, and the new value is handed straight to
                // CallManager.routeAudioDevice.
                CallManager.routeAudioDevice(next)
                return Unit
            }
        }
    }
}
