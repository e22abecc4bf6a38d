/*
 * Runs the forgotten-password flow from the login screen: it asks for a code for "ana", types the
 * code the test server last recorded for Ana's e-mail, and sets a new password. It then confirms
 * the change by logging in through the API with that password.
 */
package com.galbelia.app

import androidx.compose.ui.semantics.SemanticsActions
import app.chat.AppState
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own (surefire forks one per class): recovering access with a code sent by e-mail. */
@RunWith(RobolectricTestRunner::class)
class RecoverAccessTest : ActivityTestBase() {

    @Test
    fun aCodeSentByMailSetsANewPasswordThatLogsIn() = withServerAndAccount {
        // No session tokens are set before start(), so the login screen shows, with its
        // forgot-password link.
        val activity = start()
        node(activity, "Olvide mi clave").config[SemanticsActions.OnClick].action!!()
        idleUntil { "Recuperar acceso" in texts(activity) }
        type(activity, "ParlaID, correo o celular", "ana")
        node(activity, "Enviar codigo").config[SemanticsActions.OnClick].action!!()
        idleUntil { "Codigo recibido" in texts(activity) }

        // lastCodeFor reads the code the server sent, and the `!!` fails the test if none went to
        // that address.
        type(activity, "Codigo recibido", server.lastCodeFor("ana@example.com")!!)
        type(activity, "Clave nueva", "NuevaClave2025")
        type(activity, "Confirmar clave nueva", "NuevaClave2025")
        node(activity, "Cambiar clave").config[SemanticsActions.OnClick].action!!()
        idleUntil { "Ingresar" in texts(activity) }
        assertTrue(texts(activity).toString(), "Ingresar" in texts(activity))

        val api = Red.api(AppState.baseUrl!!, AppState.http)
        assertNotNull(runBlocking { api.ingresar(mapOf("login" to "ana", "clave" to "NuevaClave2025")) }.token)
    }
}
