/*
 * Suspend helpers for chat and support screens: they load and delete a chat, play an audio
 * message, count down before starting a video recording, submit a support ticket and run
 * prioritised mutations. Results and errors go into the Compose state holders the caller passes
 * in, rather than being returned. Most failures end up in an error state or a toast instead of
 * propagating. playAudio works with the shared currentPlayer and stopPlayback values, so starting
 * one clip pauses the one before it. tickCounter does a single step per call, so the caller has to
 * keep calling it until the countdown reaches zero.
 */
package app.ui.screens

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import api.ApiClient
import app.support2.apiCall
import app.support2.errorMessage
import app.chat.ui.MediaPlayerPauseAction
import app.chat.ui.PlaybackCompletionListener
import chat.currentPlayer
import chat.stopPlayback
import chat.trackProgress
import chats.reloadChat
import com.galbelia.app.datos.ChatDetalle
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Saldo
import com.galbelia.app.datos.TicketDetalle
import files.FileUploader
import files.downloadFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import m1.k0_2
import app.actions3.RecordingCallback
import media.createMediaFile
import n1.w0_2
import n1.x0_2
import n1.y0_2
import app.ui3.TicketId
import java.io.File
import java.util.concurrent.CancellationException

object ChatActionsCoroutine {

    suspend fun loadChat(
        chatUuid: String,
        selectedMembers: SnapshotStateList<String>,
        chat: MutableState<ChatDetalle?>,
        saldos: MutableState<List<Saldo>>,
        activo: MutableState<String?>,
        error: MutableState<String?>,
    ) {
        try {
            // If this call throws, chat keeps its previous value and the catch block sets only the
            // error.
            chat.value = apiCall { ApiClient.service.chat(chatUuid) }
            // Clearing first means a reload replaces the selection instead of appending
            // duplicates.
            selectedMembers.clear()
            // Every member except the current user
            selectedMembers.addAll(
                (chat.value?.miembros ?: emptyList())
                    .filter { it.soyYo != true }
                    .mapNotNull { it.usuarioUuid }
            )
            // A failed balance request becomes an empty list, so it does not fail the chat load.
            saldos.value = runCatching { apiCall { ApiClient.service.saldos() }.data ?: emptyList() }
                .getOrDefault(emptyList())
            // Falls back to the network's active asset when the first balance has none
            activo.value = saldos.value.firstOrNull()?.activo
                ?: runCatching {
                    // If this fallback request fails, activo becomes null instead of an error.
                    apiCall { ApiClient.service.activosRed() }.data.orEmpty().firstOrNull()?.activo
                }.getOrNull()
        } catch (e: Exception) {
            error.value = errorMessage(e)
        }
    }

    suspend fun playAudio(
        scope: CoroutineScope,
        mensaje: Mensaje,
        context: Context,
        isPlaying: MutableState<Boolean>,
        position: MutableIntState,
        player: MutableState<MediaPlayer?>,
        duration: MutableIntState,
        progress: MutableFloatState,
        loading: MutableState<Boolean>,
    ) {
        try {
            val localArchivo = mensaje.localArchivo
            // A local file is used when present, which avoids a download.
            val file = if (localArchivo != null) {
                File(localArchivo)
            } else {
                // With no local file and no archivoUuid, the method returns without playing or
                // showing a toast; the finally block still clears loading.
                val archivoUuid = mensaje.archivoUuid ?: return
                val mime = mensaje.archivoMime ?: "audio/mp4"
                // The download runs on the IO dispatcher so that blocking file and network work
                // stays off the caller's thread.
                withContext(Dispatchers.IO) { downloadFile(context, archivoUuid, mime) }
            }
            val mediaPlayer = MediaPlayer()
            // If setDataSource or prepare fails, the player is released before the exception is
            // rethrown to the outer toast handler.
            try {
                mediaPlayer.setDataSource(file.absolutePath)
                mediaPlayer.prepare()
            } catch (e: Exception) {
                mediaPlayer.release()
                throw e
            }
            mediaPlayer.setOnCompletionListener(PlaybackCompletionListener(isPlaying, position))
            // Stop whatever audio is currently playing before starting this one
            stopPlayback?.invoke()
            player.value = mediaPlayer
            // The duration is read after prepare, because it is only known once the data source
            // has been prepared.
            duration.intValue = mediaPlayer.duration
            trackProgress(progress, mediaPlayer)
            mediaPlayer.start()
            isPlaying.value = true
            currentPlayer = mediaPlayer
            // The next playAudio call will use this action to pause this player.
            stopPlayback = MediaPlayerPauseAction(scope, mediaPlayer, isPlaying)
        } catch (e: Exception) {
            Toast.makeText(context, errorMessage(e), Toast.LENGTH_SHORT).show()
        } finally {
            loading.value = false
        }
    }

