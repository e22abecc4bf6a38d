/*
 * Registers a second account, Beto, through the API and has him ask the harness's account, Ana,
 * for 12 USDT. It then starts the app as Ana on the requests destination and checks the collection
 * card with its amount, message and pay button.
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

/** In a JVM of its own (surefire forks one per class): the requests load after the first frame. */
@RunWith(RobolectricTestRunner::class)
class PaymentRequestsTest : ActivityTestBase() {

    @Test
    fun aRequestFromAnotherAccountShowsUnderCollections() = withServerAndAccount { ana ->
        val api = Red.api(AppState.baseUrl!!, AppState.http)
        runBlocking {
            // Registration takes the uuids of every mandatory policy, so they are gathered first.
            val politicas = api.politicas().data!!.filter { it.obligatoria == true }.map { it.uuid }
            val beto = api.registrar(mapOf(
                "torokey" to "beto", "nombres" to "Beto", "correo" to "beto@example.com", "celular" to "3004445566",
                "fecha_nacimiento" to "1988-02-03", "clave" to "Clave1234", "clave_confirmation" to "Clave1234", "politicas" to politicas,
            ))
            // The shared session token switches to Beto so the request is sent as him with Ana as
            // payer; it goes back to Ana before the app starts.
            AppState.session.token = beto.token
            api.solicitarPago(mapOf("pagador_uuid" to ana.usuario!!.uuid, "activo" to "USDT", "monto" to "12", "mensaje" to "almuerzo"))
        }
        AppState.session.token = ana.token
        AppState.session.refreshToken = ana.refreshToken
        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "solicitudes"))
        idleUntil { "almuerzo" in texts(activity) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Cobros", "Beto le pide", "12,00 USDT", "almuerzo", "Pagar")))
    }
}
