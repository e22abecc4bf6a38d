package com.galbelia.app

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat.AppState
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** In a JVM of its own: a new user signs up through the form, the birth date chosen in its picker. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest : ActivityTestBase() {

    @Test
    fun signingUpThroughTheFormMakesTheAccountAndLandsOnTheTabs() = withServerAndAccount {
        // Frames only as the clock advances: by Robolectric's default each frame advances the clock
        // itself, and the picker's Popup, which checks its position every frame, never lets the
        // looper go idle.
        ShadowChoreographer.setPaused(true)
        val activity = start()
        idleUntil { "Crear cuenta" in texts(activity) }
        click(activity.window.decorView, "Crear cuenta")
        idleUntil { "Nombres" in texts(activity) }
        type(activity, "ParlaID (4 a 24 letras, numeros, punto o guion bajo)", "carla")
        type(activity, "Nombres", "Carla")
        type(activity, "Correo", "carla@example.com")
        type(activity, "Celular", "3007778899")
        type(activity, "Clave", "Clave12345")
        type(activity, "Confirmar clave", "Clave12345")

        // The birth date: the picker opens on a month 25 years back; a day is tapped and accepted.
        click(activity.window.decorView, "Fecha de nacimiento: elegir")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        idleUntil { nodes(picker, merged = true).any { it.text().startsWith("Monday, December 3,") } }
        nodes(picker, merged = true).first { it.text().startsWith("Monday, December 3,") }.config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        click(picker, "Aceptar")
        idleUntil { "Fecha de nacimiento: 2001-12-03" in texts(activity) }

        // The policies' checkboxes, then the form's button.
        nodes(activity.window.decorView, merged = true).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .forEach { it.config[SemanticsActions.OnClick].action!!(); ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) }
        click(activity.window.decorView, "Crear cuenta")
        idleUntil { "Estados" in texts(activity) }

        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Chats", "Llamadas", "Estados", "Cuenta")))
        val perfil = runBlocking { Red.api(AppState.baseUrl!!, AppState.http).perfil().usuario!! }
        assertEquals("carla", perfil.torokey)
        assertEquals("2001-12-03", perfil.fechaNacimiento)
    }

    private fun SemanticsNode.text(): String = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    /** Taps the clickable node that shows [text] in [root]'s window. */
    private fun click(root: View, text: String) {
        nodes(root, merged = true).first { it.text() == text && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
    }
}
