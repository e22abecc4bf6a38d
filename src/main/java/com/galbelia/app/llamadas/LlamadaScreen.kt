package com.galbelia.app.llamadas

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.call.CallContent
import app.call.CallManager
import app.call.CallPhase
import app.chat.AppState
import app.support2.CoroutineRunner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * La pantalla de la llamada de [CallManager]: entrante (contestar o rechazar), saliente, en curso
 * con sus controles y terminada con la calificación. Con [isInPiP] se muestra compacta.
 * [onPlayTone] se llama cuando la llamada deja de timbrar (la actividad detiene sus tonos);
 * [onFinish] cierra la pantalla.
 */
@Composable
fun LlamadaScreen(onFinish: () -> Unit, onPlayTone: () -> Unit, isInPiP: State<Boolean>) {
    val context = LocalContext.current
    val state by CallManager.state.collectAsState()
    // Whether this screen has seen the call active, so a finished call closes only after it.
    val wasActive = remember { mutableStateOf(false) }

    LaunchedEffect(state.phase) {
        if (state.phase != CallPhase.ENTRANTE && state.phase != CallPhase.LLAMANDO) onPlayTone()
        if (state.phase != CallPhase.TERMINADA) {
            wasActive.value = true
        } else if (wasActive.value && !(state.finalDurationSec > 0 && state.uuid != null)) {
            // Sin calificacion que pedir, la pantalla se cierra sola tras un momento.
            delay(2000)
            onFinish()
        }
    }

    // Bloqueo de proximidad solo en una llamada de voz en curso sin altavoz.
    LaunchedEffect(state.phase, state.isVideo, state.speakerOn) {
        (context as? LlamadaActivity)?.setProximityLock(
            state.phase == CallPhase.EN_CURSO && !state.isVideo && !state.speakerOn
        )
    }

    CallContent(
        state = state,
        minimized = isInPiP.value,
        onAnswer = { CallManager.acceptCall(context) },
        onReject = { CallManager.rejectCall(context) },
        onEnd = { CallManager.endCall("Llamada finalizada", notifyServer = true) },
        onMinimize = onFinish,
        onRate = { estrellas -> sendRating(context, state.uuid, estrellas) },
        onSubmit = onFinish,
    )
}

/** Envía la calificación de la llamada [uuid] con el tipo de red en uso; sin [uuid] no se envía nada. */
private fun sendRating(context: Context, uuid: String?, estrellas: Int) {
    if (uuid == null) return
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    val nc = cm?.getNetworkCapabilities(cm.activeNetwork)
    val red = when {
        nc == null -> null
        nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
        nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "movil"
        else -> "otra"
    }
    // En el alcance de la app, no de la pantalla; cualquier error se ignora.
    AppState.scope.launch {
        runCatching { CoroutineRunner.callApi { api -> api.calidad(uuid, mapOf("calificacion" to estrellas, "red" to red)) } }
    }
}
