/*
 * Runs a ScheduledTransferLambda built from the form's states through CoroutineRunner, and stores
 * the result, cast to KycRespuesta, in respuestaState. It then clears the loading flag and the
 * message.
 */
package app.actions3

import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner
import app.ui.screens.ScheduledTransferLambda
import com.galbelia.app.datos.KycRespuesta

@Suppress("UNCHECKED_CAST")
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
    // The casts to MutableState<Any> are unchecked, which is why they are suppressed above.
    val respuesta = CoroutineRunner.execute(
        ScheduledTransferLambda(
            kind,
            nombres as MutableState<Any>,
            mensaje as MutableState<Any>,
            fechaNacimiento as MutableState<Any>,
            fotoFrente as MutableState<Any>,
            fotoReverso as MutableState<Any>,
            selfie as MutableState<Any>,
            1
        )
    ) as KycRespuesta?
    respuestaState.value = respuesta
    // Reached only when execute returns normally; if it throws, the exception propagates before
    // both resets.
    cargandoState.value = false
    mensaje.value = ""
}
