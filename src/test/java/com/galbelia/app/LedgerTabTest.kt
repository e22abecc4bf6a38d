/*
 * Sets the standin.finanzas property to false before the activity starts. It then checks that the
 * tab bar shows Cuentas and no Billetera, and that clicking Cuentas opens the ledger with its
 * Anotar action. The property is cleared in finally, whatever the outcome.
 */
package com.galbelia.app

import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own: with finance off (the server's "fin.habilitado"), the money tab is the ledger's accounts. */
@RunWith(RobolectricTestRunner::class)
class LedgerTabTest : ActivityTestBase() {

    @Test
    fun withFinanceOffTheMoneyTabIsTheLedger() = withServerAndAccount { cuenta ->
        System.setProperty("standin.finanzas", "false")
        try {
            signIn(cuenta)
            val activity = start()
            idleUntil { "Cuentas" in texts(activity) && "Billetera" !in texts(activity) }
            // Clicks through the node's OnClick semantics action instead of a tap helper.
            node(activity, "Cuentas").config[SemanticsActions.OnClick].action!!()
            idleUntil { "Anotar" in texts(activity) }
            assertTrue(texts(activity).toString(), "Billetera" !in texts(activity) && "Anotar" in texts(activity))
        } finally {
            System.clearProperty("standin.finanzas")
        }
    }
}
