/*
 * Beto sets his Bre-B key, then shares it in the chat asking for 20000 with a note. Ana taps "Ya
 * pagué" and confirms. The test then waits until the server's llave_breb message reports its
 * charge as paid, and checks that the card is still on screen.
 */
package com.galbelia.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An informal charge: Beto asks Ana in the chat to pay him to his Bre-B key, and Ana marks it paid. */
@RunWith(RobolectricTestRunner::class)
class ChatInformalChargeTest : ChatTestBase() {

    @Test
    fun aChargeReceivedInTheChatIsMarkedPaid() = withServerAndAccount { cuenta ->
        openChatWithBeto(cuenta) { chat ->
            fijarLlaveBreb(mapOf("tipo" to "torokey"))
            // The key is set first, because it is the key that is shared.
            compartirLlave(chat, mapOf("monto" to "20000", "nota" to "almuerzo"))
        }
        idleUntil { "Llave Bre-B para pagar" in shown() }
        tap("Ya pagué")
        tap("Avisar que ya pagué")
        // The safe calls keep the wait false until metadatos.cobro.estado exists.
        idleUntil { serverMessages().first { it.tipo == "llave_breb" }.metadatos?.asJsonObject?.getAsJsonObject("cobro")?.get("estado")?.asString == "pagado" }
        assertEquals("pagado", serverMessages().first { it.tipo == "llave_breb" }.metadatos!!.asJsonObject.getAsJsonObject("cobro")["estado"].asString)
        assertTrue(shown().toString(), "Llave Bre-B para pagar" in shown())
    }
}
