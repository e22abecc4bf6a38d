/*
 * Builds the callbacks a chat screen passes to its UI, each closing over one ChatViewModel and
 * either updating its uiState directly or delegating to its methods.
 */
package app.chat.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.viewModelScope
import com.galbelia.app.datos.Mensaje
import kotlinx.coroutines.launch
import java.io.File

internal fun onMessageShown(viewModel: ChatViewModel): (Mensaje) -> Unit = { mensaje ->
    val uuid = mensaje.uuid
    // Cada mensaje se procesa una sola vez.
    if (uuid != null && viewModel.knownUuids.add(uuid)) {
        // Messages with a null uuid never reach markRead, and the launch is tied to
        // viewModelScope, so pending marks end with the view model.
        viewModel.viewModelScope.launch { viewModel.markRead(mensaje) }
    }
}

internal fun revisionsFor(viewModel: ChatViewModel) = { key: String -> viewModel.uiState.value.revisiones[key] }

/**
 * Listening stays true only while the effect is active and turns false on dispose.
 */
internal fun listeningEffect(viewModel: ChatViewModel): DisposableEffectScope.() -> DisposableEffectResult = {
    viewModel.setListening(true)
    onDispose { viewModel.setListening(false) }
}

/**
 * Sends null when the heart is already my reaction, removing it.
 */
internal fun toggleHeart(viewModel: ChatViewModel): (Mensaje) -> Unit = { mensaje ->
    val reaccion = if (mensaje.miReaccion == "\u2764\ufe0f") null else "\u2764\ufe0f"
    viewModel.react(mensaje, reaccion)
}

internal fun sendSticker(viewModel: ChatViewModel): (String) -> Unit = { sticker ->
    viewModel.enqueueMessage("sticker", null, null, ChatViewModel.buildPayload("sticker" to sticker))
}

/**
 * The file travels as a webp attachment, not as a payload.
 */
internal fun sendStickerFile(viewModel: ChatViewModel): (File) -> Unit = { file ->
    viewModel.enqueueMessage("sticker", null, null, null, file, "image/webp", "sticker.webp")
}

/**
 * A fraction of 0.999 truncates to 99%.
 */
internal fun onVideoProgress(viewModel: ChatViewModel): (Float) -> Unit = { fraction ->
    viewModel.uiState.value =
        viewModel.uiState.value.copy(preparando = "Preparando video ${(fraction * 100).toInt()}%")
}
