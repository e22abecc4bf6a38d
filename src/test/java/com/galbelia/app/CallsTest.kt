package com.galbelia.app

import android.Manifest
import android.app.KeyguardManager
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.call.CallManager
import app.call.CallPhase
import app.call.LlamadaIntents
import app.chat.AppState
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Red
import com.galbelia.app.llamadas.LlamadaActivity
import com.galbelia.app.notificaciones.PushServicio
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Calls: LlamadaActivity as a push or a chat starts it, over the server stand-in's calls. */
@RunWith(RobolectricTestRunner::class)
class CallsTest : ActivityTestBase() {

    private val app = RuntimeEnvironment.getApplication()

    /** Signs Ana in on this device and returns Beto's account on the server, with his uuid. */
    private fun anaAndBeto(cuenta: com.galbelia.app.datos.RespuestaIngreso): Pair<Api, String> {
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
        val (beto, uuid) = beto()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        // Robolectric's keyguard only lets the call screen ask to dismiss it when it is locked.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        return beto to uuid
    }

    /**
     * setup() takes the activity through create, start and resume in one call.
     */
    private fun open(intent: Intent): LlamadaActivity = Robolectric.buildActivity(LlamadaActivity::class.java, intent).setup().get()

    /**
     * Reads only Text from unmerged nodes, without the EditableText the base's texts also
     * collects.
     */
    private fun texts(activity: LlamadaActivity) =
        nodes(activity.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Buttons are found by content description among merged nodes, where the description and the
     * click action sit together; first throws if no node matches.
     */
    private fun tap(activity: LlamadaActivity, description: String) = nodes(activity.window.decorView, merged = true)
        .first { n -> description in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && n.config.getOrNull(SemanticsActions.OnClick) != null }
        .config[SemanticsActions.OnClick].action!!()

    @Test
    fun anIncomingCallPushOpensTheCallScreenWhereAnsweringJoinsAndHangingUpEndsIt() = withServerAndAccount { cuenta ->
        val (beto, _) = anaAndBeto(cuenta)
        val anaUuid = runBlocking { Red.api(AppState.baseUrl!!, AppState.http).perfil().usuario!!.uuid!! }
        val llamada = runBlocking { beto.llamar(mapOf("tipo" to "audio", "usuario_uuid" to anaUuid)).uuid!! }
        AppState.connected = true
        // The push's data holds the event, the call's uuid, its type and the caller's name;
        // onMessageReceived is called directly on a service Robolectric created.
        Robolectric.buildService(PushServicio::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("evento", "llamada_entrante"); putString("llamada_uuid", llamada); putString("tipo", "audio"); putString("llamante_nombre", "Beto")
        }))
        // The intent the push handler asked to start, opened as the call screen.
        val activity = open(shadowOf(app).nextStartedActivity)
        idleUntil { "Llamada entrante" in texts(activity) }
        assertTrue(texts(activity).toString(), "Beto" in texts(activity))

        tap(activity, "Contestar")
        idleUntil { CallManager.state.value.phase == CallPhase.EN_CURSO }
        // Beto's view of the call reads en_curso, so the answer reached the server.
        assertEquals("en_curso", runBlocking { beto.llamada(llamada) }.llamada?.estado)

        tap(activity, "Colgar")
        // Waits on the server's state, not the local phase, so the hang-up is confirmed there
        // before the phase is checked.
        idleUntil { runBlocking { beto.llamada(llamada) }.llamada?.estado == "finalizada" }
        assertEquals(CallPhase.TERMINADA, CallManager.state.value.phase)
        assertEquals("finalizada", runBlocking { beto.llamada(llamada) }.llamada?.estado)
    }

    @Test
    fun anOutgoingCallRingsUntilAnsweredAndEndsWhenTheOtherSideHangsUp() = withServerAndAccount { cuenta ->
        val (beto, betoUuid) = anaAndBeto(cuenta)
        // The screen places the call to Beto itself; the call's uuid shows in CallManager.state
        // once the server has created it.
        val activity = open(LlamadaIntents.crearIntent(app, "audio", betoUuid, null, "Beto"))
        idleUntil { CallManager.state.value.uuid != null && "Llamando..." in texts(activity) }
        assertTrue(texts(activity).toString(), "Llamando..." in texts(activity))

        val llamada = CallManager.state.value.uuid!!
        // Beto joining is his side answering; the local phase must follow from the server alone.
        runBlocking { beto.unirse(llamada) }
        idleUntil { CallManager.state.value.phase == CallPhase.EN_CURSO }
        assertEquals(CallPhase.EN_CURSO, CallManager.state.value.phase)

        // No tap here: TERMINADA has to come from CallManager noticing Beto's hang-up on the
        // server.
        runBlocking { beto.colgar(llamada) }
        idleUntil { CallManager.state.value.phase == CallPhase.TERMINADA }
        assertEquals(CallPhase.TERMINADA, CallManager.state.value.phase)
    }
}
