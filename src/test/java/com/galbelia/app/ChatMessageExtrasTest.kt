package com.galbelia.app

import app.chat.AppState
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own: a message reacted to, starred and forwarded from its options, on the server. */
@RunWith(RobolectricTestRunner::class)
class ChatMessageExtrasTest : ChatTestBase() {

    @Test
    fun reactStarAndForwardReachTheServer() = withServerAndAccount { cuenta ->
        openChatWithBeto(cuenta)
        val ana = Red.api(AppState.baseUrl!!, AppState.http)
        option("Hola Ana", "Reaccionar")
        idleUntil { serverMessages().single().reacciones.orEmpty().isNotEmpty() }
        assertEquals(listOf("\u2764\ufe0f"), serverMessages().single().reacciones)

        option("Hola Ana", "Destacar")
        idleUntil { runBlocking { ana.mensajes(chat, null).data!!.single().destacado == true } }
        assertTrue(runBlocking { ana.mensajes(chat, null).data!!.single().destacado == true })

        option("Hola Ana", "Reenviar")
        // The sheet lists the chats by title: Beto's is the second "Beto" on screen, after the header.
        idleUntil { "Reenviar a..." in shown() && shown().count { it == "Beto" } > 1 }
        tap("Beto")
        tap("Reenviar")
        idleUntil { serverMessages().size == 2 }
        assertEquals(listOf(true), serverMessages().filter { it.remitenteUuid == cuenta.usuario!!.uuid }.map { it.reenviado })
    }
}
