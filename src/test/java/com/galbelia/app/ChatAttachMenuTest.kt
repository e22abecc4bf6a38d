/*
 * Opens a direct chat with Beto through ChatTestBase's helpers, shares Carla's contact card and
 * asks Beto for 12 USDT, both through the attachment menu, checking each result on the server.
 */
package com.galbelia.app

import app.chat.AppState
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own: the attachment menu's cards in a direct chat share a contact and ask for money. */
@RunWith(RobolectricTestRunner::class)
class ChatAttachMenuTest : ChatTestBase() {

    @Test
    fun aContactIsSharedAndMoneyRequested() = withServerAndAccount { cuenta ->
        val (_, carla) = member("carla", "Carla", "3007778899")
        // Carla is added to Ana's contacts in the block openChatWithBeto runs, so she is offered
        // in the contact picker.
        openChatWithBeto(cuenta) { Red.api(AppState.baseUrl!!, AppState.http).agregarContacto(mapOf("usuario_uuid" to carla)) }
        tapDescribed("Adjuntar")
        tap("Contacto")
        tap("Carla")
        idleUntil { serverMessages().any { it.tipo == "contacto" } }
        assertEquals(1, serverMessages().count { it.tipo == "contacto" })

        tapDescribed("Adjuntar")
        tap("Pedir dinero")
        typeShown("Monto (USDT)", "12")
        tap("Enviar")
        idleUntil { runBlocking { betoApi.solicitudes() }.data.orEmpty().isNotEmpty() }
        // Beto holds one request, received, with the typed 12 written as 12.00.
        assertEquals(listOf("recibida" to "12.00"), runBlocking { betoApi.solicitudes() }.data!!.map { it.sentido to it.monto })
    }
}
