/*
 * Checks three rules the main tabs rely on: which route each dispatched action opens on an
 * AppNavigator, how loadSessionError applies the server's configuration to RemoteConfig and to the
 * update notice, and how a chat row's ChatItemAction pins and archives a chat on the server and
 * updates the local row list. The navigation test needs no server. The other two run inside
 * withServerAndAccount and call signIn(cuenta) before anything else.
 */
package com.galbelia.app

import androidx.compose.runtime.mutableStateOf
import app.chat.AppState
import app.chat.RemoteConfig
import app.chat.ui.ChatItemAction
import app.ledger.ui.ActionDispatcher
import app.ui2.PeopleNavAction
import app.ui2.loadSessionError
import app.ui3.ContactsRoute
import app.ui3.MainRoute
import app.ui3.ProfileRoute
import app.ui3.SupportRoute
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.ConfigApp
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import nav.AppNavigator
import nav.Blocked
import nav.Policies
import nav.Security
import nav.Starred
import nav.WebSessions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the main tabs rest on: the items' routes, the server's configuration, a chat row's actions. */
@RunWith(RobolectricTestRunner::class)
class MainTabsRulesTest : ActivityTestBase() {

    @Test
    fun theAccountItemsAndNoticesOpenTheirRoutes() {
        val navigator = AppNavigator(RuntimeEnvironment.getApplication()).apply { navigate(MainRoute) }
        // Runs the action, reads the route it landed on, then pops it, so every check starts again
        // from MainRoute instead of stacking on the previous result.
        fun opened(action: () -> Any?): Any? { action(); return navigator.current.also { navigator.popBackStack() } }
        assertEquals(SupportRoute, opened(ActionDispatcher(navigator, 9)))
        assertEquals(ProfileRoute, opened(ActionDispatcher(navigator, 12)))
        assertEquals(ProfileRoute, opened(ActionDispatcher(navigator, 22)))
        assertEquals(Security, opened(ActionDispatcher(navigator, 16)))
        assertEquals(Policies, opened(ActionDispatcher(navigator, 23)))
        assertEquals(Starred(null), opened(ActionDispatcher(navigator, 28)))
        // Parlo Web: its item, the news notice's button and any kind past the last.
        assertEquals(WebSessions, opened(ActionDispatcher(navigator, 29)))
        assertEquals(WebSessions, opened(ActionDispatcher(navigator, 21)))
        assertEquals(ContactsRoute, opened(PeopleNavAction(navigator, 0)))
        assertEquals(Blocked, opened(PeopleNavAction(navigator, 1)))
        // Kind 0 goes back.
        navigator.navigate(Security)
        // Kind 0 pops the back stack, so from Security the navigator returns to MainRoute.
        ActionDispatcher(navigator, 0).invoke()
        assertEquals(MainRoute, navigator.current)
    }

    @Test
    fun theConfigurationSetsTheFlagsAndOffersOnlyANewerVersion() = withServerAndAccount { cuenta ->
        signIn(cuenta)
        val context = RuntimeEnvironment.getApplication()
        val update = mutableStateOf<ConfigApp?>(null)
        // Cleared so the flag read below can only come from this load, not from a configuration
        // left by an earlier test.
        RemoteConfig.parameters.value = null
        runBlocking { loadSessionError(context, update) }
        assertTrue(RemoteConfig.isFlagEnabled("fin.habilitado"))
        // The server offers the installed version: no notice.
        assertNull(update.value)
        // With this property set, the next load's configuration reports 1.10.0 as the current
        // version, and loadSessionError puts that configuration into update. The finally clears it
        // so later tests in the same JVM get the default reply again.
        System.setProperty("standin.versionActual", "1.10.0")
        try {
            runBlocking { loadSessionError(context, update) }
            assertEquals("1.10.0", update.value?.versionActualApp)
        } finally {
            System.clearProperty("standin.versionActual")
        }
    }

    @Test
    fun aRowsActionsArchiveOrPinTheChatOnTheServerAndReloadTheList() = withServerAndAccount { cuenta ->
        signIn(cuenta)
        val (betoApi, _) = beto()
        // Built from the AppState that signIn filled, so its calls see Ana's chat list.
        val ana = Red.api(AppState.baseUrl!!, AppState.http)
        val chat = runBlocking {
            betoApi.chatDirecto(mapOf("usuario_uuid" to cuenta.usuario!!.uuid)).chat!!.chatUuid!!.also {
                betoApi.enviarMensaje(it, mapOf("contenido" to "Hola Ana"))
            }
        }
        val archived = mutableStateOf(false)
        val rows = y2.p_2<ChatResumen>()
        val error = mutableStateOf<String?>(null)
        fun act(kind: Int) = runBlocking {
            // Re-read from page 0 before each action so ChatItemAction gets the chat's current
            // state; first throws if the chat is not in that page.
            val resumen = ana.chats(0).data!!.first { it.chatUuid == chat }
            ChatItemAction(resumen, this, archived, rows, error, mutableStateOf<String?>(null), mutableStateOf(true), mutableStateOf(false), kind).invoke()
        }

        // Kind 1 pins: the chat stays in rows and the server reports it as fijado.
        act(1)
        assertTrue(rows.single().fijado == true)
        assertTrue(runBlocking { ana.chats(0) }.data!!.single().fijado == true)

        // Kind 0 archives: the chat leaves rows, and chats(1) lists it instead.
        act(0)
        assertTrue(rows.toString(), rows.isEmpty())
        assertEquals(listOf(chat), runBlocking { ana.chats(1) }.data!!.map { it.chatUuid })
        assertFalse(error.value != null)
    }
}
