/*
 * Runs the states, support-key, invitations and story helpers against the test server, or against
 * an address where nothing listens, and checks what each writes into the Compose state holders it
 * is given. Tests that point AppState.baseUrl at the dead address outside withServerAndAccount
 * reset it to null in a finally block, so later tests in the same JVM start clean. The states-list
 * test also renders statesScreen in a Robolectric activity and reads its semantics tree and
 * StatusCache.userOrder.
 */
package com.galbelia.app

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import app.chat.AppState
import app.ui.StatusCache
import app.ui.advanceStory
import app.ui.contrastTextColor
import app.ui.fetchStates
import app.ui.parseColorOrDefault
import app.ui.statesScreen
import app.ui3.appColors
import com.galbelia.app.datos.Estado
import com.galbelia.app.datos.MisInvitaciones
import com.galbelia.app.datos.Red
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import verification.loadInvitations
import verification.startRequest

/** Support, states and settings loaders against the server stand-in, and what they do when it fails. */
@RunWith(RobolectricTestRunner::class)
class SupportRulesTest : ActivityTestBase() {

    /**
     * The message expected whenever a call fails as a lost connection; the loaders copy it into
     * their error state.
     */
    private val sinConexion = "Sin conexion con el servidor. Revise su internet."

    /** Points the app at a port where nothing answers, so every call fails as a lost connection. */
    private fun sinServidor() {
        AppState.baseUrl = "http://127.0.0.1:9/api/v2/"
    }

    /**
     * Copies the account's tokens into the shared session, so the app's client sends them on later
     * calls.
     */
    private fun sesion(cuenta: com.galbelia.app.datos.RespuestaIngreso) {
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
    }

    @Test
    fun statesLoadIntoTheCacheAndAFailedReloadKeepsTheShownListWithTheError() = withServerAndAccount { cuenta ->
        sesion(cuenta)
        // Publishes one text state through the API first, so the load has a list to replace the
        // placeholder "viejo" one with.
        runBlocking { Red.api(AppState.baseUrl!!, AppState.http).publicarEstado(mapOf("tipo" to "texto", "texto" to "Hola", "color_fondo" to "#00A080")) }
        val estados = mutableStateOf(listOf(Estado(estadoUuid = "viejo")))
        // The error starts non-null and both flags start true, so the test can see fetchStates
        // clear all three.
        val error = mutableStateOf<String?>("anterior")
        val loading = mutableStateOf(true)
        val refreshing = mutableStateOf(true)
        runBlocking { fetchStates(estados, error, loading, refreshing) }
        assertEquals(listOf("Hola"), estados.value.map { it.texto })
        // A successful load also stores the list in StatusCache, the list the screen draws.
        assertEquals(estados.value, StatusCache.estados)
        assertNull(error.value)
        assertFalse(loading.value || refreshing.value)

        sinServidor()
        loading.value = true
        refreshing.value = true
        // This reload fails, yet the list from the first load stays; only the error is set, and
        // both flags are still cleared.
        runBlocking { fetchStates(estados, error, loading, refreshing) }
        assertEquals(listOf("Hola"), estados.value.map { it.texto })
        assertEquals(sinConexion, error.value)
        assertFalse(loading.value || refreshing.value)
    }

    @Test
    fun aBrebKeyKeepsWhatTheServerSavedAndARejectionShowsTheServersMessage() = withServerAndAccount { cuenta ->
        sesion(cuenta)
        val loading = mutableStateOf(false)
        val error = mutableStateOf<String?>("anterior")
        val message = mutableStateOf<String?>("anterior")
        val result = mutableStateOf<String?>(null)
        // The test's runBlocking scope is passed in, so any coroutine startRequest launches there
        // finishes before runBlocking returns.
        runBlocking { startRequest("torokey", loading, this, error, message, result) }
        // result holds the key the server saved, and message its confirmation.
        assertEquals("torokey", result.value)
        assertEquals("Llave guardada", message.value)
        assertNull(error.value)
        assertFalse(loading.value)

        // Ana's phone is not verified, so the server refuses it as her key.
        runBlocking { startRequest("celular", loading, this, error, message, result) }
        assertEquals("Verifique su celular primero", error.value)
        // A rejection sets the server's text as the error and clears the earlier success message,
        // while result keeps the key saved before.
        assertNull(message.value)
        assertEquals("torokey", result.value)
        assertFalse(loading.value)
    }

    @Test
    fun aFailedInvitationsLoadKeepsTheShownDataOrFallsBackToAnEmptyOne() {
        sinServidor()
        try {
            val invitaciones = mutableStateOf<MisInvitaciones?>(null)
            val error = mutableStateOf<String?>(null)
            // With nothing shown yet, a failed load puts an empty MisInvitaciones in place so the
            // screen has data to draw, and still reports the error.
            runBlocking { loadInvitations(invitaciones, error) }
            assertEquals(MisInvitaciones(), invitaciones.value)
            assertEquals(sinConexion, error.value)

            val mostradas = MisInvitaciones(codigo = "ANA22", invitados = 3)
            invitaciones.value = mostradas
            runBlocking { loadInvitations(invitaciones, error) }
            // With data already shown, a failure leaves it in place.
            assertEquals(mostradas, invitaciones.value)
        } finally {
            AppState.baseUrl = null
        }
    }

