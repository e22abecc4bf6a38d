/*
 * Handles Firebase Cloud Messaging traffic. New tokens go to TokenPush, and each data message is
 * routed by its "evento" field. Depending on that field, the handler emits events on AppState for
 * screens that are open, shows a system notification, or starts the call screen directly.
 * Notifications are built through j_2 on a channel chosen per event and passed to
 * NotificacionesUtil.showNotification. Their ids come from string hash codes, so a later message
 * with the same key replaces the earlier one.
 */
package com.galbelia.app.notificaciones

import android.os.Build
import android.os.Bundle
import app.notifications.NotificacionesUtil
import app.call.callTimbrandoSafely
import app.call.LlamadaIntents
import app.chat.AppState
import app.chat.CallState
import app.chat.ChatRefreshEvent
import app.chat.ChatSettings
import app.chat.EventoActualizacion
import app.chat.EventoChatActualizado
import app.chat.EventoKyc
import app.chat.EventoLlamadaEntrante
import app.chat.EventoMensajeNuevo
import app.chat.SummarySync
import app.push.TokenPush
import c5.c_2
import c5.h_2
import c5.j_2
import c5.s_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galbelia.app.R
import kotlinx.coroutines.launch
import org.json.JSONObject

class PushServicio : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        // The token is passed on unchanged, and nothing here stores it or retries.
        TokenPush.syncPushToken(token)
    }

    override fun onMessageReceived(remoto: RemoteMessage) {
        val datos = remoto.data
        // A message without an "evento" key is dropped. So is any value not matched below, because
        // the when has no else branch.
        val evento = datos["evento"] ?: return

        when (evento) {
            "mensaje_nuevo" -> {
                // chatUuid may be null. It is still passed to the event, the tone lookup and the
                // intent, and only the notification id falls back.
                val chatUuid = datos["chat_uuid"]
                // Dispara refrescos en la app si estuviera abierta.
                AppState.events.tryEmit(EventoMensajeNuevo(chatUuid))
                // The summary refresh is launched before the checks below, so it runs even when no
                // notification is shown.
                AppState.scope.launch { SummarySync.refreshSummary() }
                // No se notifica el chat que ya está abierto.
                if (AppState.isConnected && AppState.visibleChatId == chatUuid) return
                // The server suppresses display only with "0" or "false". Any other value, or a
                // missing key, shows the notification.
                if (datos["mostrar"] == "0" || datos["mostrar"] == "false") return
                // A mention is flagged by "1" or "true", and it changes only the body text.
                val mencion = datos["mencion"] == "1" || datos["mencion"] == "true"
                val cuerpo = if (mencion) "Le mencionaron en un grupo" else "Tiene un mensaje nuevo"
                // Cada tono tiene su propio canal; "muuu" puede reemplazar al predeterminado.
                var tono = ChatSettings.tonoDeChat(chatUuid)
                // For example, a chat on "predeterminado" with sonidoMuuu on becomes "muuu" and
                // uses channel "mensajes_muuu". A chat with its own tone keeps that tone even with
                // muuu on.
                if (tono == "predeterminado" && ChatSettings.sonidoMuuu.value) {
                    tono = "muuu"
                }
                // "predeterminado" maps to the plain "mensajes" channel. Any other tone, such as
                // "muuu", maps to "mensajes_" followed by the tone.
                val canal = if (tono == "predeterminado") "mensajes" else "mensajes_$tono"
                val builder = j_2(this, canal)
                builder.w.icon = R.drawable.ic_notificacion
                builder.e = j_2.c("GalbeLia")
                builder.f = j_2.c(cuerpo)
                builder.p = "msg"
                builder.k = 1
                builder.d(16, true)
                // Tapping the notification opens the chat given by chatUuid.
                builder.g = NotificacionesUtil.buildIntent(this, chatUuid)
                val notif = builder.b()
                // The id comes from the chat, so a new message replaces that chat's earlier
                // notification. Messages without chat_uuid all share the id of "GalbeLia".
                NotificacionesUtil.showNotification(this, (chatUuid ?: "GalbeLia").hashCode(), notif)
            }
            "mensaje_actualizado", "leido" -> {
                // Edits and read receipts only update open screens and never show a system
                // notification.
                AppState.events.tryEmit(EventoChatActualizado(datos["chat_uuid"]))
            }
            "llamada_estado" -> {
                // A state update without llamada_uuid is ignored entirely.
                val llamadaUuid = datos["llamada_uuid"] ?: return
                // Any state other than "timbrando", including a missing "estado", cancels the
                // incoming-call notification before the state is emitted.
                if (datos["estado"] != "timbrando") NotificacionesUtil.cancelCall(this)
                AppState.events.tryEmit(CallState(llamadaUuid, datos["estado"]))
            }
            "llamada_entrante" -> {
                val llamadaUuid = datos["llamada_uuid"] ?: return
                val tipo = datos["tipo"] ?: "audio"
                // A blank group name counts as no group.
                val grupo = datos["grupo"]?.takeIf { it.isNotBlank() }
                // For example, llamante_nombre "Ana" with grupo "Familia" gives "Ana (Familia)".
                // With no group and no name, the result is "Llamada".
                val nombre = if (grupo != null) "${datos["llamante_nombre"]} ($grupo)" else (datos["llamante_nombre"] ?: "Llamada")
                // The ringing report is launched in the background before either branch, so it
                // runs whether or not the app is connected.
                AppState.scope.launch { callTimbrandoSafely(llamadaUuid) }
                if (AppState.isConnected) {
                    // Con la app activa se abre la pantalla de llamada directamente.
                    startActivity(LlamadaIntents.callIntent(this, llamadaUuid, tipo, nombre))
                } else {
                    // Si no, notificación de llamada con pantalla completa y botones de respuesta.
                    val builder = j_2(this, "llamadas_entrantes")
                    builder.w.icon = R.drawable.ic_notificacion
                    builder.e = j_2.c(nombre)
                    builder.f = j_2.c(if (tipo == "video") "Videollamada entrante" else "Llamada entrante")
                    builder.p = "call"
                    builder.k = 2
                    builder.d(2, true)
                    builder.d(16, false)
                    builder.u = 60000L
                    // Both h and g get a call intent with no action and 0 as its last argument.
                    // The two buttons below pass "rechazar" with 1 and "contestar" with 2.
                    builder.h = NotificacionesUtil.buildCallIntent(this, llamadaUuid, tipo, nombre, null, 0)
                    builder.d(128, true)
                    builder.g = NotificacionesUtil.buildCallIntent(this, llamadaUuid, tipo, nombre, null, 0)
                    builder.a(0, "Rechazar", NotificacionesUtil.buildCallIntent(this, llamadaUuid, tipo, nombre, "rechazar", 1))
                    builder.a(0, "Contestar", NotificacionesUtil.buildCallIntent(this, llamadaUuid, tipo, nombre, "contestar", 2))
                    val notif = builder.b()
                    // The fixed id means a new incoming call replaces the previous call
                    // notification instead of stacking beside it.
                    NotificacionesUtil.showNotification(this, 7001, notif)
                }
                // Open screens learn of the call in both branches, after the activity or
                // notification is started.
                AppState.events.tryEmit(EventoLlamadaEntrante(llamadaUuid, tipo, nombre))
            }
            // Señal para recargar el chat.
            "operacion" -> {
                AppState.events.tryEmit(ChatRefreshEvent)
            }
            "kyc" -> {
                // Refresca el estado KYC en la app.
                AppState.events.tryEmit(EventoKyc)
            }
            "notificacion" -> {
                // A missing "datos" field parses as "{}". Malformed JSON gives a null payload, so
                // every optStringOrNull lookup returns null and targets fall back to list screens.
                val payload = runCatching {
                    JSONObject(datos["datos"] ?: "{}")
                }.getOrNull()
                // A missing tipo becomes "". It matches no case and no prefix, so tab and subId
                // are both null.
                val tipoNotif = datos["tipo"].orEmpty()
                // Pantalla de destino y, si aplica, el identificador a abrir en ella.
                val (tab, subId) = when (tipoNotif) {
                    "fin.solicitud_pago" -> "solicitudes" to null
                    "fin.pago_programado" -> "pagos_programados" to null
                    "fin.pago_preparado" -> "pagos_preparados" to null
                    "acu.disputa_abierta",
                    "acu.disputa_resuelta" -> "disputa" to optStringOrNull("disputa_uuid", payload)
                    "sop.ticket_creado",
                    "sop.calificar",
                    "sop.respuesta" -> "ticket" to optStringOrNull("ticket", payload)
                    "com.verificar",
                    "kyc.vencido" -> "kyc" to null
                    "cue.resumen" -> "cuaderno" to null
                    "legal.politica" -> "politicas" to null
                    "com.invitado",
                    "com.premio" -> "invitar" to null
                    "moderacion.denuncia_revisada" -> "soporte" to null
                    else -> when {
                        // The exact "acu." types above are checked first. Any other "acu." type
                        // opens the agreement when acuerdo_uuid is present, for example "acuerdo"
                        // to "x1", and otherwise opens the "acuerdos" list.
                        tipoNotif.startsWith("acu.") -> {
                            val acuerdoUuid = optStringOrNull("acuerdo_uuid", payload)
                            if (acuerdoUuid != null) "acuerdo" to acuerdoUuid else "acuerdos" to null
                        }
                        tipoNotif.startsWith("moderacion.") -> "soporte" to null
                        tipoNotif.startsWith("cue.") ->
                            "cuaderno" to optStringOrNull("otro_uuid", payload)
                        tipoNotif.startsWith("seguridad.") ->
                            "dispositivos" to null
                        else -> null to null
                    }
                }
                val titulo: String
                val cuerpo: String
                val notifId: Int
                // Only "cue." types get the chat link, the id built from a uuid, and the quick
                // actions. Every other type uses the simpler branch below.
                if (tipoNotif.startsWith("cue.")) {
                    titulo = datos["titulo"] ?: "Cuaderno de cuentas"
                    cuerpo = datos["cuerpo"].orEmpty()
                    val chatUuid = NotificacionesUtil.textoDesdePayload("chat_uuid", payload)
                    val movUuid = NotificacionesUtil.textoDesdePayload("movimiento_uuid", payload)
                    // The key prefers movimiento_uuid, then mensaje_uuid, then title plus body.
                    // Repeated pushes about the same movement or message therefore reuse one
                    // notification.
                    val clave = movUuid
                        ?: NotificacionesUtil.textoDesdePayload("mensaje_uuid", payload)
                        ?: "$titulo$cuerpo"
                    // The "cue:" prefix keeps these keys apart from the plain title plus body
                    // strings hashed in the other branch. For example, key "abc" is hashed as
                    // "cue:abc".
                    notifId = "cue:$clave".hashCode()
                    val builder = j_2(this, "general")
                    builder.w.icon = R.drawable.ic_notificacion
                    builder.e = j_2.c(titulo)
                    builder.f = j_2.c(cuerpo)
                    val estilo = h_2()
                    estilo.Q = j_2.c(cuerpo)
                    builder.e(estilo)
                    builder.d(16, true)
                    // A chat link in the payload takes precedence over the tab and subId chosen
                    // above.
                    builder.g = if (chatUuid != null) {
                        NotificacionesUtil.buildIntent(this, chatUuid)
                    } else {
                        NotificacionesUtil.buildIntent(this, tab = tab, subId = subId)
                    }
                    // Las acciones rápidas solo se ofrecen desde Android 12.
                    if (Build.VERSION.SDK_INT >= 31) {
                        // Only "cue.pendiente" with a movimiento_uuid gets Confirmar and "No es
                        // así". Without the uuid, no buttons are added.
                        if (tipoNotif == "cue.pendiente") {
                            val movimientoUuid = NotificacionesUtil.textoDesdePayload("movimiento_uuid", payload)
                            if (movimientoUuid != null) {
                                // Every action intent gets the same notifId and title, plus its
                                // own number: 1 and 2 here, 3 and 4 for cobro. Only the rechazar
                                // intent passes true, and it is the one action that carries a text
                                // input.
                                val intentConfirmar = NotificacionesUtil.buildAccionIntent(
                                    this, notifId, titulo, "com.galbelia.app.cuaderno.CONFIRMAR",
                                    mapOf("movimiento_uuid" to movimientoUuid), 1, false,
                                )
                                val confirmar = c_2("Confirmar", intentConfirmar)
                                confirmar.d = true
                                builder.b.add(confirmar.a())
                                // "No es así" admite una respuesta escrita.
                                val entrada = s_2(Bundle(), HashSet<String>())
                                val intentRechazar = NotificacionesUtil.buildAccionIntent(
                                    this, notifId, titulo, "com.galbelia.app.cuaderno.RECHAZAR",
                                    mapOf("movimiento_uuid" to movimientoUuid), 2, true,
                                )
                                val rechazar = c_2("No es así", intentRechazar)
                                // The list is assigned to rechazar.h before the input is added to
                                // it, so both statements must stay ahead of rechazar.a().
                                val entradas = ArrayList<s_2>()
                                rechazar.h = entradas
                                entradas.add(entrada)
                                rechazar.d = true
                                builder.b.add(rechazar.a())
                            }
                        } else if (tipoNotif == "cue.cobro_reportado") {
                            val mensajeUuid = NotificacionesUtil.textoDesdePayload("mensaje_uuid", payload)
                            if (mensajeUuid != null) {
                                // The chat_uuid entry may be null when the payload lacks it. It
                                // travels with mensaje_uuid to both actions.
                                val extras = mapOf("mensaje_uuid" to mensajeUuid, "chat_uuid" to chatUuid)
                                val intentLlego = NotificacionesUtil.buildAccionIntent(
                                    this, notifId, titulo, "com.galbelia.app.cobro.LLEGO", extras, 3, false,
                                )
                                val llego = c_2("Sí, me llegó", intentLlego)
                                llego.d = true
                                builder.b.add(llego.a())
                                val intentNoLlego = NotificacionesUtil.buildAccionIntent(
                                    this, notifId, titulo, "com.galbelia.app.cobro.NO_LLEGO", extras, 4, false,
                                )
                                val noLlego = c_2("Todavía no", intentNoLlego)
                                noLlego.d = true
                                builder.b.add(noLlego.a())
                            }
                        }
                    }
                    val notif = builder.b()
                    NotificacionesUtil.showNotification(this, notifId, notif)
                    // The chat uuid is read again with optStringOrNull, so a payload without it
                    // emits the event with null.
                    AppState.events.tryEmit(EventoChatActualizado(optStringOrNull("chat_uuid", payload)))
                } else {
                    titulo = datos["titulo"] ?: "GalbeLia"
                    cuerpo = datos["cuerpo"].orEmpty()
                    // Two notifications with identical title and body share an id, so the later
                    // one replaces the earlier one.
                    notifId = (titulo + cuerpo).hashCode()
                    val builder = j_2(this, "general")
                    builder.w.icon = R.drawable.ic_notificacion
                    builder.e = j_2.c(titulo)
                    builder.f = j_2.c(cuerpo)
                    val estilo = h_2()
                    estilo.Q = j_2.c(cuerpo)
                    builder.e(estilo)
                    builder.d(16, true)
                    builder.g = NotificacionesUtil.buildIntent(this, tab = tab, subId = subId)
                    val notif = builder.b()
                    NotificacionesUtil.showNotification(this, notifId, notif)
                }
                // This generic update is emitted for every "notificacion" message, "cue." or not,
                // after the notification is shown.
                AppState.events.tryEmit(EventoActualizacion)
                // Prizes also refresh the summary, launched in the background like the
                // chat-message refresh.
                if (datos["tipo"] == "com.premio") AppState.scope.launch { SummarySync.refreshSummary() }
                // Los avisos de pagos (fin.*) refrescan también el chat.
                if ((datos["tipo"] ?: "").startsWith("fin.")) AppState.events.tryEmit(ChatRefreshEvent)
            }
        }
    }

    // Valor del campo como texto, o null si falta, está en blanco o es "null".
    private fun optStringOrNull(clave: String, json: JSONObject?): String? {
        if (json != null) {
            // optString gives "" for a missing key and "null" for a JSON null, which is why the
            // checks below reject both, along with blank text.
            val valor = json.optString(clave)
            if (valor != null && !valor.isBlank() && valor != "null") {
                return valor
            }
        }
        return null
    }
}
