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

    @Test
    fun aNewMessagePushShowsANotificationThatOpensItsChat() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(PushServicio::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("evento", "mensaje_nuevo")
            putString("chat_uuid", "chat-1")
        }))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Tiene un mensaje nuevo", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("chat-1", shadowOf(notification.contentIntent).savedIntent.getStringExtra("abrir_chat"))
    }
}
