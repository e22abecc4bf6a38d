package app.notifications

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.call.LlamadaIntents
import com.galbelia.app.MainActivity
import org.json.JSONObject

/** Los tonos de mensaje: cada uno con su canal "mensajes_<valor>" y su sonido en res/raw. */
object NotificacionesUtil {
    /** Valor y etiqueta de cada tono. */
    val tonos: List<Pair<String, String>> = listOf(
        "predeterminado" to "Predeterminado",
        "muuu" to "Muuu",
        "campana" to "Campana",
        "silencio" to "Silencio",
    )

    fun soundUri(context: Context, valor: String): Uri =
        Uri.parse("android.resource://${context.packageName}/raw/tono_$valor")

    /**
     * Plays the tone [valor] once, as the chat's tone sheet confirms a choice (ShareGroupAction):
     * its own sound, the default notification sound for "predeterminado", none for "silencio".
     */
    @JvmStatic
    fun applyTone(context: Context, valor: String) {
        if (valor == "silencio") return
        val uri = if (valor == "predeterminado") {
            android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION)
        } else {
            soundUri(context, valor)
        }
        android.media.RingtoneManager.getRingtone(context, uri)?.play()
    }

    /** Id fijo de la notificación de llamada entrante (una nueva reemplaza a la anterior). */
    private const val ID_LLAMADA_ENTRANTE = 7001

    /**
     * Abre la app en el chat [chatUuid], o en la pantalla [tab] con su identificador [subId]: los
     * extras "abrir_chat", "abrir_destino" y "abrir_uuid" que lee MainActivity.
     */
    fun buildIntent(context: Context, chatUuid: String? = null, tab: String? = null, subId: String? = null): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (chatUuid != null) intent.putExtra("abrir_chat", chatUuid)
        if (tab != null) intent.putExtra("abrir_destino", tab)
        if (subId != null) intent.putExtra("abrir_uuid", subId)
        return PendingIntent.getActivity(
            context, "${chatUuid ?: tab ?: ""}|${subId ?: ""}".hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    /** Abre la pantalla de la llamada [llamadaUuid]; con [accion] ("contestar", "rechazar") la ejecuta. */
    fun buildCallIntent(context: Context, llamadaUuid: String, tipo: String, nombre: String, accion: String?, requestCode: Int): PendingIntent {
        val intent = LlamadaIntents.callIntent(context, llamadaUuid, tipo, nombre)
        if (accion != null) intent.putExtra("accion", accion)
        return PendingIntent.getActivity(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    /**
     * Acción rápida [accion] de la notificación [notifId], emitida a la app con los [extras]. Con
     * [conRespuesta] el intent queda mutable para que el sistema le agregue el texto escrito.
     */
    fun buildAccionIntent(
        context: Context,
        notifId: Int,
        titulo: String,
        accion: String,
        extras: Map<String, String?>,
        requestCode: Int,
        conRespuesta: Boolean,
    ): PendingIntent {
        val intent = Intent(accion).setPackage(context.packageName)
            .putExtra("notificacion_id", notifId)
            .putExtra("titulo", titulo)
        extras.forEach { (clave, valor) -> intent.putExtra(clave, valor) }
        val mutabilidad = if (conRespuesta) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getBroadcast(context, 31 * notifId + requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or mutabilidad)
    }

    /** Muestra [notification] con [id]; sin permiso de notificaciones (Android 13+) no muestra nada. */
    fun showNotification(context: Context, id: Int, notification: Notification) {
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) return
        NotificationManagerCompat.from(context).notify(id, notification)
    }

    /** Quita la notificación de llamada entrante. */
    fun cancelCall(context: Context) {
        NotificationManagerCompat.from(context).cancel(ID_LLAMADA_ENTRANTE)
    }

    /** Valor del campo como texto, o null si falta, está en blanco o es "null". */
    fun textoDesdePayload(clave: String, json: JSONObject?): String? {
        val valor = json?.optString(clave) ?: return null
        return if (valor.isBlank() || valor == "null") null else valor
    }
}
