package app.ui

import android.content.Context
import android.net.Uri
import app.chat.AppHelpers
import app.core.FileUtils
import app.support2.ChatStore
import app.support2.apiCall
import com.galbelia.app.datos.VistaEstado
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/** The server calls of the states (stories) screens. Errors come out as the api call throws them. */
object StatusRepository {

    /** The file of a state's media in the cache, downloaded the first time (off the main thread). */
    suspend fun downloadMedia(context: Context, archivoUuid: String, mime: String?): File =
        withContext(Dispatchers.IO) { ChatStore.downloadFile(context, archivoUuid, mime) }

    /** Mutes or unmutes the states of a user. */
    suspend fun setMuted(usuarioUuid: String?, muted: Boolean) {
        apiCall { silenciarEstados(mapOf("usuario_uuid" to usuarioUuid, "silenciar" to muted)) }
    }

    /** Marks a state as seen. */
    suspend fun markSeen(estadoUuid: String?) {
        apiCall { verEstado(estadoUuid!!, emptyMap()) }
    }

    /** Who saw one of the user's own states. */
    suspend fun viewers(estadoUuid: String?): List<VistaEstado> =
        apiCall { vistasEstado(estadoUuid!!) }.data.orEmpty()

    /** Reacts to a state with an emoji. */
    suspend fun react(estadoUuid: String?, emoji: String) {
        apiCall { verEstado(estadoUuid!!, mapOf("reaccion" to emoji)) }
    }

    /** Replies to a state; the reply goes to the author's chat. */
    suspend fun reply(estadoUuid: String?, texto: String) {
        apiCall { responderEstado(estadoUuid!!, mapOf("contenido" to texto)) }
    }

    /** Deletes one of the user's own states. */
    suspend fun delete(estadoUuid: String?) {
        apiCall { eliminarEstado(estadoUuid!!) }
    }

    /** The user's contacts as (usuarioUuid, name) pairs; contacts without a user are left out. */
    suspend fun contacts(): List<Pair<String, String>> =
        apiCall { contactos() }.data.orEmpty().mapNotNull { c -> c.usuarioUuid?.let { it to c.nombreMostrar } }

    /**
     * Publishes a state: a text state, or the media (photo or video) or voice note uploaded first,
     * reporting the upload as (label, fraction sent).
     */
    suspend fun publish(
        context: Context,
        texto: String,
        colorFondo: String,
        fuente: String,
        modoTexto: Boolean,
        media: Uri?,
        esVideo: Boolean,
        audio: File?,
        duracion: Int,
        audiencia: String,
        contactos: List<String>,
        onProgress: (String, Float) -> Unit,
    ) {
        val body = mutableMapOf<String, Any?>("audiencia" to audiencia)
        if (audiencia == "solo_con" || audiencia == "contactos_excepto") body["contactos"] = contactos
        when {
            audio != null -> {
                body["tipo"] = "audio"
                body["archivo_uuid"] = upload(audio, "audio/mp4", "Subiendo nota de voz", duracion, onProgress)
                body["duracion_seg"] = duracion
                body["color_fondo"] = colorFondo
            }
            !modoTexto && media != null -> {
                val archivo = withContext(Dispatchers.IO) { FileUtils.copyToCache(context, media) }
                try {
                    val mime = AppHelpers.resolveMimeType(context, media)
                    body["tipo"] = if (esVideo) "video" else "imagen"
                    body["archivo_uuid"] = upload(archivo, mime, if (esVideo) "Subiendo video" else "Subiendo foto", null, onProgress)
                    if (texto.isNotEmpty()) body["texto"] = texto
                } finally {
                    archivo.delete()
                }
            }
            else -> {
                body["tipo"] = "texto"
                body["texto"] = texto
                body["color_fondo"] = colorFondo
                body["fuente"] = fuente
            }
        }
        apiCall { publicarEstado(body) }
    }

    private suspend fun upload(file: File, mime: String, label: String, duracion: Int?, onProgress: (String, Float) -> Unit): String? {
        onProgress(label, 0f)
        val part = MultipartBody.Part.createFormData(
            "archivo",
            file.name,
            ProgressBody(file.asRequestBody(mime.toMediaType())) { fraction -> onProgress(label, fraction) },
        )
        val subido = apiCall {
            subirArchivo(part, "estado".toRequestBody("text/plain".toMediaType()), duracion?.toString()?.toRequestBody("text/plain".toMediaType()))
        }
        return subido.uuid
    }

    /** A request body that reports the fraction of its bytes written. */
    private class ProgressBody(private val body: RequestBody, private val onFraction: (Float) -> Unit) : RequestBody() {
        override fun contentType(): MediaType? = body.contentType()
        override fun contentLength(): Long = body.contentLength()
        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            var written = 0L
            val counting = object : ForwardingSink(sink) {
                override fun write(source: okio.Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    written += byteCount
                    if (total > 0) onFraction(written.toFloat() / total)
                }
            }
            val buffered = (counting as Sink).buffer()
            body.writeTo(buffered)
            buffered.flush()
        }
    }
}
