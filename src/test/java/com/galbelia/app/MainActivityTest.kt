package com.galbelia.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.chat.AppState
import app.chat.ChatSettings
import com.galbelia.app.datos.Red
import com.galbelia.app.datos.RespuestaIngreso
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer

/**
 * In name order, the log-in test first: once an earlier test of the run has started an activity, the
 * next activity's text fields don't take typed text under Robolectric (not yet understood).
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class MainActivityTest {

    private val started = mutableListOf<ActivityController<MainActivity>>()

    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started += it }.get().also { ShadowLooper.idleMainLooper() }

    @After
    fun finish() {
        started.forEach { it.pause().stop().destroy() }
        started.clear()
    }

    /** The screen's semantics nodes; merged, a text field's node holds its label and its actions. */
    private fun nodes(view: View, merged: Boolean = false): List<SemanticsNode> =
        (if (view is RootForTest) view.semanticsOwner.getAllSemanticsNodes(merged) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it), merged) } } ?: emptyList())

    private fun texts(activity: MainActivity): List<String> = nodes(activity.window.decorView).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    private fun node(activity: MainActivity, text: String): SemanticsNode = nodes(activity.window.decorView, merged = true)
        .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    @Test
    fun startingShowsTheLogInScreen() {
        val texts = texts(start())
        assertTrue(texts.toString(), texts.containsAll(listOf("ParlaID, correo o celular", "Clave", "Ingresar", "Crear cuenta")))
    }

    @Test
    fun anInviteLinkWithoutASessionKeepsTheCodeAndOpensSignUp() {
        val activity = start(Intent(Intent.ACTION_VIEW, Uri.parse("galbelia://i/ab-cd-2345")))
        assertEquals("ABCD2345", ChatSettings.inviteCode.value)
        assertTrue(texts(activity).containsAll(listOf("ABCD2345", "Codigo de invitacion (opcional)")))
    }

    /** Runs [block] with the server stand-in up, the app pointed at it and one account, Ana's, on it. */
    private fun withServerAndAccount(block: (RespuestaIngreso) -> Unit) {
        val server = StandInServer.start(0)
        try {
            AppState.baseUrl = server.baseUrl()
            val api = Red.api(server.baseUrl(), AppState.http)
            val cuenta = runBlocking {
                val politicas = api.politicas().data!!.filter { it.obligatoria == true }.map { it.uuid }
                api.registrar(mapOf(
                    "torokey" to "ana", "nombres" to "Ana", "correo" to "ana@example.com", "celular" to "3001112233",
                    "fecha_nacimiento" to "1990-05-01", "clave" to "Clave1234", "clave_confirmation" to "Clave1234", "politicas" to politicas,
                ))
            }
            block(cuenta)
        } finally {
            finish()
            server.stop()
        }
    }

    /** Taps the field labelled [label] and types [text] into it, as the keyboard would. */
    private fun type(activity: MainActivity, label: String, text: String) {
        node(activity, label).config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        node(activity, label).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            // Compose draws its frames on the looper's clock: let it run a frame's time each turn.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun aLogInThroughTheFormStoresTheSession() = withServerAndAccount {
        val activity = start()
        type(activity, "ParlaID, correo o celular", "ana")
        type(activity, "Clave", "Clave1234")
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        node(activity, "Ingresar").config[SemanticsActions.OnClick].action!!()
        idleUntil { AppState.session.isLoggedIn() }
        assertTrue(AppState.session.isLoggedIn())
    }

    @Test
    fun openingTheLedgerFromANotificationNeedsASession() = withServerAndAccount { cuenta ->
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "cuaderno"))
        idleUntil { "Cuaderno de cuentas" in texts(activity) }
        assertTrue(texts(activity).toString(), "Cuaderno de cuentas" in texts(activity))
    }
}
