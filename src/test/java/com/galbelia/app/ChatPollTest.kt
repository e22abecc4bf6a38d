package com.galbelia.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own: a vote in a poll reaches the server, and its votes sheet shows it. */
@RunWith(RobolectricTestRunner::class)
class ChatPollTest : ChatTestBase() {

    @Test
    fun aVoteIsCountedAndShown() = withServerAndAccount { cuenta ->
        openChatWithBeto(cuenta) { chat ->
            enviarMensaje(chat, mapOf("tipo" to "encuesta", "contenido" to """{"pregunta":"¿Almorzamos?","opciones":["Sí","No"]}""",
                "metadatos" to mapOf("opciones" to listOf("Sí", "No"))))
        }
        tap("Sí")
        idleUntil { "1 voto · Ver votos" in shown() }
        assertEquals(listOf(0), serverMessages().first { it.tipo == "encuesta" }.votos)
        tap("1 voto · Ver votos")
        idleUntil { "1 personas votaron" in shown() }
        assertTrue(shown().toString(), "1 personas votaron" in shown())
    }
}
