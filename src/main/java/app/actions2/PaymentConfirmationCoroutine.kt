/*
 * Runs two UI-driven server flows through CoroutineRunner.call and writes their results and errors
 * into Compose state holders. Registration sends the form states as one request, clears the stored
 * invitation, warns by toast when the invitation code was rejected, then saves the session.
 * Payment confirmation checks the quote's expiry, gets a challenge, signs it on the activity, and
 * submits the payment. It then tries to close a prepared payment and mark a reminder as paid. Both
 * functions turn any Exception into an error message and reset a boolean state in finally.
 */
package app.actions2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import app.chat.AppState
import app.chat.ChatRefreshEvent
import app.chat.ChatSettings
import app.chat.AppException as ImageLoadException
import app.chat.AppHelpers
import app.support2.CoroutineRunner
import app.ui.screens.ApiCall
import app.ui.screens.ApiCallContinuation
import app.ui.screens.ApiCallLambda
import app.ui3.ItemComposables
import com.galbelia.app.MainActivity
import com.galbelia.app.datos.Autorizacion
import com.galbelia.app.datos.Cotizacion
import com.galbelia.app.datos.Lista
import com.galbelia.app.datos.Ok
import com.galbelia.app.datos.OperacionDetalle
import com.galbelia.app.datos.PagoPreparado
import com.galbelia.app.datos.Programado
import com.galbelia.app.datos.RespuestaIngreso
import java.time.Instant
import kotlinx.coroutines.CoroutineScope

suspend fun completeRegistration(
    context: Context,
    navController: NavController,
    api: SnapshotStateList<String>,
    nombres: MutableState<Any?>,
    apellidos: MutableState<Any?>,
    correo: MutableState<Any?>,
    celular: MutableState<Any?>,
    fechaNacimiento: MutableState<Any?>,
    clave: MutableState<Any?>,
    claveConfirm: MutableState<Any?>,
    codigoInvitacion: MutableState<Any?>,
    invitacionConfirm: MutableState<Any?>,
    errorState: MutableState<Any?>,
    camera: MutableState<Boolean>
) {
    try {
        // A response of any other type fails the cast, and the catch below shows that as the error
        // message.
        val resp = CoroutineRunner.call(
            RegistrationRequest(
                api, nombres, apellidos, correo, celular, fechaNacimiento,
                clave, claveConfirm, codigoInvitacion, invitacionConfirm, null
            )
        ) as RespuestaIngreso
        val prefs = ChatSettings.prefs
        // The stored invitation is cleared whether or not the server applied the code.
        ChatSettings.clearInvitation()
        // The toast appears only when aplicado is exactly false. A null invitacion or a null
        // aplicado shows nothing.
        resp.invitacion?.takeIf { it.aplicado == false }?.let { avisoCodigo ->
            Toast.makeText(
                context,
                "El código de invitación no se pudo usar: ${avisoCodigo.mensaje ?: "revíselo"}. Puede agregarlo en Cuenta › Invitar a GalbeLia durante la primera semana.",
                Toast.LENGTH_LONG
            ).show()
        }
        // This runs after the toast, so a failure here still leaves the warning on screen and
        // reports its own error.
        saveSession(navController, resp)
    } catch (e: Exception) {
        errorState.value = CoroutineRunner.errorMessage(e)
    } finally {
        // The flag is reset on success and on failure.
        camera.value = false
    }
}

suspend fun confirmPayment(
    scope: CoroutineScope,
    cotizacion: Cotizacion,
    activity: MainActivity,
    toroKey: String,
    camera: MutableState<Cotizacion?>,
    pagoPreparado: MutableState<PagoPreparado?>,
    error: MutableState<Any?>,
    scheduledLoading: MutableState<OperacionDetalle?>,
    recordatorioCreado: MutableState<Programado?>,
    resultado: MutableState<Pair<Cotizacion, String?>?>,
    recordatoriosRecientes: MutableState<Boolean?>
) {
    try {
        val vigencia = ItemComposables.parseInstant(cotizacion.expiraEn)
        // If expiraEn is missing or does not parse, the expiry check is skipped. An expired quote
        // throws before any challenge is requested.
        if (vigencia != null && vigencia.isBefore(Instant.now())) {
            throw ImageLoadException("La cotizacion vencio. Vuelva a cotizar.")
        }
        // The challenge is signed on the activity with a prompt that shows the formatted debit
        // amount and the recipient.
        val challenge = CoroutineRunner.call(ApiCall(4, toroKey, null)) as Autorizacion
        val code = AppHelpers().signAuthorization(
            activity, challenge, "Confirmar pago",
            "${ItemComposables.formatAmount(cotizacion.totalDebito, cotizacion.activo)} para ${cotizacion.destinatarioTorokey.orEmpty()}"
        )
        // Once this call succeeds, the payment has been made. Later failures only produce
        // warnings.
        val resultado2 = CoroutineRunner.call(
            ApiCallLambda(code, toroKey, camera, null, 0)
        ) as OperacionDetalle
        val application = AppState.app
        // The refresh event is emitted before the follow-up steps, so other screens update even if
        // those steps fail.
        AppState.events.tryEmit(ChatRefreshEvent)
        // When the operation has no uuid, both the prepared-payment and reminder steps are
        // skipped.
        val op2 = resultado2.operacion?.uuid
        pagoPreparado.value?.uuid?.let { pagoId ->
            if (op2 != null) {
                // Close the prepared payment, retrying once with the alternative request
                val cerrado = runCatching {
                    CoroutineRunner.call(ApiCallContinuation(pagoId, op2, null, 2)) as Ok
                }.isSuccess || runCatching {
                    CoroutineRunner.call(ApiCallContinuation(pagoId, op2, null, 3)) as Ok
                }.isSuccess
                // The early return leaves resultado unset and skips the reminder step. The finally
                // block still resets recordatoriosRecientes.
                if (!cerrado) {
                    runCatching { CoroutineRunner.call(ApiCall(3, pagoId, null)) as Ok }
                    error.value = "El pago se hizo, pero no se pudo cerrar el pago preparado de GalbeLia Web. No lo confirmes otra vez; revisa tus movimientos."
                    scheduledLoading.value = null
                    return
                }
            }
        }
        recordatorioCreado.value?.uuid?.let { reminderId ->
            if (op2 != null) {
                // True only when both attempts to mark the reminder as paid failed
                val pagado = runCatching {
                    CoroutineRunner.call(ApiCallContinuation(reminderId, op2, null, 4)) as Lista<*>
                }.isFailure && runCatching {
                    CoroutineRunner.call(ApiCallContinuation(reminderId, op2, null, 5)) as Lista<*>
                }.isFailure
                // This warning does not stop the flow, so resultado is still set below, next to
                // the error.
                if (pagado) error.value = "El pago se hizo. Revise Pagos programados: puede que el recordatorio siga pendiente."
            }
        }
        // The operation id in the pair is null when the server returned no operation uuid.
        resultado.value = Pair(cotizacion, op2)
    } catch (e: Exception) {
        error.value = CoroutineRunner.errorMessage(e)
    } finally {
        recordatoriosRecientes.value = false
    }
}
