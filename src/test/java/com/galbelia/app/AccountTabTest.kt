package com.galbelia.app

import androidx.compose.ui.semantics.SemanticsActions
import app.chat.AppState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own: the account tab shows the profile and its items, and signs out. */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest : ActivityTestBase() {

    @Test
    fun theAccountTabShowsTheProfileAndSignsOut() = withServerAndAccount { cuenta ->
        signIn(cuenta)
        val activity = start()
        idleUntil { "Cuenta" in texts(activity) }
        node(activity, "Cuenta").config[SemanticsActions.OnClick].action!!()
        idleUntil { "Cerrar sesion" in texts(activity) && "Ana" in texts(activity) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Ana", "ana", "Editar perfil", "Seguridad", "Privacidad", "Soporte")))
        node(activity, "Cerrar sesion").config[SemanticsActions.OnClick].action!!()
        idleUntil { "Ingresar" in texts(activity) }
        assertTrue(texts(activity).toString(), "Ingresar" in texts(activity))
        assertTrue(!AppState.session.isLoggedIn())
    }
}
