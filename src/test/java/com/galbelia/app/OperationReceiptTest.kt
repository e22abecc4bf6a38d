/*
 * Deposits into a signed-in account, takes the operation's uuid from the history, and starts the
 * app with extras that open that operation's receipt. After the receipt's labels are checked,
 * share is tapped and the chooser Robolectric recorded is inspected: its wrapped send intent must
 * carry a PNG stream named from the uuid.
 */
package com.galbelia.app

import android.content.Intent
import app.chat.AppState
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own (surefire forks one per class): the receipt loads after the first frame, and is shared as a picture. */
@RunWith(RobolectricTestRunner::class)
class OperationReceiptTest : ActivityTestBase() {

    @Test
    fun openingAnOperationFromANotificationShowsItsReceipt() = withServerAndAccount { cuenta ->
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
        val api = Red.api(AppState.baseUrl!!, AppState.http)
        val operacion = runBlocking {
            api.depositar(mapOf("activo" to "USDT", "red" to "tron", "monto" to "100"))
            // The first history entry is taken as the deposit just made.
            api.historial().data!!.first().uuid!!
        }
        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "operacion").putExtra("abrir_uuid", operacion))
        // The uuid is the reference's text, so its presence means the loaded operation has been
        // drawn, not only the screen's frame.
        idleUntil { operacion in texts(activity) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Comprobante", "Recarga", "Referencia", operacion)))
        // "Compartir comprobante" offers the receipt drawn as a picture.
        node(activity, "Compartir comprobante").config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        // The next started activity is the chooser; its EXTRA_INTENT is the share intent itself.
        val compartir = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
            .getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val imagen = compartir.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        // The file name uses the uuid's first 8 characters, so a uuid starting "abcd1234-" gives
        // comprobante_abcd1234.png.
        assertTrue(imagen.toString(), Intent.ACTION_SEND == compartir.action && imagen.toString().endsWith("comprobante_${operacion.take(8)}.png"))
    }
}