    suspend fun tickCounter(
        countdown: MutableIntState,
        context: Context,
        videoCapture: VideoCapture<Recorder>,
        recordedFile: MutableState<File?>,
        view: View,
        onRecorded: (File) -> Unit,
        isRecording: MutableState<Boolean>,
        elapsedSeconds: MutableIntState,
        recording: MutableState<Recording?>,
    ) {
        // Each call waits one second and decrements once. For example, a countdown of 3 needs
        // three calls, and the third one starts recording.
        if (countdown.intValue <= 0) return
        delay(1000L)
        countdown.intValue = countdown.intValue - 1
        if (countdown.intValue == 0) {
            val file = createMediaFile(context, "mp4")
            // Any earlier result is cleared. RecordingCallback also receives recordedFile and
            // recording so it can update them.
            recordedFile.value = null
            // Recording size is capped at 27 MiB
            val outputOptions = FileOutputOptions.Builder(file).setFileSizeLimit(28311552L).build()
            // Because the callback runs on the main executor, state updates from it happen on the
            // main thread.
            recording.value = videoCapture.output
                .prepareRecording(context, outputOptions)
                .start(
                    context.mainExecutor,
                    RecordingCallback(file, view, onRecorded, isRecording, elapsedSeconds, recording, recordedFile)
                )
        }
    }

    suspend fun deleteChat(
        chatUuid: String,
        error: MutableState<String?>,
        selectedMembers: SnapshotStateList<String>,
        chat: MutableState<ChatDetalle?>,
        saldos: MutableState<List<Saldo>>,
        activo: MutableState<String?>,
        loading: MutableState<Boolean>,
    ) {
        // runCatching keeps the failure from propagating. A successful delete changes no state
        // here.
        val result = runCatching { apiCall { ApiClient.service.eliminarChat(chatUuid) } }
        val e = result.exceptionOrNull()
        if (e != null) {
            error.value = errorMessage(e)
            // After a failure the chat state is reloaded so the screen matches the server.
            reloadChat(selectedMembers, chat, saldos, error, activo, loading, true)
        }
    }

    suspend fun submitTicket(
        navController: NavController,
        attachment: MutableState<Uri?>,
        context: Context,
        category: String,
        subject: MutableState<String>,
        description: MutableState<String>,
        priority: MutableState<String>,
        error: MutableState<String?>,
        sending: MutableState<Boolean>,
    ) {
        try {
            val uri = attachment.value
            // The attachment is uploaded first so that its uuid can be sent with the ticket.
            val archivoUuid = if (uri != null) {
                FileUploader.upload(context, uri, "soporte").uuid
            } else {
                null
            }
            val detalle: TicketDetalle = apiCall {
                ApiClient.service.crearTicket(category, archivoUuid, subject.value, description.value, priority.value)
            }
            // The form is popped before navigating to the new ticket. If the upload or the request
            // fails, both steps are skipped.
            navController.popBackStack()
            detalle.ticket?.uuid?.let { navController.navigate(TicketId(it)) }
        } catch (e: Exception) {
            error.value = errorMessage(e)
        } finally {
            // Runs on every path, so the send button cannot stay disabled.
            sending.value = false
        }
    }

    // Interrupts a running mutation of lower or equal priority, then runs the block under the lock
    suspend fun <T, R> mutateWith(
        priority: w0_2,
        mutatorMutex: y0_2,
        block: suspend T.() -> R,
        receiver: T,
    ): R = coroutineScope {
        // The mutator holds this coroutine's Job so that a later caller can cancel it.
        val mutator = x0_2(priority, coroutineContext[Job]!!)
        val current = mutatorMutex.a
        // This compare-and-set loop retries when another caller swaps the value between get and
        // compareAndSet.
        while (true) {
            val previous = current.get()
            // If the running mutator's a ranks above this one's, this call throws and the running
            // one continues.
            if (previous != null && mutator.a.compareTo(previous.a) < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (current.compareAndSet(previous, mutator)) {
                // The previous job is cancelled before the lock is taken, so its block unwinds and
                // releases the lock.
                previous?.b?.cancel(k0_2("Mutation interrupted", 1))
                break
            }
        }
        // Even a cancelled block still finishes under this lock, so two blocks never overlap.
        mutatorMutex.b.withLock {
            try {
                receiver.block()
            } finally {
                // The value is cleared only if it is still this mutator, so a newer mutator that
                // replaced it is left in place.
                current.compareAndSet(mutator, null)
            }
        }
    }
}
