package app.help

import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Articulo
import com.galbelia.app.datos.Pagina
import com.galbelia.app.datos.Ticket
import com.galbelia.app.datos.TicketDetalle
import com.galbelia.app.datos.TicketResumen
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The help and support screens' calls, as they name them, on the [Api] endpoints under "help" and
 * "support". Attachments arrive as raw bytes and are uploaded first (purpose "soporte"); the
 * ticket then carries the upload's uuid as archivo_uuid.
 */

/** A blank query is sent as no query, so every article comes back. */
suspend fun Api.buscarArticulos(query: String): List<Articulo> = ayuda(if (query.isBlank()) null else query).data.orEmpty()

/** The category codes, the value crearTicket sends as categoria. */
suspend fun Api.cargarCategorias(): List<String> = categorias().data.orEmpty().mapNotNull { it.codigo }

/** A data-rights (habeas data) request; the answer gives the request's uuid and radicado. */
suspend fun Api.crearSolicitudDatos(tipo: String, descripcion: String): Ticket =
    habeas(mapOf("tipo" to tipo, "descripcion" to descripcion)).let { Ticket(uuid = it.solicitudUuid, radicado = it.radicado) }

/** The same request as [crearSolicitudDatos] with only the description. */
suspend fun Api.crearSolicitud(descripcion: String): Ticket =
    habeas(mapOf("descripcion" to descripcion)).let { Ticket(uuid = it.solicitudUuid, radicado = it.radicado) }

suspend fun Api.crearTicket(categoria: String?, asunto: String, descripcion: String, contacto: String, archivo: ByteArray?): TicketDetalle =
    crearTicket(
        mapOf(
            "categoria" to categoria,
            "asunto" to asunto,
            "descripcion" to descripcion,
            "contacto" to contacto,
            "archivo_uuid" to archivo?.let { subirAdjunto(it) },
        )
    )

/** A null cursor asks for the first page. */
suspend fun Api.cargarSolicitudes(antesId: Long?): Pagina<TicketResumen> = tickets(antesId)

suspend fun Api.obtenerTicket(uuid: String): TicketDetalle = ticket(uuid)

suspend fun Api.responderTicket(uuid: String, mensaje: String, archivo: ByteArray?): TicketDetalle =
    responderTicket(uuid, mapOf("mensaje" to mensaje, "archivo_uuid" to archivo?.let { subirAdjunto(it) }))

/** A blank comment is sent as null. */
suspend fun Api.calificarTicket(uuid: String, satisfaccion: Int, comentario: String): TicketDetalle =
    calificarTicket(uuid, mapOf("satisfaccion" to satisfaccion, "comentario" to if (comentario.isBlank()) null else comentario))

private suspend fun Api.subirAdjunto(bytes: ByteArray): String? {
    val parte = MultipartBody.Part.createFormData("archivo", "adjunto", bytes.toRequestBody("application/octet-stream".toMediaType()))
    return subirArchivo(parte, "soporte".toRequestBody("text/plain".toMediaType())).uuid
}
