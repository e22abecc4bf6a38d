/*
 * Signs Ana in, then has Beto create the group "Paseo" with her, make her admin and post a
 * message, all before the app starts. The test then opens the chat, opens the group's info from
 * its header, adds Carla and leaves the group. Each step is checked against Beto's reading of the
 * group on the server, because once Ana has left, only Beto's view still shows who the members
 * are.
 */
package com.galbelia.app

import app.chat.AppState
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import nav.GroupInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** In a JVM of its own: a group's info from its chat: members and roles, a participant added, the group left. */
@RunWith(RobolectricTestRunner::class)
class ChatGroupInfoTest : ChatTestBase() {

    @Test
    fun aGroupsMembersAreShownAddedToAndLeft() = withServerAndAccount { cuenta ->
        signIn(cuenta)
        val ana = cuenta.usuario!!.uuid!!
        // The pair's first part is Beto's Api and the second is his uuid; the uuid is used only in
        // the final member set.
        val (betoApi, beto) = beto()
        val (_, carla) = member("carla", "Carla", "3007778899")
        val grupo = runBlocking {
            // Ana's own Api makes Carla her contact before the app starts, so Carla can be tapped
            // by name in the add-participants list.
            Red.api(AppState.baseUrl!!, AppState.http).agregarContacto(mapOf("usuario_uuid" to carla))
            betoApi.crearGrupo(mapOf("titulo" to "Paseo", "miembros" to listOf(ana))).chat!!.chatUuid!!.also {
                betoApi.cambiarRolMiembro(it, ana, mapOf("rol" to "admin"))
                betoApi.enviarMensaje(it, mapOf("contenido" to "¿Vamos el sábado?"))
            }
        }
        // Frames advance only with the clock, as openChatWithBeto also sets up.
        ShadowChoreographer.setPaused(true)
        val activity = start()
        tap("Paseo")
        // The wait lasts until the tabs' bar is gone, so the next tap on "Paseo" hits the chat's
        // header and not the list's row.
        idleUntil { "¿Vamos el sábado?" in shown() && "Billetera" !in shown() }
        tap("Paseo")
        idleUntil { activity.getViewModel().navigator.current == GroupInfo(grupo) && "2 participantes" in shown() }
        // The members, with Ana's role first (Beto's row is below the small screen's fold).
        assertTrue(shown().toString(), shown().containsAll(listOf("2 participantes", "Usted", "Administrador")))

        tap("Agregar participantes")
        tap("Carla")
        tap("Agregar")
        idleUntil { runBlocking { betoApi.chat(grupo).miembros!!.any { it.usuarioUuid == carla } } }
        assertTrue(runBlocking { betoApi.chat(grupo).miembros!!.any { it.usuarioUuid == carla } })

        // "Salir del grupo" sits at the end of the info list, so the list is scrolled to bring it
        // onto the screen.
        scrollToEnd()
        tap("Salir del grupo")
        tap("Salir")
        idleUntil { runBlocking { betoApi.chat(grupo).miembros!!.none { it.usuarioUuid == ana } } }
        // After leaving, exactly Beto and Carla remain.
        assertEquals(setOf(beto, carla), runBlocking { betoApi.chat(grupo).miembros!!.map { it.usuarioUuid }.toSet() })
    }
}
