/*
 * Drives PushServicio the way the messaging host would: a freshly created service receives a
 * RemoteMessage whose data is the given pairs. The tests then read what NotificationManager
 * posted. They check that a new-message push opens its chat and that mostrar "0" posts nothing.
 * They also check that a notice's tipo picks the screen to open and its datos JSON supplies the
 * uuid, and that notices of the same kind do not replace each other.
 */
package com.galbelia.app.notificaciones

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The push service as firebase-messaging's host runs it: created, then handed a message. */
@RunWith(RobolectricTestRunner::class)
class PushServicioTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Grants POST_NOTIFICATIONS and builds a new service on each call. It returns every
     * notification posted so far in this test, not only this call's, so later calls still see
     * earlier ones.
     */
    private fun receive(vararg data: Pair<String, String>): List<Notification> {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(PushServicio::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    }

    @Test
    fun aNewMessagePushShowsANotificationThatOpensItsChat() {
        val notification = receive("evento" to "mensaje_nuevo", "chat_uuid" to "chat-1").single()
        assertEquals("Tiene un mensaje nuevo", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("chat-1", shadowOf(notification.contentIntent).savedIntent.getStringExtra("abrir_chat"))
    }

    @Test
    fun aMessageMarkedNotToShowIsNotNotified() {
        assertEquals(0, receive("evento" to "mensaje_nuevo", "chat_uuid" to "chat-1", "mostrar" to "0").size)
    }

    @Test
    fun aNoticeOpensTheScreenItsTypeNames() {
        val request = receive("evento" to "notificacion", "tipo" to "fin.solicitud_pago", "titulo" to "Le pidieron un pago").single()
        assertEquals("solicitudes", shadowOf(request.contentIntent).savedIntent.getStringExtra("abrir_destino"))
        // The earlier solicitud notification is still posted, hence the filter on abrir_destino
        // rather than a plain single().
        val deal = receive("evento" to "notificacion", "tipo" to "acu.etapa_entregada", "datos" to "{\"acuerdo_uuid\":\"a-1\"}")
            .single { shadowOf(it.contentIntent).savedIntent.getStringExtra("abrir_destino") == "acuerdo" }
        assertEquals("a-1", shadowOf(deal.contentIntent).savedIntent.getStringExtra("abrir_uuid"))
    }

    @Test
    fun twoNoticesOfOneKindEachKeepTheirOwnItem() {
        receive("evento" to "notificacion", "tipo" to "acu.etapa_entregada", "titulo" to "Entrega 1", "datos" to "{\"acuerdo_uuid\":\"a-1\"}")
        val deals = receive("evento" to "notificacion", "tipo" to "acu.etapa_entregada", "titulo" to "Entrega 2", "datos" to "{\"acuerdo_uuid\":\"a-2\"}")
        // Seeing both uuids means the second notice got its own notification. The list is sorted
        // so the check does not depend on the order allNotifications gives.
        assertEquals(listOf("a-1", "a-2"), deals.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("abrir_uuid") }.sorted())
        // Each pending ledger notice's "Confirmar" confirms its own movement.
        receive("evento" to "notificacion", "tipo" to "cue.pendiente", "datos" to "{\"movimiento_uuid\":\"m-1\"}")
        val all = receive("evento" to "notificacion", "tipo" to "cue.pendiente", "datos" to "{\"movimiento_uuid\":\"m-2\"}")
        // The filter keeps the notifications that carry actions, expected to be the cue.pendiente
        // ones, and reads movimiento_uuid from the first action's intent.
        val confirmed = all.filter { it.actions != null }.map { shadowOf(it.actions[0].actionIntent).savedIntent.getStringExtra("movimiento_uuid") }
        assertEquals(listOf("m-1", "m-2"), confirmed.sorted())
    }
}
