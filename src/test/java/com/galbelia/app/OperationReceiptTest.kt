package com.galbelia.app

import android.content.Intent
import app.chat.AppState
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own (surefire forks one per class): the receipt loads after the first frame. */
@RunWith(RobolectricTestRunner::class)
class OperationReceiptTest : ActivityTestBase() {

    @Test
    fun openingAnOperationFromANotificationShowsItsReceipt() = withServerAndAccount { cuenta ->
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
        val api = Red.api(AppState.baseUrl!!, AppState.http)
        val operacion = runBlocking {
            api.depositar(mapOf("activo" to "USDT", "red" to "tron", "monto" to "100"))
            api.historial().data!!.first().uuid!!
        }
        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "operacion").putExtra("abrir_uuid", operacion))
        idleUntil { operacion in texts(activity) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Comprobante", "Recarga", "Referencia", operacion)))
    }
}
