package com.galbelia.app

import androidx.compose.ui.semantics.SemanticsActions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own: the calls tab lists the call history, the statuses tab the contacts' statuses. */
@RunWith(RobolectricTestRunner::class)
class CallsStatusesTabsTest : ActivityTestBase() {

    @Test
    fun theCallsTabListsTheCallHistoryAndTheStatusesTabTheContactsStatuses() = withServerAndAccount { cuenta ->
        signIn(cuenta)
        val (betoApi, _) = beto()
        runBlocking {
            // Beto adds Ana first, so his status is a contact's status on her side.
            betoApi.agregarContacto(mapOf("usuario_uuid" to cuenta.usuario!!.uuid))
            // The call is hung up unanswered and leaves one entry under Beto's name in the
            // history.
            betoApi.colgar(betoApi.llamar(mapOf("tipo" to "audio", "usuario_uuid" to cuenta.usuario!!.uuid)).uuid!!)
            betoApi.publicarEstado(mapOf("tipo" to "texto", "texto" to "Feliz viernes"))
        }
        val activity = start()
        idleUntil { "Llamadas" in texts(activity) }
        node(activity, "Llamadas").config[SemanticsActions.OnClick].action!!()
        // Waits for the loaded entry as well as the filter tabs, since the list fills only after
        // the server answers.
        idleUntil { "Perdidas" in texts(activity) && "Beto" in texts(activity) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Todas", "Perdidas", "Beto")))

        node(activity, "Estados").config[SemanticsActions.OnClick].action!!()
        idleUntil { "Recientes" in texts(activity) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Recientes", "Beto")))
    }
}
