package app.chat.ui

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.chat.AppState
import com.galbelia.app.datos.Mensaje
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The first play of an audio message (AudioPlaybackToggle): its player is made from the message's
 * local file, or from its media URL, and prepared off the main thread; at its end [isPlayingState]
 * goes false and [progressState] (the position, in ms) back to 0. Whatever other message is playing
 * is stopped; then this player, at the speed of [audioPlayerControl], starts, goes into
 * [playerState] and is the current one. [durationState] takes its length (ms) when it knows one.
 * [isLoadingState] is false again at the end, also when the player can't be made.
 */
suspend fun startPlayback(
    message: Mensaje,
    context: Context,
    isPlayingState: MutableState<Boolean>,
    progressState: MutableIntState,
    playerState: MutableState<MediaPlayer?>,
    durationState: MutableIntState,
    audioPlayerControl: MutableFloatState,
    isLoadingState: MutableState<Boolean>,
) {
    try {
        val player = withContext(Dispatchers.IO) {
            MediaPlayer().apply {
                try {
                val local = message.localArchivo
                if (local != null) {
                    setDataSource(File(local).absolutePath)
                } else {
                    setDataSource(context, Uri.parse(AppState.mediaUrl(message.archivoUuid.orEmpty())))
                }
                prepare()
                } catch (e: Exception) {
                    release()
                    throw e
                }
            }
        }
        player.setOnCompletionListener {
            isPlayingState.value = false
            progressState.intValue = 0
        }
        if (player.duration > 0) durationState.intValue = player.duration
        val stopPrevious = currentPlayerCallback
        if (stopPrevious != null && currentPlayer != player) stopPrevious()
        playerState.value = player
        applyPlaybackSpeed(audioPlayerControl, player)
        player.start()
        isPlayingState.value = true
        currentPlayer = player
        currentPlayerCallback = { stopAndRelease(player, isPlayingState) }
    } catch (e: Exception) {
        isPlayingState.value = false
    } finally {
        isLoadingState.value = false
    }
}

/**
 * Stops and releases a player that another message's play replaces, and marks it as not playing;
 * it is no longer the current player.
 */
fun stopAndRelease(player: MediaPlayer, isPlayingState: MutableState<Boolean>) {
    try {
        player.stop()
    } catch (e: Throwable) {
    }
    try {
        player.release()
    } catch (e: Throwable) {
    }
    isPlayingState.value = false
    if (currentPlayer == player) {
        currentPlayer = null
        currentPlayerCallback = null
    }
}
