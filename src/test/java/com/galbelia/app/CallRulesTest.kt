package com.galbelia.app

import app.call.CallManager
import app.call.CallPhase
import app.call.CallState
import app.chat.AppState
import com.galbelia.app.datos.ErrorApi
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CallManager's reconciling with the server, which the call screen's pollers rest on. */
@RunWith(RobolectricTestRunner::class)
class CallRulesTest : ActivityTestBase() {

    /** Beto calls Ana, and her phone is ringing (ENTRANTE); gives Beto's Api, Ana's and the call. */
    private fun ringing(cuenta: com.galbelia.app.datos.RespuestaIngreso): Triple<com.galbelia.app.datos.Api, com.galbelia.app.datos.Api, String> {
        // Ana's session opened on AppState before her Api is built on AppState.http, as signIn
        // does.
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
        val (beto, _) = beto()
        val ana = Red.api(AppState.baseUrl!!, AppState.http)
        val llamada = runBlocking { beto.llamar(mapOf("tipo" to "audio", "usuario_uuid" to ana.perfil().usuario!!.uuid!!)).uuid!! }
        // Set directly rather than through a push, so the sync starts from a call this phone is
        // ringing for.
        CallManager.state.value = CallState(uuid = llamada, name = "Beto", phase = CallPhase.ENTRANTE)
        return Triple(beto, ana, llamada)
    }

    @Test
    fun aCallTheCallerGaveUpOnEndsHereAsUnanswered() = withServerAndAccount { cuenta ->
        val (beto, _, llamada) = ringing(cuenta)
        // Beto hangs up before Ana answers; with remoteParticipantsGone false, the test expects
        // "Sin respuesta" from the server's state of the call.
        runBlocking { beto.colgar(llamada) }
        runBlocking { CallManager.syncCallState(remoteParticipantsGone = false) }
        assertEquals(CallPhase.TERMINADA, CallManager.state.value.phase)
        assertEquals("Sin respuesta", CallManager.state.value.reason)
    }

    @Test
    fun aCallAnsweredOnAnotherPhoneStopsRingingHere() = withServerAndAccount { cuenta ->
        val (_, ana, llamada) = ringing(cuenta)
        // Ana's own Api answers while this device still reads ENTRANTE, standing in for another
        // phone of hers.
        runBlocking { ana.contestar(llamada) }
        runBlocking { CallManager.syncCallState(remoteParticipantsGone = false) }
        assertEquals(CallPhase.TERMINADA, CallManager.state.value.phase)
        assertEquals("Contestada en otro telefono", CallManager.state.value.reason)
    }

    @Test
    fun busyAndFullLinesHaveTheirOwnMessages() {
        // For codes TC-LLA-009 and TC-LLA-010 the expected texts differ from the messages passed
        // in ("ocupado", "llena"), so those two come from the error's code; TC-LLA-002's expected
        // text equals its message.
        assertEquals("Las líneas están ocupadas, intente en unos minutos", CallManager.errorMessage(ErrorApi("TC-LLA-009", "ocupado", 409)))
        assertEquals("La llamada ya está llena. Intente cuando alguien salga.", CallManager.errorMessage(ErrorApi("TC-LLA-010", "llena", 409)))
        assertEquals("Ya esta en una llamada", CallManager.errorMessage(ErrorApi("TC-LLA-002", "Ya esta en una llamada", 409)))
    }
}
