/*
 * Logs Ana in through the form after Beto has written to her both in a direct chat and in a group.
 * It then waits until the chats tab shows each chat's last message.
 */
package com.galbelia.app

import androidx.compose.ui.semantics.SemanticsActions
import app.chat.AppState
import com.galbelia.app.datos.Api
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own: logging in through the form lands on the main tabs, the chats tab first. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest : ActivityTestBase() {

    @Test
    fun logInLandsOnTheChatsTabWithEachChatsLastMessage() = withServerAndAccount { cuenta ->
        val (betoApi, _) = beto()
        runBlocking {
            betoApi.enviarMensaje(directChat(betoApi, cuenta.usuario!!.uuid!!), mapOf("contenido" to "Hola Ana"))
            val grupo = betoApi.crearGrupo(mapOf("titulo" to "Familia", "miembros" to listOf(cuenta.usuario!!.uuid))).chat!!.chatUuid!!
            betoApi.enviarMensaje(grupo, mapOf("contenido" to "Almuerzo el domingo"))
        }
        val activity = start()
        type(activity, "ParlaID, correo o celular", "ana")
        type(activity, "Clave", "Clave1234")
        node(activity, "Ingresar").config[SemanticsActions.OnClick].action!!()
        // Waits for both texts, not just for the session, because they appear only once the chat
        // list has loaded.
        idleUntil { "Almuerzo el domingo" in texts(activity) && "Hola Ana" in texts(activity) }

        val texts = texts(activity)
        assertTrue(texts.toString(), AppState.session.isLoggedIn())
        assertTrue(texts.toString(), texts.containsAll(listOf("Chats", "Llamadas", "Estados", "Cuenta", "Beto", "Hola Ana", "Familia", "Almuerzo el domingo")))
    }

    /**
     * Asks for the direct chat with the given user and returns its uuid; the !! make the test fail
     * at once if the reply lacks it.
     */
    private suspend fun directChat(api: Api, with: String): String = api.chatDirecto(mapOf("usuario_uuid" to with)).chat!!.chatUuid!!
}
