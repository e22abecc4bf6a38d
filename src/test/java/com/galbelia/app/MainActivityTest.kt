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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { ShadowLooper.idleMainLooper() }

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

    @Test
    fun loggingInThroughTheFormStoresTheSession() {
        val server = StandInServer.start(0)
        try {
            AppState.baseUrl = server.baseUrl()
            val api = Red.api(server.baseUrl(), AppState.http)
            runBlocking {
                val politicas = api.politicas().data!!.filter { it.obligatoria == true }.map { it.uuid }
                api.registrar(mapOf(
                    "torokey" to "ana", "nombres" to "Ana", "correo" to "ana@example.com", "celular" to "3001112233",
                    "fecha_nacimiento" to "1990-05-01", "clave" to "Clave1234", "clave_confirmation" to "Clave1234", "politicas" to politicas,
                ))
            }
            val activity = start()
            node(activity, "ParlaID, correo o celular").config[SemanticsActions.SetText].action!!(AnnotatedString("ana"))
            node(activity, "Clave").config[SemanticsActions.SetText].action!!(AnnotatedString("Clave1234"))
            ShadowLooper.idleMainLooper()
            node(activity, "Ingresar").config[SemanticsActions.OnClick].action!!()
            val until = System.currentTimeMillis() + 10_000
            while (!AppState.session.isLoggedIn() && System.currentTimeMillis() < until) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
            assertTrue(AppState.session.isLoggedIn())
        } finally {
            server.stop()
        }
    }
}
