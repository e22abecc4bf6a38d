package com.galbelia.app

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import app.chat.AppState
import app.chat.ChatSettings
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * In name order, the log-in test first: once an earlier test in the same JVM has drawn an activity,
 * later activities under Robolectric draw their first frame but don't recompose (not yet
 * understood), so a test that needs recomposition runs first or in a class (and JVM) of its own.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class MainActivityTest : ActivityTestBase() {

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
