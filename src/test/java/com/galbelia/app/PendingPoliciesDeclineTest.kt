package com.galbelia.app

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.chat.AppState
import app.ui3.SessionManager
import com.galbelia.app.datos.PoliticaPendiente
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own (surefire forks one per class): the pending policies' error and decline paths. */
@RunWith(RobolectricTestRunner::class)
class PendingPoliciesDeclineTest : ActivityTestBase() {

    @Test
    fun aRefusedAcceptanceShowsTheServersMessageAndDecliningOffersSigningOut() = withServerAndAccount { cuenta ->
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
        // The app loads the profile and its pending policies when it starts; the pending list is
        // set once that load is done, then a "politicas" notice opens their route.
        val activity = start()
        idleUntil { SessionManager.perfil.value != null }
        SessionManager.setPoliticas(listOf(PoliticaPendiente("no-existe", "terminos", "9.0", "Terminos retirados", true)), null)
        activity.handleIntent(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "politicas"))
        idleUntil { "Aceptar y continuar" in texts(activity) }
        nodes(activity.window.decorView, merged = true).first { SemanticsProperties.ToggleableState in it.config }
            .config[SemanticsActions.OnClick].action!!()
        idleUntil { SemanticsProperties.Disabled !in node(activity, "Aceptar y continuar").config }
        node(activity, "Aceptar y continuar").config[SemanticsActions.OnClick].action!!()
        idleUntil { "Politica no encontrada" in texts(activity) }
        assertTrue(texts(activity).toString(), "Politica no encontrada" in texts(activity) && "Aceptar y continuar" in texts(activity))

        node(activity, "No estoy de acuerdo").config[SemanticsActions.OnClick].action!!()
        idleUntil { "Cerrar sesi\u00f3n" in texts(activity) }
        node(activity, "Cerrar sesi\u00f3n").config[SemanticsActions.OnClick].action!!()
        idleUntil { "Ingresar" in texts(activity) }
        assertTrue(texts(activity).toString(), "Ingresar" in texts(activity))
        assertEquals(null, AppState.session.token)
    }
}
