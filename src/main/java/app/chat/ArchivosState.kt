package app.chat

import app.support2.ApiCaller
import com.galbelia.app.datos.Mensaje
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * La cola de envío de mensajes: lo que espera red o se está enviando, con el progreso de cada
 * archivo. PendingSender la recorre; cualquier cambio que pueda dejar algo por enviar la despierta.
 */
object ArchivosState {
    /** Cargada una vez por proceso, desde la tabla "pendientes". */
    @Volatile var initialized = false

    /** La cola, en orden de creación. */
    val pendientes = MutableStateFlow<List<Pendiente>>(emptyList())
    val pending get() = pendientes
    val state get() = pendientes
    val archivos get() = pendientes

    /** Progreso de subida (0..1) por id local. */
    val progress = MutableStateFlow<Map<String, Float>>(emptyMap())
    val pendingMap get() = progress
    val archivoInfo get() = progress

    /** Un solo envío a la vez. */
    val mutex = Mutex()

    /** Cambia el elemento de la cola con ese id. */
    fun update(id: String, cambio: Pendiente.() -> Pendiente) {
        pendientes.value = pendientes.value.map { if (it.id == id) it.cambio() else it }
    }

    fun put(id: String, cambio: (Pendiente) -> Pendiente) = update(id) { cambio(this) }

    /** Despierta el envío de la cola. */
    fun process() {
        AppState.scope.launch { PendingSender().run() }
    }

    fun notifyListeners() = process()
    fun notifyPending() = process()
    fun clear() = process()
    fun reset() = process()

    /** Sube el archivo del elemento, si tiene, y envía el mensaje al chat. */
    suspend fun send(m: Pendiente): Mensaje = ApiCaller.call { api ->
        val archivoUuid = m.archivo?.let { ruta ->
            val archivo = File(ruta)
            val parte = MultipartBody.Part.createFormData(
                "archivo", m.nombre ?: archivo.name, archivo.asRequestBody(m.mime?.toMediaTypeOrNull()),
            )
            api.subirArchivo(parte, "chat".toRequestBody(), m.duracionSeg?.toString()?.toRequestBody()).uuid
        }
        api.enviarMensaje(
            m.chat,
            mapOf(
                "tipo" to m.tipo,
                "contenido" to m.contenido,
                "archivo_uuid" to archivoUuid,
                "respuesta_a_uuid" to m.respuestaA,
                "metadatos" to m.metadatos,
                "duracion_seg" to m.duracionSeg,
            ),
        )
    }
}
