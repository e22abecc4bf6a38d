/*
 * Starts the app with a fresh account's session tokens and an extra that opens support, files a
 * request through the form, then checks it both in the on-screen list and on the server.
 */
package com.galbelia.app

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import app.chat.AppState
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own (surefire forks one per class): a new support request written in its form. */
@RunWith(RobolectricTestRunner::class)
class NewSupportRequestTest : ActivityTestBase() {

    @Test
    fun aRequestWrittenInTheFormIsFiledOnTheServerAndListed() = withServerAndAccount { cuenta ->
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "soporte"))
        idleUntil { "Nueva solicitud" in texts(activity) }
        node(activity, "Nueva solicitud").config[SemanticsActions.OnClick].action!!()
        // Waiting for the "pagos" choice to show means the form is open before its fields are
        // typed into.
        idleUntil { "pagos" in texts(activity) }

        node(activity, "pagos").config[SemanticsActions.OnClick].action!!()
        type(activity, "Asunto", "Cobro repetido")
        type(activity, "Descripcion", "Me cobraron dos veces el mismo pago")
        node(activity, "Enviar").config[SemanticsActions.OnClick].action!!()
        // A listed request reads as its subject followed by " - ", so a prefix match finds it
        // whatever follows the dash.
        idleUntil { texts(activity).any { it.startsWith("Cobro repetido - ") } }

        assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith("Cobro repetido - ") })
        val tickets = runBlocking { Red.api(AppState.baseUrl!!, AppState.http).tickets() }.data.orEmpty()
        // Exactly one ticket must exist, holding the subject typed and the category tapped; a
        // second submission would break this equality.
        assertEquals(listOf("Cobro repetido" to "pagos"), tickets.map { it.asunto to it.categoria })
    }
}
