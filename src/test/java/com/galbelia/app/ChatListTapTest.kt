/*
 * Signs Ana in. Beto then opens a direct chat with her and sends a text followed by a poll. Once
 * the app starts, the chats list should show the poll's question, prefixed with 📊, as the row's
 * last message. A click on Beto's row, made through its semantics action, must make
 * Conversation(chat) the navigator's current route.
 */
package com.galbelia.app

import androidx.compose.ui.semantics.SemanticsActions
import app.ui3.Conversation
import com.galbelia.app.datos.Api
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own: a chat's row shows its last message by type, and a tap opens its route. */
@RunWith(RobolectricTestRunner::class)
class ChatListTapTest : ActivityTestBase() {

    @Test
    fun aChatTappedInTheListOpensItsRoute() = withServerAndAccount { cuenta ->
        signIn(cuenta)
        val (betoApi, _) = beto()
        val chat = runBlocking {
            directChat(betoApi, cuenta.usuario!!.uuid!!).also {
                betoApi.enviarMensaje(it, mapOf("contenido" to "Hola Ana"))
                // The poll is sent after the text, so it becomes the last message and replaces
                // "Hola Ana" in the row.
                betoApi.enviarMensaje(it, mapOf("tipo" to "encuesta", "contenido" to """{"pregunta":"¿Almorzamos?","opciones":["Sí","No"]}""",
                    "metadatos" to mapOf("opciones" to listOf("Sí", "No"))))
            }
        }
        val activity = start()
        // The row's last message is the poll's question.
        idleUntil { "📊 ¿Almorzamos?" in texts(activity) }
        assertTrue(texts(activity).toString(), "📊 ¿Almorzamos?" in texts(activity))
        // This base class has no tap helper, so the row's OnClick action is called directly.
        node(activity, "Beto").config[SemanticsActions.OnClick].action!!()
        idleUntil { activity.getViewModel().navigator.current == Conversation(chat) }
        assertEquals(Conversation(chat), activity.getViewModel().navigator.current)
    }

    /**
     * Returns the direct chat's uuid; a missing chat or uuid fails the test through !!.
     */
    private suspend fun directChat(api: Api, with: String): String = api.chatDirecto(mapOf("usuario_uuid" to with)).chat!!.chatUuid!!
}
