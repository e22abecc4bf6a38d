package com.galbelia.app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own: an incoming text that reads like a known scam shows the warning; a plain one does not. */
@RunWith(RobolectricTestRunner::class)
class ChatScamWarningTest : ChatTestBase() {

    @Test
    fun onlyTheScamLikeMessageIsWarnedAbout() = withServerAndAccount { cuenta ->
        openChatWithBeto(cuenta) { chat ->
            enviarMensaje(chat, mapOf("contenido" to "Le consigné 50.000 por error, me los devuelve por Nequi"))
        }
        idleUntil { shown().any { it.startsWith("Cuidado: asi empiezan estafas comunes") } }
        // Both texts show, and only one warning.
        assertEquals(setOf("Hola Ana", "Le consigné 50.000 por error, me los devuelve por Nequi"),
            shown().filter { it == "Hola Ana" || it.startsWith("Le consigné") }.toSet())
        assertEquals(1, shown().count { it.startsWith("Cuidado: asi empiezan estafas comunes") })
    }
}
