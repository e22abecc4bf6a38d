package app.call

import android.content.Context
import android.content.Intent

/**
 * Intents that open LlamadaActivity with the extras its handleIntent reads: an outgoing call
 * (saliente, receptor and conversación) or the full-screen intent of an incoming one.
 */
object LlamadaIntents {
    private const val ACTIVIDAD = "com.galbelia.app.llamadas.LlamadaActivity"

    /** Llamada saliente de [tipo] ("audio" o "video") a [usuarioUuid], desde el chat [chatUuid]. */
    fun crearIntent(context: Context, tipo: String, usuarioUuid: String?, chatUuid: String?, nombre: String): Intent =
        Intent().setClassName(context, ACTIVIDAD)
            .putExtra("saliente", true)
            .putExtra("tipo", tipo)
            .putExtra("usuario_uuid", usuarioUuid)
            .putExtra("chat_uuid", chatUuid)
            .putExtra("nombre", nombre)

    /** Llamada entrante [llamadaUuid], abierta desde un servicio (tarea nueva). */
    fun callIntent(context: Context, llamadaUuid: String, tipo: String, nombre: String): Intent =
        Intent().setClassName(context, ACTIVIDAD)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("llamada_uuid", llamadaUuid)
            .putExtra("tipo", tipo)
            .putExtra("nombre", nombre)
}
