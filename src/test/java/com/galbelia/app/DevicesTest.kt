/*
 * Registers a newly made EC public key as one of the signed-in account's phones through the API,
 * then opens the app straight at the devices screen and checks that phone is listed. Tapping the
 * phone opens a platform dialog whose sign-out button calls the server. The server refuses until
 * the identity is confirmed, so the test expects the refusal text, a closed dialog and the phone
 * still listed.
 */
package com.galbelia.app

import android.content.Intent
import android.util.Base64
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat.AppState
import com.galbelia.app.datos.Red
import java.security.KeyPairGenerator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** In a JVM of its own (surefire forks one per class): the phones with access, opened by "dispositivos". */
@RunWith(RobolectricTestRunner::class)
class DevicesTest : ActivityTestBase() {

    @Test
    fun theAccountsPhonesAreListedAndARefusedSignOutKeepsThem() = withServerAndAccount { cuenta ->
        AppState.session.token = cuenta.token
        // Both tokens are set before the API client is built and before the activity starts.
        AppState.session.refreshToken = cuenta.refreshToken
        val api = Red.api(AppState.baseUrl!!, AppState.http)
        // A 256-bit EC key, whose encoded form is wrapped below as a one-line Base64 PEM block.
        val llave = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair().public
        val pem = "-----BEGIN PUBLIC KEY-----\n" + Base64.encodeToString(llave.encoded, Base64.NO_WRAP) + "\n-----END PUBLIC KEY-----"
        runBlocking {
            // The attestation challenge is asked for before the phone is registered.
            api.retoAtestacion()
            api.registrarDispositivo(mapOf("llave_publica_pem" to pem, "nombre" to "Moto de Ana", "plataforma" to "android"))
        }

        // The "abrir_destino" extra set to "dispositivos" opens the devices screen directly.
        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "dispositivos"))
        idleUntil { "Moto de Ana" in texts(activity) }

        assertTrue(texts(activity).toString(), "Telefonos con acceso" in texts(activity) && "Moto de Ana" in texts(activity))

        // Closing its session asks the server, which wants the identity confirmed first: the
        // refusal shows, the dialog closes and the phone stays listed.
        node(activity, "Moto de Ana").config[SemanticsActions.OnClick].action!!()
        // The phone's options show in a platform dialog, so Robolectric's dialog shadow finds it.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The dialog's window has its own nodes, so the test waits until any of them carries text.
        idleUntil { nodes(dialog).any { SemanticsProperties.Text in it.config } }
        nodes(dialog, merged = true).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Cerrar sesi\u00f3n" } }
            .config[SemanticsActions.OnClick].action!!()
        idleUntil { "Confirme su identidad para continuar" in texts(activity) }
        assertTrue(texts(activity).toString(), "Confirme su identidad para continuar" in texts(activity) && "Moto de Ana" in texts(activity))
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }
}
