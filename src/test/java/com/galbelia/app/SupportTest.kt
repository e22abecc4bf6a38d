/*
 * Creates a support ticket through the API, then opens the app straight on the support list
 * through the "abrir_destino" extra and taps the ticket to reach its detail. Each step waits on
 * rendered text rather than a fixed delay, because the list and the detail both load over the
 * network.
 */
package com.galbelia.app

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import app.chat.AppState
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own (surefire forks one per class): the list loads and the tap recomposes. */
@RunWith(RobolectricTestRunner::class)
class SupportTest : ActivityTestBase() {

    @Test
    fun aSupportRequestOpensFromTheListWithItsMessages() = withServerAndAccount { cuenta ->
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
        runBlocking {
            Red.api(AppState.baseUrl!!, AppState.http).crearTicket(mapOf(
                "categoria" to "pagos", "asunto" to "Pago sin llegar", "descripcion" to "Envie 20 y no aparecen",
            ))
        }
        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "soporte"))
        // The row's text begins with the subject but carries more after it, so the row is matched
        // by prefix.
        idleUntil { texts(activity).any { it.startsWith("Pago sin llegar") } }
        val item = texts(activity).first { it.startsWith("Pago sin llegar") }
        // Calls the row's click action through its semantics instead of simulating a touch.
        node(activity, item).config[SemanticsActions.OnClick].action!!()
        idleUntil { "Envie 20 y no aparecen" in texts(activity) }
        assertTrue(texts(activity).toString(), "Envie 20 y no aparecen" in texts(activity))
    }
}
