/*
 * Sends one Api request chosen by variant and returns its result untyped: 0 calls
 * cambiarRolMiembro, 1 responderTicket, 2 llamar and any other value abrirDisputa, with the three
 * strings filling different keys each time.
 */
package app.chat.ui

import com.galbelia.app.datos.Api

internal class ApiRequestCoroutine(
    private val variant: Int,
    private val ownerId: String,
    private val subject: String?,
    private val detail: String?
) {
    suspend fun run(api: Api): Any {
        return when (variant) {
            // subject!! throws when subject is null, while a null detail is still sent as the
            // "rol" value.
            0 -> api.cambiarRolMiembro(ownerId, subject!!, mapOf("rol" to detail))
            1 -> api.responderTicket(
                ownerId,
                mapOf("mensaje" to subject, "archivo_uuid" to detail)
            )
            2 -> {
                // chat_uuid is sent only without a subject, so subject null and detail "c1" give
                // chat_uuid "c1".
                val chatUuid = if (subject == null) detail else null
                api.llamar(
                    mapOf(
                        "tipo" to ownerId,
                        "usuario_uuid" to subject,
                        "chat_uuid" to chatUuid
                    )
                )
            }
            else -> api.abrirDisputa(
                mapOf(
                    "etapa_uuid" to ownerId,
                    "motivo" to subject,
                    "descripcion" to detail
                )
            )
        }
    }
}
