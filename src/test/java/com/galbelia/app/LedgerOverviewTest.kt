/*
 * Runs the ledger tab against the test server as Ana. Setup goes through the Api directly: Ana
 * notes a 20.000 debt from Beto, and Beto confirms it through his own Api. The UI part starts the
 * activity, checks the tab's totals, and notes a 5.000 payment through the entry sheet. Beto then
 * confirms that payment off screen, which brings the balance to 15.000. The entry sheet is found
 * by its title among all windows, because the activity's own window does not hold it. The finance
 * property is set first and cleared in finally, so it does not outlive the test.
 */
package com.galbelia.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.chat.AppState
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The ledger tab: the people with their balances and the totals; a payment noted brings the balance down. */
@RunWith(RobolectricTestRunner::class)
class LedgerOverviewTest : ChatTestBase() {

    /** The nodes of the window that shows the entry sheet. */
    private fun sheetNodes() = windows().first { w -> nodes(w).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Anotar en el cuaderno" } } }
        .let { nodes(it, merged = true) }

    @Test
    fun theTabListsBalancesAndANotedPaymentBringsOneDown() = withServerAndAccount { cuenta ->
        System.setProperty("standin.finanzas", "false")
        // Cleared in finally, so a failed assertion still leaves the property unset.
        try {
            signIn(cuenta)
            val api = Red.api(AppState.baseUrl!!, AppState.http)
            val (betoApi, beto) = beto()
            runBlocking {
                // Ana is the creditor here, and Beto's confirmation is what lets the 20.000 count
                // in the balance the tab shows.
                val deuda = api.anotar(mapOf("otro_uuid" to beto, "yo_soy" to "acreedor", "tipo" to "deuda", "monto" to "20000", "concepto" to "Almuerzos"))
                betoApi.responderAnotacion(deuda.uuid!!, mapOf("decision" to "confirmar"))
            }
            ShadowChoreographer.setPaused(true)
            val activity = start()
            tap("Cuentas")
            idleUntil { "Beto le debe \$20.000" in shown() }
            assertTrue(shown().toString(), shown().containsAll(listOf("Me deben", "\$20.000", "Debo")))

            tap("Anotar")
            // The sheet lists the accounts once they load: its "Beto" beside the list's.
            idleUntil { "Anotar en el cuaderno" in shown() && shown().count { it == "Beto" } > 1 }
            tap("Beto")
            tap("Beto me pago")
            // The first node in the sheet that accepts text is the amount field.
            val monto = sheetNodes().first { SemanticsActions.SetText in it.config }
            monto.config[SemanticsActions.SetText].action!!(AnnotatedString("5000"))
            // Waits until the field reads 5000 before pressing Anotar, so the entry cannot go out
            // with an empty amount.
            idleUntil { sheetNodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "5000" } }
            // Takes the last clickable node whose text is exactly "Anotar", which is the sheet's
            // button. The title "Anotar en el cuaderno" does not match, because the comparison is
            // by whole text.
            sheetNodes().last { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Anotar" } }
                .config[SemanticsActions.OnClick].action!!()
            // Ana's payment reaches Beto as a pending entry. Polls his pending list until the
            // server shows it.
            idleUntil { runBlocking { betoApi.pendientesCuaderno() }.data.orEmpty().isNotEmpty() }
            // single() expects exactly one pending entry. Confirming it lowers the balance from
            // 20.000 by 5.000 to 15.000.
            runBlocking { betoApi.responderAnotacion(betoApi.pendientesCuaderno().data!!.single().uuid!!, mapOf("decision" to "confirmar")) }

            // Tapping the person's row opens that account, with its entries listed by concept.
            tap("Beto le debe \$20.000")
            idleUntil { "Beto le debe \$15.000" in shown() }
            assertTrue(shown().toString(), shown().containsAll(listOf("Almuerzos", "Beto me pago")))
            // Back from the person lands on the ledger again.
            activity.onBackPressedDispatcher.onBackPressed()
            idleUntil { "Me deben" in shown() }
            assertTrue(shown().toString(), "Me deben" in shown())
        } finally {
            System.clearProperty("standin.finanzas")
        }
    }
}
