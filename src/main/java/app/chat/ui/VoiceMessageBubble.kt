package app.chat.ui

import android.media.MediaPlayer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.AppState
import app.ui3.formatDuration
import com.galbelia.app.datos.Mensaje

/**
 * An audio message (a voice note or an audio file) in its bubble: play / pause and its length. It
 * plays the local copy when there is one, else the server's file.
 */
fun VoiceMessageBubble(mensaje: Mensaje, mine: Boolean, composer: o2.r_2, changed: Int) {
    runComposable(composer) { VoiceMessage(mensaje, mine) }
}

@Composable
private fun VoiceMessage(mensaje: Mensaje, mine: Boolean) {
    var player by remember(mensaje.uuid) { mutableStateOf<MediaPlayer?>(null) }
    var playing by remember(mensaje.uuid) { mutableStateOf(false) }
    DisposableEffect(mensaje.uuid) {
        onDispose { player?.release() }
    }
    val source = mensaje.localArchivo ?: mensaje.archivoUuid?.let { AppState.mediaUrl(it) }
    val voiceNote = MessageRenderer.getMetadata(mensaje)?.has("nota_voz") == true
    Row(Modifier.widthIn(min = 200.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(enabled = source != null, onClick = {
            val current = player
            if (playing && current != null) {
                current.pause()
                playing = false
            } else if (current != null) {
                current.start()
                playing = true
            } else if (source != null) {
                val created = MediaPlayer()
                created.setDataSource(source)
                created.setOnCompletionListener { playing = false }
                created.setOnPreparedListener { it.start(); playing = true }
                created.prepareAsync()
                player = created
            }
        }) {
            Icon(if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow, if (playing) "Pausar" else "Reproducir")
        }
        if (voiceNote) {
            Icon(Icons.Filled.Mic, null, Modifier.size(16.dp))
            Spacer(Modifier.width(4.dp))
        }
        Text(formatDuration(mensaje.archivoDuracion), style = MaterialTheme.typography.labelMedium)
    }
}
