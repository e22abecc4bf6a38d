package app.web

import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationCompat
import app.chat.AppState
import app.chat.EventoActualizacion
import app.chat.EventoChatActualizado
import app.chat.AppException as StateException
import app.actions3.signer
import app.notifications.NotificacionesUtil
import app.support2.CoroutineRunner
import com.galbelia.app.MainActivity
import com.galbelia.app.R
import com.galbelia.app.datos.VinculacionWeb
import app.sticker.s8_2
import kotlinx.coroutines.withTimeout

/**
 * Approves a web session link with the chosen number: the message is signed on this phone and
 * sent together with the number. Errors end up in [linkError]; loading is always switched off.
 */
internal suspend fun showLinkCard(
    web: VinculacionWeb,
    numero: Int,
    activity: MainActivity,
    snackbar: s8_2,
    approvalPayload: MutableState<VinculacionWeb?>,
    activeSessions: MutableState<*>,
    linkError: MutableState<String?>,
    loadingIgnition: MutableState<Boolean>,
) {
    try {
        // A link without a uuid fails before any signing prompt; the catch reports it like other
        // errors.
        val uuid = web.vinculacionUuid ?: throw StateException("Vinculación inválida")
        // The message to sign has its {numero} placeholder replaced by the chosen number.
        val mensaje = (web.mensajeAFirmar ?: "vincular.$uuid.{numero}").replace("{numero}", numero.toString())
        // Signing comes before the API call, so if it throws, no approval request is sent.
        val firma = AppState.signer.signMessage(
            activity,
            mensaje,
            "Abrir Mensajero Web",
            "Confirma que eres tú para abrir Mensajero en el computador"
        )
        CoroutineRunner.callApi { api -> approveWebCall(api, uuid, numero, firma) }
        // The pending approval is cleared on success and on failure alike.
        approvalPayload.value = null
        s8_2.b(snackbar, "¡Listo! Mensajero Web se abrió en el computador.")
        // Any error while reloading sessions is also caught below and shown in linkError.
        @Suppress("UNCHECKED_CAST") loadActiveSessions(activeSessions as MutableState<List<com.galbelia.app.datos.SesionWeb>?>, linkError)
    } catch (e: Exception) {
        approvalPayload.value = null
        linkError.value = CoroutineRunner.errorMessage(e)
    } finally {
        // Loading is switched off on every path, including errors.
        loadingIgnition.value = false
    }
}

/**
 * Runs the notification's request (at most 9 s) and shows its result, or the error, as a
 * notification; then refreshes the app state and finishes the broadcast.
 */
internal suspend fun sendWebLinkNotification(
    ctx: Context,
    notificationId: Int,
    titulo: String?,
    ruta: String?,
    pendingResult: BroadcastReceiver.PendingResult,
    idSolic: String?,
    idOrig: String?,
    idDest: String?,
    codigo: String?,
) {
    // withTimeout throws a CancellationException subclass, which is an Exception, so a timeout
    // also becomes error text.
    val texto: String? = try {
        withTimeout(9_000L) {
            CoroutineRunner.callApi { api -> api.leerCodigoWeb(idSolic, idOrig, idDest, codigo) }
        }
    } catch (e: Exception) {
        "No se pudo: ${CoroutineRunner.errorMessage(e)}. Ábralo en Mensajero."
    }
    // A null result posts no notification, but the events and finish still run.
    if (texto != null) {
        val notification = NotificationCompat.Builder(ctx, "general")
            .setSmallIcon(R.drawable.ic_notificacion)
            .setContentTitle(titulo)
            .setContentText(texto)
            .setStyle(NotificationCompat.BigTextStyle().bigText(texto))
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setTimeoutAfter(15_000L)
            .setContentIntent(NotificacionesUtil.buildIntent(ctx, ruta, if (ruta == null) "cuaderno" else null))
            .build()
        NotificacionesUtil.showNotification(ctx, notificationId, notification)
    }
    AppState.events.tryEmit(EventoActualizacion)
    AppState.events.tryEmit(EventoChatActualizado(ruta))
    // Called last, after the notification and events, to end the broadcast's pending work.
    pendingResult.finish()
}
