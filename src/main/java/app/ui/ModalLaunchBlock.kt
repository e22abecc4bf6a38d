package app.ui

import android.content.Context
import android.net.Uri
import app.support2.CoroutineRunner
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * The publish job of the new-status screen (newStateScreen's publish button), written from its call
 * in ModalLaunchAction, which raises [publishing] and clears [errorMessage] before launching it:
 * the status goes to StatusRepository.publish with the screen's states, the camera file is
 * deleted and the screen closed ([onBack]) on success; a failure lands in [errorMessage]; the
 * flag and the upload progress are reset in every case. The states come in the call's order:
 * text, background colour, font, the recorded seconds, text mode, voice mode, picked media,
 * whether it is a video, the recording, audience, upload progress, camera file and picker mode
 * (not read here).
 */
class ModalLaunchBlock(
    private val contacts: y2.p_2<*>,
    private val context: Context,
    private val onBack: jg.a_2,
    private val text: o2.b1_2<*>,
    private val colorHex: o2.b1_2<*>,
    private val font: o2.b1_2<*>,
    private val seconds: o2.g1_2,
    private val textMode: o2.b1_2<*>,
    private val voiceMode: o2.b1_2<*>,
    private val mediaUri: o2.b1_2<*>,
    private val isVideo: o2.b1_2<*>,
    private val recordedFile: o2.b1_2<*>,
    private val audience: o2.b1_2<*>,
    private val uploadProgress: o2.b1_2<Any?>,
    private val photoFile: o2.b1_2<*>,
    @Suppress("unused") private val pickerMode: o2.b1_2<*>,
    private val errorMessage: o2.b1_2<Any?>,
    private val publishing: o2.b1_2<Any?>,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val voice = voiceMode.value == true
            StatusRepository.publish(
                context = context,
                texto = (text.value as String).trim(),
                colorFondo = colorHex.value as String,
                fuente = font.value as String,
                modoTexto = textMode.value == true,
                media = if (voice) null else mediaUri.value as Uri?,
                esVideo = isVideo.value == true,
                audio = if (voice) recordedFile.value as File? else null,
                duracion = seconds.intValue,
                audiencia = audience.value as String,
                contactos = contacts.map { it as String },
                onProgress = { label, fraction -> uploadProgress.value = label to fraction },
            )
            (photoFile.value as File?)?.delete()
            onBack.invoke()
        } catch (e: Exception) {
            errorMessage.value = CoroutineRunner.errorMessage(e)
        } finally {
            publishing.value = false
            uploadProgress.value = null
        }
    }
}
