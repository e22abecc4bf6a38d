package com.galbelia.app

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.chat.AppState
import app.ui3.SessionManager
import com.galbelia.app.datos.PoliticaPendiente
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own (surefire forks one per class): accepting a pending policy from its notification. */
@RunWith(RobolectricTestRunner::class)
class PendingPoliciesTest : ActivityTestBase() {

    @Test
    fun aPendingPolicyIsReadAcceptedOnTheServerAndTheScreenCloses() = withServerAndAccount { cuenta ->
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
        val api = Red.api(AppState.baseUrl!!, AppState.http)
        val comercial = runBlocking { api.politicas() }.data!!.first { it.tipo == "comunicaciones" }
        // The app loads the profile and its pending policies when it starts; the pending list is
        // set once that load is done, then a "politicas" notice opens their route.
        val activity = start()
        idleUntil { SessionManager.perfil.value != null }
        SessionManager.setPoliticas(listOf(PoliticaPendiente(comercial.uuid, comercial.tipo, comercial.version, comercial.titulo, false)), null)
        activity.handleIntent(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "politicas"))
        idleUntil { "Leer el texto completo" in texts(activity) }
        node(activity, "Leer el texto completo").config[SemanticsActions.OnClick].action!!()
        idleUntil { "Ofertas y novedades (opcional)." in texts(activity) }
        nodes(activity.window.decorView, merged = true).first { SemanticsProperties.ToggleableState in it.config }
            .config[SemanticsActions.OnClick].action!!()
        idleUntil { SemanticsProperties.Disabled !in node(activity, "Aceptar y continuar").config }
        node(activity, "Aceptar y continuar").config[SemanticsActions.OnClick].action!!()

        idleUntil { "Aceptar y continuar" !in texts(activity) }
        assertEquals("aceptado", runBlocking { api.consentimientos() }.data!!.first { it.uuid == comercial.uuid }.decision)
        assertFalse(texts(activity).toString(), "Aceptar y continuar" in texts(activity))
    }
}
