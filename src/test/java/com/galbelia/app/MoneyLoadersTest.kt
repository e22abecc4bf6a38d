/*
 * Runs the wallet and ledger loaders against the test server with Ana's session set in AppState,
 * and checks what each one leaves in the Compose state it is handed. Each loader test has a
 * success pass, then a failure pass after serverDown. The failure pass checks that the error
 * becomes sinConexion, that what was already loaded stays (often as the same instance) and that
 * the loading flags end false. The payment-link parsing and the expired-quote check need no
 * server.
 */
package com.galbelia.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.actions2.confirmPayment
import app.chat.AppHelpers
import app.chat.AppState
import app.chat.PaymentRequest
import app.ledger.ui.cargarResumenYListado
import app.ui.screens.loadMoreMovements
import app.ui.screens.loadRequests
import app.ui.screens.loadWallet
import app.ui.screens.searchUser
import com.galbelia.app.datos.Cotizacion
import com.galbelia.app.datos.Elegibilidad
import com.galbelia.app.datos.Movimiento
import com.galbelia.app.datos.OperacionDetalle
import com.galbelia.app.datos.PagoPreparado
import com.galbelia.app.datos.PendienteCuaderno
import com.galbelia.app.datos.Programado
import com.galbelia.app.datos.Red
import com.galbelia.app.datos.ResumenCuaderno
import com.galbelia.app.datos.Saldo
import com.galbelia.app.datos.UsuarioEncontrado
import java.time.Instant
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The wallet's and the ledger's loaders against the server stand-in, and the rules that need Android. */
@RunWith(RobolectricTestRunner::class)
class MoneyLoadersTest : ActivityTestBase() {

    /**
     * The message the loaders are expected to write into their error state when the server cannot
     * be reached.
     */
    private val sinConexion = "Sin conexion con el servidor. Revise su internet."

    /** Logs Ana in and deposits [n] times, so her history has [n] movements. */
    private fun anaWith(cuenta: com.galbelia.app.datos.RespuestaIngreso, n: Int) {
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
        val api = Red.api(AppState.baseUrl!!, AppState.http)
        // Deposits 1, 2, … n USDT, so each movement has its own nonzero amount and n sets how long
        // the history is.
        runBlocking { repeat(n) { api.depositar(mapOf("activo" to "USDT", "red" to "tron", "monto" to "${it + 1}")) } }
    }

    /** Points the app at a port nobody listens on, so every call fails for want of a connection. */
    private fun serverDown() { AppState.baseUrl = "http://127.0.0.1:1/api/v2/" }

    /** LinkRulesTest covers a link's amount and asset checks and the "@" handle; these are the other branches. */
    @Test
    fun aPaymentLinkCapsItsNoteAndNeedsATorokeyAndOtherTextIsNoLink() {
        // The 200-character note comes back cut to 140, and the torokey comes back upper-cased.
        assertEquals(PaymentRequest("ANA_1", "12.50", null, "x".repeat(140)),
            AppHelpers.parsePaymentLink("galbelia://pagar?torokey=ana_1&monto=12.50&nota=" + "x".repeat(200)))
        assertEquals(PaymentRequest("ANA_1", null, null, null), AppHelpers.parsePaymentLink("galbelia://pagar?torokey=ana_1"))
        assertNull("a link without torokey", AppHelpers.parsePaymentLink("galbelia://pagar?monto=5"))
        // Plain text with no link is read as a handle. "ab" after "@" is too short. A link with
        // another scheme and host is refused even when it carries a torokey.
        assertEquals(PaymentRequest("BETO", null, null, null), AppHelpers.parsePaymentLink("beto"))
        assertNull("a handle too short", AppHelpers.parsePaymentLink("@ab"))
        assertNull("any other link", AppHelpers.parsePaymentLink("https://example.com/pagar?torokey=ana"))
    }

