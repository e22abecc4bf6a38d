/*
 * Runs three message options in a row on one chat and checks each against what the server returns,
 * read as Beto. First Ana replies to "Hola Ana", which links the two messages. Then she edits her
 * reply. Then she deletes it for everyone. Each step looks up its message by its current text, so
 * the steps must run in this order.
 */
package com.galbelia.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own: a message's options (reply, edit, delete) change what the server returns. */
@RunWith(RobolectricTestRunner::class)
class ChatMessageActionsTest : ChatTestBase() {

    @Test
    fun replyEditAndDeleteReachTheServer() = withServerAndAccount { cuenta ->
        val activity = openChatWithBeto(cuenta)
        option("Hola Ana", "Responder")
        send(activity, "Hola Beto")
        idleUntil { serverMessages().any { it.contenido == "Hola Beto" } }
        val hola = serverMessages().first { it.contenido == "Hola Ana" }
        // The reply points at the message it answers through respuestaAUuid.
        assertEquals(hola.uuid, serverMessages().first { it.contenido == "Hola Beto" }.respuestaAUuid)

        option("Hola Beto", "Editar")
        // The field takes the message's text first.
        idleUntil { nodes(activity.window.decorView).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Hola Beto" } }
        send(activity, "Hola Beto, ¿cómo va?")
        idleUntil { serverMessages().any { it.contenido == "Hola Beto, ¿cómo va?" } }
        // An edited message carries a non-null editadoEn.
        assertTrue(serverMessages().first { it.contenido == "Hola Beto, ¿cómo va?" }.editadoEn != null)

        option("Hola Beto, ¿cómo va?", "Eliminar")
        tap("Eliminar para todos")
        idleUntil { serverMessages().any { it.eliminado == true } }
        // Ana has exactly one message and it is deleted. So the edit changed the reply in place
        // instead of adding a message, and Beto's "Hola Ana" is untouched.
        assertEquals(listOf(true), serverMessages().filter { it.remitenteUuid == cuenta.usuario!!.uuid }.map { it.eliminado })
    }

    /**
     * Types the text, waits for the send button, then clicks it.
     */
    private fun send(activity: MainActivity, text: String) {
        typeMessage(activity, text)
        // Once there is text, the last input button has no content description; while the text is
        // blank it is the camera button, described as "Camara".
        idleUntil { description(lastInputButton(activity)) == null }
        lastInputButton(activity).config[SemanticsActions.OnClick].action!!()
    }
}
