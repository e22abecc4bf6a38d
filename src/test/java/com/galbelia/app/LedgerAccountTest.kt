package com.galbelia.app

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.chat.AppState
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** In a JVM of its own (surefire forks one per class): one account of the ledger, opened from its notification. */
@RunWith(RobolectricTestRunner::class)
class LedgerAccountTest : ChatTestBase() {

    @Test
    fun anAccountShowsItsConfirmedBalanceAndItsEntriesAreAnsweredWithdrawnAndRetracted() = withServerAndAccount { cuenta ->
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
        val (betoApi, beto) = beto()
        runBlocking {
            val ana = Red.api(AppState.baseUrl!!, AppState.http)
            val deuda = ana.anotar(mapOf("otro_uuid" to beto, "yo_soy" to "acreedor", "tipo" to "deuda", "monto" to "20000", "concepto" to "Almuerzos"))
            betoApi.responderAnotacion(deuda.uuid!!, mapOf("decision" to "confirmar"))
            // Beto notes 10.000 more that he owes, for Ana to answer; Ana notes 5.000, still pending.
            betoApi.anotar(mapOf("otro_uuid" to cuenta.usuario!!.uuid, "yo_soy" to "deudor", "tipo" to "deuda", "monto" to "10000", "concepto" to "Taxi"))
            ana.anotar(mapOf("otro_uuid" to beto, "yo_soy" to "acreedor", "tipo" to "deuda", "monto" to "5000", "concepto" to "Pan"))
        }
        ShadowChoreographer.setPaused(true)
        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "cuaderno").putExtra("abrir_uuid", beto))
        idleUntil { "Beto le debe \$20.000" in texts(activity) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Beto le debe \$20.000", "Anotar", "Recordar", "Cobrar")))

        // Contestar asks whether Beto's entry is right; confirming it counts it.
        tap("Contestar")
        tap("Confirmar")
        idleUntil { "Beto le debe \$30.000" in shown() }
        assertTrue(shown().toString(), "Beto le debe \$30.000" in shown())
        // Retirar withdraws Ana's pending entry.
        tap("Retirar")
        idleUntil { "retirado" in shown() }
        assertTrue(shown().toString(), "retirado" in shown() && "Retirar" !in shown())
        // Devolverme goes back on the confirmed entry, with its reason.
        tap("Devolverme")
        idleUntil { "Echarme para atras" in shown() }
        windows().last().let { nodes(it, merged = true) }.first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("No me llego"))
        idleUntil(100) { false }
        tap("Echarme para atras")
        idleUntil { "Beto le debe \$20.000" in shown() }
        assertTrue(shown().toString(), "Beto le debe \$20.000" in shown() && "Se echo para atras" in shown())
    }
}
