/*
 * Toggles playback of one voice message when invoked as a click action. With a player already in
 * playerState, it either pauses it or resumes it. Before resuming, it stops any other active
 * player and registers its own stop callback in the shared currentPlayer and stopCurrentPlayer, so
 * only one message plays at a time. With no player yet, it sets the loading flag and launches
 * startPlayback in scope to create one.
 */
package app.chat.ui

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.Mensaje
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.chat.ui.currentPlayerCallback as stopCurrentPlayer
import app.chat.ui.applyPlaybackSpeed as decrement

private class AudioPlaybackToggle(
    private val scope: CoroutineScope,
    private val playerState: MutableState<MediaPlayer?>,
    private val isPlayingState: MutableState<Boolean>,
    private val progressState: MutableFloatState,
    private val isLoadingState: MutableState<Boolean>,
    private val message: Mensaje,
    private val context: Context,
    private val indexState: MutableIntState,
    private val durationState: MutableIntState
) : () -> Unit {
    override fun invoke(): Unit {
        val player = playerState.value
        if (player != null) {
            if (player.isPlaying) {
                player.pause()
                isPlayingState.value = false
            } else {
                // Stop whichever other player is active before starting this one.
                val stopPrevious = stopCurrentPlayer
                // The identity check keeps a resumed player from stopping itself when it is also
                // the player that was last registered.
                if (stopPrevious != null && currentPlayer != player) stopPrevious()
                decrement(progressState, player)
                player.start()
                isPlayingState.value = true
                currentPlayer = player
                // The callback is registered after start, so the next player started elsewhere can
                // stop this one and clear its playing flag.
                stopCurrentPlayer = { stopAndRelease(player, isPlayingState) }
            }
        } else {
            isLoadingState.value = true
            scope.launch {
                startPlayback(
                    message = message,
                    context = context,
                    isPlayingState = isPlayingState,
                    progressState = indexState,
                    playerState = playerState,
                    durationState = durationState,
                    audioPlayerControl = progressState,
                    isLoadingState = isLoadingState,
                )
            }
        }
    }
}
