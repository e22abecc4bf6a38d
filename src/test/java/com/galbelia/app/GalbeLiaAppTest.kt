/*
 * Checks what starting the application sets up: the Robolectric application registered in
 * AppState, the default "sistema" theme, no session, and exactly seven notification channels.
 */
package com.galbelia.app

import android.app.NotificationManager
import app.chat.AppState
import app.chat.ChatSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GalbeLiaAppTest {
    @Test
    fun startingTheAppLoadsSettingsAndMakesOneMessageChannelPerTone() {
        val app = RuntimeEnvironment.getApplication() as GalbeLiaApp
        assertSame(app, AppState.app)
        assertEquals("sistema", ChatSettings.themeMode.value)
        assertFalse(AppState.session.isLoggedIn())

        // The channels are keyed by id, so the set check below fails on any extra or missing
        // channel.
        val canales = app.getSystemService(NotificationManager::class.java).notificationChannels.associateBy { it.id }
        assertEquals(
            setOf("mensajes", "llamadas_entrantes", "llamada_activa", "general", "mensajes_muuu", "mensajes_campana", "mensajes_silencio"),
            canales.keys,
        )
        // The silent tone's channel plays no sound.
        assertNull(canales.getValue("mensajes_silencio").sound)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, canales.getValue("mensajes_campana").importance)
    }
}
