package com.galbelia.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own: a chat opens from the chats tab with its messages from the server. */
@RunWith(RobolectricTestRunner::class)
class ChatOpensTest : ChatTestBase() {

    @Test
    fun aChatOpensWithItsTextPaymentAndPoll() = withServerAndAccount { cuenta ->
        val activity = openChatWithBeto(cuenta) { chat ->
            enviarMensaje(chat, mapOf("tipo" to "encuesta", "contenido" to """{"pregunta":"¿Almorzamos?","opciones":["Sí","No"]}""",
                "metadatos" to mapOf("opciones" to listOf("Sí", "No"))))
            payAna(cuenta.usuario!!.uuid!!, "25")
        }
        idleUntil { "¿Almorzamos?" in texts(activity) && "Ver comprobante" in texts(activity) }
        val shown = texts(activity)
        // The text was on screen when the chat opened; the list then shows its newest messages.
        assertTrue(shown.toString(), "25,00 USDT" in shown && "¿Almorzamos?" in shown && "Sí" in shown && "No" in shown)
    }
}
