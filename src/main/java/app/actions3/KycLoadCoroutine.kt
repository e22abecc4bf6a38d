package app.actions3

import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner
import app.ui.screens.ScheduledTransferLambda
import com.galbelia.app.datos.KycRespuesta

suspend fun kycLoadCoroutine(
    kind: String,
    nombres: MutableState<String>,
    mensaje: MutableState<String>,
    fechaNacimiento: MutableState<String>,
    fotoFrente: MutableState<String>,
    fotoReverso: MutableState<String>,
    selfie: MutableState<String>,
    respuestaState: MutableState<KycRespuesta?>,
    cargandoState: MutableState<Boolean>,
) {
    val respuesta = CoroutineRunner.execute(
        ScheduledTransferLambda(
            kind,
            nombres,
            mensaje,
            fechaNacimiento,
            fotoFrente,
            fotoReverso,
            selfie
        )
    )
    // The response is stored before loading ends, so whatever reacts to loading ending already
    // sees the result.
    respuestaState.value = respuesta
    cargandoState.value = false
    // Clears any message left from before the load.
    mensaje.value = ""
}
