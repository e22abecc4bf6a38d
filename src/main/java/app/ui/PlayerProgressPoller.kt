package app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay
import kotlin.math.sin

// Reports the playback position every 80 ms and drives a pulse value that follows a sine wave
// only while the player is actually playing.
internal class PlayerProgressPoller(
    private val player: ExoPlayer,
    private val onProgressUpdate: (Long, Long) -> Unit,
    private val progressState: MutableFloatState,
) {

    suspend fun poll() {
        var t = 0f
        // The loop ends only on cancellation, which delay reports by throwing.
        while (true) {
            val duration = player.duration
            // ExoPlayer reports a non-positive duration while it is unknown, so no progress is
            // sent then.
            if (duration > 0L) {
                onProgressUpdate(player.currentPosition, duration)
            }
            t += 0.35f
            val progress: Float
            // Ready, set to play and not suppressed.
            if (player.playbackState == 3 && player.playWhenReady) {
                if (player.playbackSuppressionReason == 0) {
                    // Maps sine's -1..1 to 0..1. For example, t = 0.35 gives about 0.67.
                    progress = 0.5f + sin(t.toDouble()).toFloat() * 0.5f
                } else {
                    progress = 0f
                }
            } else {
                progress = 0f
            }
            progressState.floatValue = progress
            delay(80L)
        }
    }
}
