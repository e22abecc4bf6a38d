package com.galbelia.app

import android.content.Intent
import app.chat.AppState
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own (surefire forks one per class): one account of the ledger, opened from its notification. */
@RunWith(RobolectricTestRunner::class)
class LedgerAccountTest : ActivityTestBase() {

    @Test
    fun anAccountShowsItsConfirmedBalanceAndOffersAReminderWhenTheOtherOwes() = withServerAndAccount { cuenta ->
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
        val (betoApi, beto) = beto()
        runBlocking {
            val ana = Red.api(AppState.baseUrl!!, AppState.http)
            val deuda = ana.anotar(mapOf("otro_uuid" to beto, "yo_soy" to "acreedor", "tipo" to "deuda", "monto" to "20000", "concepto" to "Almuerzos"))
            betoApi.responderAnotacion(deuda.uuid!!, mapOf("decision" to "confirmar"))
        }
        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "cuaderno").putExtra("abrir_uuid", beto))
        idleUntil { "Beto le debe \$20.000" in texts(activity) }

        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Beto le debe \$20.000", "Anotar", "Recordar", "Cobrar")))
    }
}
