package com.galbelia.app

import androidx.compose.ui.semantics.SemanticsActions
import app.chat.AppState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** In a JVM of its own: the account tab shows the profile and its items, and signs out; the next sign-in opens on the chats. */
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

        // Signed in again, the app opens on the chats, not on the tab the last session left.
        type(activity, "ParlaID, correo o celular", "ana")
        type(activity, "Clave", "Clave1234")
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        node(activity, "Ingresar").config[SemanticsActions.OnClick].action!!()
        idleUntil { "Llamadas" in texts(activity) }
        idleUntil(3_000) { "Editar perfil" in texts(activity) }
        assertTrue(texts(activity).toString(), "Llamadas" in texts(activity) && "Editar perfil" !in texts(activity))
    }
}
