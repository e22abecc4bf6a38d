/*
 * Signs an account in and credits it 25 USDT through the API, then starts the app, opens the
 * wallet tab and checks that the balance shows under the asset's full name.
 */
package com.galbelia.app

import androidx.compose.ui.semantics.SemanticsActions
import app.chat.AppState
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own: with finance on, the money tab is the wallet with its balances. */
@RunWith(RobolectricTestRunner::class)
class MoneyTabTest : ActivityTestBase() {

    @Test
    fun theMoneyTabIsTheWalletWithItsBalances() = withServerAndAccount { cuenta ->
        signIn(cuenta)
        // The deposit is made before start(), so the server already holds the balance when the
        // wallet loads.
        runBlocking { Red.api(AppState.baseUrl!!, AppState.http).depositar(mapOf("activo" to "USDT", "monto" to "25")) }
        val activity = start()
        idleUntil { "Billetera" in texts(activity) }
        node(activity, "Billetera").config[SemanticsActions.OnClick].action!!()
        idleUntil { "25,00 USDT" in texts(activity) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Saldo disponible", "Tether USD", "25,00 USDT")))
    }
}
