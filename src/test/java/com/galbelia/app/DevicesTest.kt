package com.galbelia.app

import android.content.Intent
import android.util.Base64
import app.chat.AppState
import com.galbelia.app.datos.Red
import java.security.KeyPairGenerator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own (surefire forks one per class): the phones with access, opened by "dispositivos". */
@RunWith(RobolectricTestRunner::class)
class DevicesTest : ActivityTestBase() {

    @Test
    fun theAccountsRegisteredPhonesAreListed() = withServerAndAccount { cuenta ->
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
        val api = Red.api(AppState.baseUrl!!, AppState.http)
        val llave = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair().public
        val pem = "-----BEGIN PUBLIC KEY-----\n" + Base64.encodeToString(llave.encoded, Base64.NO_WRAP) + "\n-----END PUBLIC KEY-----"
        runBlocking {
            api.retoAtestacion()
            api.registrarDispositivo(mapOf("llave_publica_pem" to pem, "nombre" to "Moto de Ana", "plataforma" to "android"))
        }

        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "dispositivos"))
        idleUntil { "Moto de Ana" in texts(activity) }

        assertTrue(texts(activity).toString(), "Telefonos con acceso" in texts(activity) && "Moto de Ana" in texts(activity))
    }
}
