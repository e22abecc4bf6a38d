/*
 * Plain JUnit tests, with no Robolectric runner, that call chat and support functions directly:
 * search highlighting, remote flags, ticket labels, ticket paging and pending policies.
 * RemoteConfig and SessionManager are shared singletons, so what one test sets stays set for the
 * tests that follow it. For that reason the flag test puts the parameters back to null when it
 * ends.
 */
package com.galbelia.app

import androidx.compose.runtime.mutableStateOf
import app.chat.RemoteConfig
import app.chat.ui.highlightMatch
import app.help.loadMoreTickets
import app.help.statusLabel
import app.ui3.SessionManager
import com.galbelia.app.datos.PoliticaPendiente
import com.galbelia.app.datos.TicketResumen
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Plain rules of chat search, remote flags and support that need neither Android nor a server. */
class ChatRulesTest {

    @Test
    fun aSearchMatchIsHighlightedIgnoringAccentsAndCaseButNotWhenPositionsWouldShift() {
        // Matching ignores accents and case. In "La Canción nueva", "CION" matches "ción", which
        // starts at index 6 after "La Can" and ends before index 10. The returned text is still
        // the original.
        val hit = highlightMatch("La Canción nueva", "CION")
        assertEquals("La Canción nueva", hit.text)
        assertEquals(listOf(6 to 10), hit.spanStyles.map { it.start to it.end })
        // An empty query styles nothing.
        assertTrue(highlightMatch("La Canción", "").spanStyles.isEmpty())
        // Normalizing trims, so the lengths differ and the text is shown unstyled.
        assertTrue(highlightMatch("  hola mundo", "mun").spanStyles.isEmpty())
    }

    @Test
    fun aRemoteFlagIsOnOnlyWhenItIsPublishedAsTrue() {
        // With no parameters loaded, every flag is off.
        RemoteConfig.parameters.value = null
        assertFalse(RemoteConfig.isFlagEnabled("app.cuentas_en_chat"))
        // Only a boolean true turns a flag on. An object value or a missing key reads as off.
        RemoteConfig.parameters.value = JsonParser.parseString("""{"app.cuentas_en_chat": true, "app.raro": {"a": 1}}""") as JsonObject
        assertTrue(RemoteConfig.isFlagEnabled("app.cuentas_en_chat"))
        assertFalse(RemoteConfig.isFlagEnabled("app.raro"))
        assertFalse(RemoteConfig.isFlagEnabled("app.ausente"))
        // Resets the shared parameters for the tests that follow.
        RemoteConfig.parameters.value = null
    }

    @Test
    fun aTicketStatusShowsItsLabelAndUnknownCodesReadAsWords() {
        // Known codes map to fixed labels. An unknown code has its underscores turned into spaces,
        // and null shows as "-".
        assertEquals("En proceso", statusLabel("asignado"))
        assertEquals("Esperando su respuesta", statusLabel("esperando_usuario"))
        assertEquals("en revision", statusLabel("en_revision"))
        assertEquals("-", statusLabel(null))
    }

    @Test
    fun moreTicketsAreNotAskedForWithoutALastTicketCursor() = runBlocking {
        // hasMore starts true. A null list, an empty list and a list whose last ticket has no
        // cursorId each leave it false.
        val hasMore = mutableStateOf(true)
        loadMoreTickets(mutableStateOf(null), hasMore)
        assertFalse(hasMore.value)
        hasMore.value = true
        loadMoreTickets(mutableStateOf(emptyList()), hasMore)
        assertFalse(hasMore.value)
        hasMore.value = true
        val tickets = mutableStateOf<List<TicketResumen>?>(listOf(TicketResumen(cursorId = null, uuid = "t1")))
        loadMoreTickets(tickets, hasMore)
        assertFalse(hasMore.value)
        // The list is left as it was when no more tickets are asked for.
        assertEquals(listOf("t1"), tickets.value!!.map { it.uuid })
    }

    @Test
    fun pendingPoliciesWithoutAUuidAreDroppedAndAMissingListIsEmpty() {
        // The policy with a null uuid is dropped, and the null second list reads as empty.
        SessionManager.setPoliticas(listOf(PoliticaPendiente(uuid = "p1"), PoliticaPendiente(uuid = null)), null)
        assertEquals(listOf("p1"), SessionManager.politicasPendientes.value!!.map { it.uuid })
        assertEquals(emptyList<PoliticaPendiente>(), SessionManager.politicasProximas.value)
    }
}
