package app.actions3

import androidx.compose.runtime.MutableState
import app.chat.ui.ApiCoroutine
import app.support2.CoroutineRunner
import com.galbelia.app.datos.KycRespuesta
import com.galbelia.app.datos.Perfil

suspend fun kycRefreshCoroutine(
    cargandoState: MutableState<Boolean>,
    resultadoState: MutableState<KycRespuesta?>,
    fotoState: MutableState<String?>,
    perfil: Perfil?,
    nombreState: MutableState<String>,
    apellidoState: MutableState<String>,
    fechaState: MutableState<String>,
    paisState: MutableState<String>,
    generoState: MutableState<String>,
    direccionState: MutableState<String>,
    telefonoState: MutableState<String>,
    emailState: MutableState<String>,
) {
    cargandoState.value = true
    // Waits for this call to finish before the form state is reloaded; if it fails, the flag is
    // cleared here, as loadKycState (which clears it) is not reached.
    try {
        CoroutineRunner.execute(ApiCoroutine(2))
    } catch (e: Throwable) {
        cargandoState.value = false
        throw e
    }
    // Fills the result, photo and profile fields from the current KYC state.
    loadKycState(
        resultadoState,
        fotoState,
        cargandoState,
        perfil,
        nombreState,
        apellidoState,
        fechaState,
        paisState,
        generoState,
        direccionState,
        telefonoState,
        emailState,
    )
}
