/*
 * Starts the app already signed in as Ana and gives her a pending policy. The test opens the
 * policies screen through an intent, declines the policy and opens the account-closing form, which
 * is an AlertDialog. It tries a wrong password, then the right one. It checks that the wrong
 * password leaves the session's token in place. It also checks that the right one clears the
 * token, brings back the sign-in screen, and makes the server refuse a later sign-in.
 */
package com.galbelia.app

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.chat.AppState
import app.support2.errorMessage
import app.ui3.SessionManager
import com.galbelia.app.datos.Red
import java.util.concurrent.TimeUnit
import com.galbelia.app.datos.PoliticaPendiente
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** In a JVM of its own (surefire forks one per class): "Cerrar mi cuenta" from the pending policies. */
@RunWith(RobolectricTestRunner::class)
class CloseAccountTest : ActivityTestBase() {

    @Test
    fun aWrongPasswordKeepsTheAccountAndTheRightOneClosesItOnTheServerAndSignsOut() = withServerAndAccount { cuenta ->
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
        // The pending list is set once the app's start has loaded the profile and its policies.
        val activity = start()
        idleUntil { SessionManager.perfil.value != null }
        SessionManager.setPoliticas(listOf(PoliticaPendiente("nueva", "terminos", "9.0", "Terminos nuevos", true)), null)
        // The "abrir_destino" extra sends the app to the policies screen.
        activity.handleIntent(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "politicas"))
        idleUntil { "No estoy de acuerdo" in texts(activity) }
        node(activity, "No estoy de acuerdo").config[SemanticsActions.OnClick].action!!()
        idleUntil { "Cerrar mi cuenta" in texts(activity) }
        node(activity, "Cerrar mi cuenta").config[SemanticsActions.OnClick].action!!()
        // The form is an AlertDialog, drawn in a window of its own.
        idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && "Cerrar cuenta" in textsOf(it.window!!.decorView) } == true }
        // The dialog's root view is kept, so both password attempts are read from this same
        // window.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // Returns the first merged node in the dialog that shows the text.
        fun dialogNode(text: String) = nodes(dialog, merged = true).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // The password field is tapped and the looper idled before its text is set, then idled
        // again before "Confirmar" is clicked, so each step has run before the next.
        fun confirmWith(clave: String) {
            dialogNode("Clave").config[SemanticsActions.OnClick].action!!()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            dialogNode("Clave").config[SemanticsActions.SetText].action!!(AnnotatedString(clave))
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            dialogNode("Confirmar").config[SemanticsActions.OnClick].action!!()
        }
        fun dialogTexts() = textsOf(dialog)

        // A wrong password: the server's reason shows in the form, which stays open, still signed in.
        confirmWith("Otra9999")
        idleUntil { "La clave no es correcta" in dialogTexts() }
        assertTrue(dialogTexts().toString(), "La clave no es correcta" in dialogTexts() && ShadowDialog.getLatestDialog().isShowing)
        // A token that has not changed shows that the wrong password did not sign Ana out.
        assertEquals(cuenta.token, AppState.session.token)

        // "Clave1234" is the password the later sign-in attempt uses for "ana".
        confirmWith("Clave1234")
        // "Ingresar" on screen means the app is back at sign-in.
        idleUntil { "Ingresar" in texts(activity) }

        assertTrue(texts(activity).toString(), "Ingresar" in texts(activity))
        assertEquals(null, AppState.session.token)
        // runCatching keeps the failed sign-in, and errorMessage turns it into the server's
        // reason, which must say the account is closed.
        val ingreso = runCatching { runBlocking { Red.api(AppState.baseUrl!!, AppState.http).ingresar(mapOf("login" to "ana", "clave" to "Clave1234")) } }
        assertEquals("La cuenta esta cerrada", ingreso.exceptionOrNull()?.let { errorMessage(it) })
    }

    /**
     * Collects the texts of the unmerged nodes under the view; this is used for the dialog's own
     * window.
     */
    private fun textsOf(view: android.view.View) = nodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}
