/*
 * A second account creates a group with no other members and an invite link for it. Opening that
 * link as a VIEW intent shows the group's title and member count. Joining is then checked against
 * the server by polling the signed-in account's chat list.
 */
package com.galbelia.app

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import app.chat.AppState
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own (surefire forks one per class): a group's invite link opened in the app. */
@RunWith(RobolectricTestRunner::class)
class GroupInviteTest : ActivityTestBase() {

    @Test
    fun aGroupLinkShowsTheGroupAndJoiningMakesTheUserAMember() = withServerAndAccount { cuenta ->
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
        // The second element of the returned pair is not needed here.
        val (beto, _) = beto()
        val (grupo, enlace) = runBlocking {
            // The group's chat uuid is kept so the joined chat can be matched later.
            val grupo = beto.crearGrupo(mapOf("titulo" to "Vecinos", "miembros" to emptyList<String>())).chat!!.chatUuid!!
            grupo to beto.crearInvitacion(grupo, emptyMap()).enlace!!
        }
        val activity = start(Intent(Intent.ACTION_VIEW, Uri.parse(enlace)))
        idleUntil { "Unirme al grupo" in texts(activity) }
        // "1 miembros" counts only the group's creator, since the group was made with an empty
        // member list.
        assertTrue(texts(activity).toString(), "Vecinos" in texts(activity) && "Grupo · 1 miembros" in texts(activity))

        node(activity, "Unirme al grupo").config[SemanticsActions.OnClick].action!!()
        // A client for the signed-in account, built after its tokens were set above.
        val ana = Red.api(AppState.baseUrl!!, AppState.http)
        // Joining reaches the server after the tap, so the server's chat list is polled until the
        // group appears.
        idleUntil { runBlocking { ana.chats() }.data.orEmpty().any { it.chatUuid == grupo } }
        // The group must appear exactly once in the account's chats.
        assertEquals(listOf(grupo), runBlocking { ana.chats() }.data.orEmpty().map { it.chatUuid }.filter { it == grupo })
    }
}
