package com.galbelia.app

import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own: a text typed in a chat is sent; a blank one offers no send button. */
@RunWith(RobolectricTestRunner::class)
class ChatSendTest : ChatTestBase() {

    @Test
    fun aTextIsSentAndABlankOneIsNot() = withServerAndAccount { cuenta ->
        val activity = openChatWithBeto(cuenta)
        typeMessage(activity, "   ")
        // With blank text the bar's last button is the camera's, not send.
        assertEquals("Camara", description(lastInputButton(activity)))
        typeMessage(activity, "Nos vemos a las 3")
        idleUntil { description(lastInputButton(activity)) == null }
        lastInputButton(activity).config[SemanticsActions.OnClick].action!!()
        idleUntil { "Nos vemos a las 3" in texts(activity) && serverMessages().any { it.contenido == "Nos vemos a las 3" } }
        assertEquals(listOf("Hola Ana", "Nos vemos a las 3"), serverMessages().map { it.contenido }.sortedBy { it!!.length })
    }
}
