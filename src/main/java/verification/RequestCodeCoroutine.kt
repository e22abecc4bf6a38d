/*
 * Picks a purpose string from whether a change is in progress and whether the contact is e-mail.
 * It sends that purpose with the destination to the code request, then routes the returned
 * challenge into state by its channel.
 */
package verification

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.RetoCodigo
import app.support2.CoroutineRunner

/** Starts a verification or change challenge and stores the WhatsApp challenge or where the code was sent. */
class RequestCodeCoroutine(
    private val isEmail: Boolean,
    private val changeState: MutableState<Boolean>,
    private val retryState: MutableState<String?>,
    private val whatsappCodeState: MutableState<RetoCodigo?>,
    private val emailState: MutableState<String?>,
    private val uuidState: MutableState<String?>
) {

    suspend fun run() {
        val changing = changeState.value
        // A change with e-mail gives cambio_correo, and a change with phone gives cambio_celular.
        // With no change, a phone gives verificar_celular and an e-mail gives verificar_correo.
        val kind = when {
            changing || !isEmail -> {
                // Inside this branch the flag is false only when the contact is a phone, so that
                // case is a phone verification.
                if (!changeState.value) "verificar_celular"
                else if (isEmail) "cambio_correo"
                else "cambio_celular"
            }
            else -> "verificar_correo"
        }
        val turno = CoroutineRunner.runCoroutine { api ->
            api.enviarCodigo(mapOf("proposito" to kind, "destino" to retryState.value))
        } as RetoCodigo
        // Only the whatsapp channel keeps the whole challenge. Any other channel stores just where
        // the code went and the challenge id.
        if (turno.canal == "whatsapp") {
            whatsappCodeState.value = turno
        } else {
            emailState.value = turno.enviadoA
            uuidState.value = turno.retoUuid
        }
    }
}