    @Test
    fun theWalletLoadsItsFirstPageAndAFailedRefreshKeepsWhatIsOnScreen() = withServerAndAccount { cuenta ->
        anaWith(cuenta, 31)
        val movements = mutableStateListOf<Movimiento>()
        val balances = mutableStateOf<List<Saldo>>(emptyList())
        val cursor = mutableStateOf<Long?>(null)
        val hasMore = mutableStateOf(false)
        val requests = mutableStateOf<List<Any>>(emptyList())
        val eligibility = mutableStateOf<Elegibilidad?>(null)
        // Error, loading and refreshing start away from their end values, so the asserts show
        // loadWallet clearing them.
        val error = mutableStateOf<String?>("antes")
        val loading = mutableStateOf(true)
        val refreshing = mutableStateOf(true)
        fun load() = runBlocking { loadWallet(movements, balances, cursor, hasMore, requests, eligibility, error, loading, refreshing) }

        load()
        assertNull(error.value)
        assertTrue(balances.value.toString(), balances.value.any { it.activo == "USDT" })
        // 31 deposits against a first page of 30: the cursor is the last shown id, and hasMore
        // stays true for the 31st movement.
        assertEquals(30, movements.size)
        assertEquals(movements.last().id, cursor.value)
        assertTrue(hasMore.value)
        assertFalse(loading.value || refreshing.value)

        val shown = movements.toList()
        val shownBalances = balances.value
        loading.value = true; refreshing.value = true
        serverDown()
        load()
        assertEquals(sinConexion, error.value)
        assertEquals(shown, movements.toList())
        // assertSame, not assertEquals: a failed refresh must not replace the balances list, not
        // even with an equal copy.
        assertSame(shownBalances, balances.value)
        assertFalse(loading.value || refreshing.value)
    }

    @Test
    fun moreMovementsPageFromTheLastIdWithoutDuplicatesAndStopAtTheEndOrOnFailure() = withServerAndAccount { cuenta ->
        anaWith(cuenta, 32)
        val api = Red.api(AppState.baseUrl!!, AppState.http)
        val first = runBlocking { api.historial(null) }.data!!
        val rest = runBlocking { api.historial(first.last().id) }.data!!
        // One movement of the next page is already on screen.
        val movements = mutableStateListOf<Movimiento>().apply { addAll(first); add(rest[0]) }
        val cursor = mutableStateOf<Long?>(first.last().id)
        val hasMore = mutableStateOf(true)

        val total = first.size + rest.size
        runBlocking { loadMoreMovements(cursor, movements, hasMore) }
        assertEquals(total, movements.size)
        assertEquals(total, movements.map { it.uuid }.distinct().size)
        assertEquals(rest.last().id, cursor.value)
        assertFalse("the last page came without a server cursor", hasMore.value)

        // A null cursor means there is no next page: loadMoreMovements returns without touching
        // hasMore or the list.
        cursor.value = null; hasMore.value = true
        runBlocking { loadMoreMovements(cursor, movements, hasMore) }
        assertTrue("without a cursor nothing is fetched and nothing changes", hasMore.value)
        assertEquals(total, movements.size)

        cursor.value = rest.last().id
        // A failed page sets hasMore to false and leaves the list as it was.
        serverDown()
        runBlocking { loadMoreMovements(cursor, movements, hasMore) }
        assertFalse(hasMore.value)
        assertEquals(total, movements.size)
    }

    @Test
    fun aRecipientSearchSelectsOnlyOnSuccessAndAlwaysEndsTheSearch() = withServerAndAccount { cuenta ->
        anaWith(cuenta, 0)
        val selected = mutableListOf<UsuarioEncontrado?>()
        val searching = mutableStateOf(false)
        val error = mutableStateOf<String?>("antes")
        val found = mutableStateOf<UsuarioEncontrado?>(null)
        // searchUser gets this test's scope. coroutineScope waits for any coroutine launched in
        // it, so the asserts see the finished search.
        fun search(q: String) = runBlocking { coroutineScope { searchUser(this, mutableStateOf(q), { selected += it }, searching, error, found) } }

        search("   ")
        assertTrue("a blank query does nothing", selected.isEmpty() && !searching.value && error.value == "antes")

        // Surrounding spaces and the leading "@" are dropped before the lookup.
        search(" @ana ")
        assertEquals("ana", selected.single()!!.torokey)
        assertEquals("ana", found.value!!.torokey)
        assertNull(error.value)
        assertFalse(searching.value)

        serverDown()
        // A failed search reports the error but keeps the earlier selection and found user, and
        // still turns searching off.
        search("beto")
        assertEquals(sinConexion, error.value)
        assertEquals("the earlier selection stays", 1, selected.size)
        assertEquals("ana", found.value!!.torokey)
        assertFalse(searching.value)
    }