    @Test
    fun aStateColourFallsBackToTheFirstPaletteColourOrTheThemeAndItsTextContrasts() {
        // Null falls back to the palette's first colour; text that is not a colour falls back to
        // the theme's background instead.
        assertEquals(Color(0xFF00A080), parseColorOrDefault(null))
        assertEquals(appColors().background, parseColorOrDefault("verde"))
        // A light background gets near-black text, and a dark one white text.
        assertEquals(Color(0xFF111111), contrastTextColor("#E5E7EB"))
        assertEquals(Color.White, contrastTextColor("#222222"))
    }

    @Test
    fun advancingAStoryGoesToTheNextStateWithAFreshTimerAndPastTheLastHandsOver() {
        val estados = listOf(Estado(estadoUuid = "e1"), Estado(estadoUuid = "e2"))
        val index = mutableIntStateOf(0)
        val progress = mutableFloatStateOf(0.7f)
        var agotado = 0
        // From index 0 of two states, advancing moves to 1 and resets progress from 0.7 to 0,
        // without calling the done callback.
        advanceStory(estados, { agotado++ }, index, progress)
        assertEquals(1, index.intValue)
        assertEquals(0f, progress.floatValue)
        assertEquals(0, agotado)
        progress.floatValue = 1f
        // At the last state the index stays at 1 and the callback runs once instead.
        advanceStory(estados, { agotado++ }, index, progress)
        assertEquals(1, index.intValue)
        assertEquals(1, agotado)
        // An empty list hands over at once.
        advanceStory(emptyList(), { agotado++ }, mutableIntStateOf(0), progress)
        assertEquals(2, agotado)
    }

    @Test
    fun theStatesListOrdersUsersUnseenThenSeenThenMutedByTheirNewestState() {
        sinServidor()
        // Each uuid joins user and age, so all are distinct; creadoEn is cut to whole seconds in
        // ISO form.
        fun estado(usuario: String?, minutos: Long, visto: Boolean = false, silenciado: Boolean = false, mio: Boolean = false) = Estado(
            estadoUuid = "$usuario-$minutos", usuarioUuid = usuario, nombreMostrar = usuario ?: "", tipo = "texto", visto = visto,
            silenciado = silenciado, esMio = mio,
            creadoEn = Instant.now().minus(Duration.ofMinutes(minutos)).truncatedTo(ChronoUnit.SECONDS).toString(),
        )
        // The viewer's order below leaves out both the own state (esMio) and the one with no user.
        StatusCache.estados = listOf(
            estado("ana", 4, mio = true),
            estado(null, 1),
            // One unseen state puts the user among the recent ones.
            estado("u1", 20, visto = true), estado("u1", 5),
            estado("u2", 3, visto = true),
            estado("u3", 7),
            // One muted state mutes the whole user, newest of all or not.
            estado("u4", 2), estado("u4", 30, silenciado = true),
            estado("u5", 9, visto = true),
        )
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            val activity = controller.get()
            // Rendered while baseUrl points at the dead address set above, so no load the screen
            // starts can replace the cached list.
            activity.setContent { statesScreen(NavController(activity)) }
            // Runs pending main-looper work, so composition and its effects settle before anything
            // is read.
            ShadowLooper.idleMainLooper()
            // The viewer steps through the others in the list's order; a state without a user can't be opened.
            assertEquals(listOf("u1", "u3", "u2", "u5", "u4"), StatusCache.userOrder)
            // Gathers every Text semantics value from the window's node tree.
            val textos = nodes(activity.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            // A user's row tells the age of their newest state and how many they have.
            assertTrue(textos.toString(), "hace 5 min · 2 estados" in textos)
        } finally {
            // Tears the activity down and restores baseUrl even when an assertion fails.
            controller.pause().stop().destroy()
            AppState.baseUrl = null
        }
    }

    @Test
    fun aPolicysTextIsBoldOnlyBetweenPairedMarkersAndAnUnmatchedMarkerStaysAsWritten() {
        val pares = app.support.parseMarkdown("Lea **esto** y **aquello** hoy").real
        // Paired markers are removed from the text, and each enclosed run gets a bold span.
        assertEquals("Lea esto y aquello hoy", pares.text)
        // Span offsets refer to the stripped text, so substring on it recovers "esto" and
        // "aquello".
        assertEquals(listOf("esto", "aquello"), pares.spanStyles.filter { it.item.fontWeight == FontWeight.Bold }.map { pares.text.substring(it.start, it.end) })
        val abierto = app.support.parseMarkdown("Lea **esto").real
        // An opening marker with no closing one is kept as written, and no style is added.
        assertEquals("Lea **esto", abierto.text)
        assertTrue(abierto.spanStyles.isEmpty())
    }
}
