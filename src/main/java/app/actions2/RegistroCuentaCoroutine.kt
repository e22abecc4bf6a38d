/*
 * Builds the account registration request from Compose state holders and sends it through Api, and
 * separately runs a quotation task whose result is written back into state. Each state is read
 * only when registrar is called, so the payload is a snapshot of the form at that moment.
 * registrarCotizacion reports an Exception through the error state and clears the cotizando flag
 * on success and failure alike.
 */
package app.actions2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.coroutines.CotizacionTask
import app.support2.CoroutineRunner
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Cotizacion
import java.util.UUID

internal class RegistroCuentaCoroutine {

  internal suspend fun registrar(
    api: Api,
    politicasAceptadas: SnapshotStateList<String>,
    torokeyState: MutableState<String>, nombresState: MutableState<String>,
    apellidosState: MutableState<String>, correoState: MutableState<String>,
    celularState: MutableState<String>, fechaNacimientoState: MutableState<String>,
    claveState: MutableState<String>, claveConfirmState: MutableState<String>,
    codigoInvitacionState: MutableState<String>
  ): Any? {
    // Blank apellidos and codigo_invitacion are sent as null, not "", while nombres is trimmed but
    // kept even if empty. For example, apellidos "  " trims to "" and becomes null; the invitation
    // code is not trimmed, so " AB " is sent with its spaces. pais is fixed to "CO".
    val payload = mapOf(
      "torokey" to torokeyState.value,
      "nombres" to nombresState.value.trim(),
      "apellidos" to apellidosState.value.trim()
        .takeIf { !it.isBlank() },
      "correo" to correoState.value, "celular" to celularState.value,
      "pais" to "CO", "fecha_nacimiento" to fechaNacimientoState.value,
      "clave" to claveState.value, "clave_confirmation" to claveConfirmState.value,
      "politicas" to politicasAceptadas.toList(),
      "codigo_invitacion" to codigoInvitacionState.value
        .takeIf { !it.isBlank() }
    )
    // The result of api.registrar is returned untyped for the caller to interpret.
    return api.registrar(payload)
  }

  internal suspend fun registrarCotizacion(
    origen: String, destino: String,
    torokeyState: MutableState<String>, nombresState: MutableState<String>,
    apellidosState: MutableState<String>, correoState: MutableState<String>,
    cotizacionState: MutableState<Cotizacion?>,
    claveState: MutableState<String>,
    error: MutableState<String>,
    cotizando: MutableState<Boolean>
  ) {
    try {
      val resultado = CoroutineRunner.run(
        CotizacionTask(origen, destino, torokeyState, nombresState, apellidosState, correoState))
      cotizacionState.value = resultado
      // Runs only after the task succeeds and replaces any clave the user typed with "and-" plus a
      // random UUID; on failure both cotizacionState and claveState keep their previous values.
      claveState.value = "and-${UUID.randomUUID()}"
    } catch (e: Exception) {
      error.value = CoroutineRunner.failure(e)
    } finally {
      cotizando.value = false
    }
  }

}
