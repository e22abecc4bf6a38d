package com.galbelia.app

import app.chat.AppState
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own: the chat's menu mutes it and sets its messages to delete themselves, on the server, and picks its tone. */
@RunWith(RobolectricTestRunner::class)
class ChatSettingsTest : ChatTestBase() {

    @Test
    fun muteDisappearingMessagesAndTone() = withServerAndAccount { cuenta ->
        openChatWithBeto(cuenta)
        val ana = Red.api(AppState.baseUrl!!, AppState.http)
        tapDescribed("Mas opciones")
        tap("Silenciar avisos")
        idleUntil { runBlocking { ana.chat(chat).chat!!.silenciadoHasta != null } }
        assertTrue(runBlocking { ana.chat(chat).chat!!.silenciadoHasta != null })

        tapDescribed("Mas opciones")
        tap("Mensajes temporales")
        tap("24 horas")
        idleUntil { runBlocking { ana.chat(chat).chat!!.mensajesTemporalesSeg == 86400 } }
        assertEquals(86400, runBlocking { ana.chat(chat).chat!!.mensajesTemporalesSeg })

        // The tone is kept on the phone, for this chat only.
        tapDescribed("Mas opciones")
        tap("Tono de los avisos")
        tap("Campana")
        idleUntil { app.chat.ChatSettings.readJson("tonos_chat").optString(chat) == "campana" }
        assertEquals("campana", app.chat.ChatSettings.readJson("tonos_chat").optString(chat))
    }
}