    @Test
    fun requestsThatFailToLoadShowAsEmptyOnlyWhenNeverLoaded() = withServerAndAccount { cuenta ->
        anaWith(cuenta, 0)
        val requests = mutableStateOf<List<Any>?>(null)
        val error = mutableStateOf<String?>("antes")
        // Ana has no requests, so a successful load gives an empty list and clears the error.
        runBlocking { loadRequests(requests, error) }
        assertEquals(emptyList<Any>(), requests.value)
        assertNull(error.value)

        serverDown()
        // Reset to null to mean never loaded, so the failure shows an empty list alongside the
        // error.
        requests.value = null
        runBlocking { loadRequests(requests, error) }
        assertEquals(emptyList<Any>(), requests.value)
        assertEquals(sinConexion, error.value)

        val loaded = listOf<Any>("una solicitud")
        requests.value = loaded
        runBlocking { loadRequests(requests, error) }
        // Once something was loaded, a failing load keeps that exact list instance.
        assertSame(loaded, requests.value)
    }

    @Test
    fun aLedgerLoadClearsTheErrorOnSuccessAndAlwaysEndsTheRefresh() = withServerAndAccount { cuenta ->
        anaWith(cuenta, 0)
        val resumen = mutableStateOf<ResumenCuaderno?>(null)
        // Pre-filled with one entry, so the empty list afterwards proves the load replaced it.
        val pendientes = mutableStateOf<List<PendienteCuaderno>>(listOf(PendienteCuaderno()))
        val error = mutableStateOf<String?>("antes")
        val cargando = mutableStateOf(true)
        runBlocking { cargarResumenYListado(resumen, pendientes, error, cargando) }
        assertNull(error.value)
        assertTrue(resumen.value != null)
        assertEquals(emptyList<PendienteCuaderno>(), pendientes.value)
        assertFalse(cargando.value)

        val antes = resumen.value
        serverDown()
        cargando.value = true
        runBlocking { cargarResumenYListado(resumen, pendientes, error, cargando) }
        assertEquals(sinConexion, error.value)
        // The failed load leaves the earlier summary instance in place and still ends the refresh.
        assertSame(antes, resumen.value)
        assertFalse(cargando.value)
    }

    @Test
    fun anExpiredQuoteIsNotPaidAndAsksToQuoteAgain() {
        // The activity is only instantiated, not taken through its lifecycle; confirmPayment
        // receives it as an argument.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val error: MutableState<Any?> = mutableStateOf(null)
        val resultado = mutableStateOf<Pair<Cotizacion, String?>?>(null)
        val recientes = mutableStateOf<Boolean?>(true)
        // The quote expired 60 seconds ago, so confirmPayment stops before paying: it sets the
        // quote-expired message, leaves resultado null and sets recientes to false.
        val cotizacion = Cotizacion(cotizacionUuid = "c1", activo = "USDT", totalDebito = "10", expiraEn = Instant.now().minusSeconds(60).toString())
        runBlocking {
            confirmPayment(this, cotizacion, activity, "ana", mutableStateOf(null), mutableStateOf<PagoPreparado?>(null), error,
                mutableStateOf<OperacionDetalle?>(null), mutableStateOf<Programado?>(null), resultado, recientes)
        }
        assertEquals("La cotizacion vencio. Vuelva a cotizar.", error.value)
        assertNull(resultado.value)
        assertEquals(false, recientes.value)
    }
}
