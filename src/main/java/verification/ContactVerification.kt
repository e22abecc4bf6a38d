/*
 * Shows a dialog that verifies, or changes, the signed-in user's email or phone by a one-time
 * code. A single confirm button drives two network steps through callApi. The first sends a code
 * to the typed destination and stores the returned request id. The second confirms the typed code
 * against that id, then calls onVerified and closes the dialog. The loading, error and info states
 * are shown in the dialog while these steps run.
 */
@file:JvmName("SettingsScreens")
@file:JvmMultifileClass

package verification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog as AppDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.support2.apiCall as callApi
import app.support2.errorMessage
import app.ui3.SessionManager as Session
import com.galbelia.app.datos.Perfil
import kotlinx.coroutines.launch

@Composable
fun showContactVerification(isCorreo: Boolean, onBack: () -> Unit, onVerified: () -> Unit) {
    val profile: Perfil? = Session.perfil.value
    // This value decides whether the flow is a change of an already verified contact or a first
    // verification.
    val alreadyVerified = if (isCorreo) {
        profile?.correoVerificado == true
    } else {
        profile?.celularVerificado == true
    }
    // When the phone option is off, both the input and the action button are disabled for the
    // phone variant.
    val phoneUnavailable = !isCorreo && !Session.smsDisponible.value
    // It is remembered without a key, so it is read from the profile only once. A later profile
    // update does not reset it while the dialog stays open.
    val verified = remember { mutableStateOf(alreadyVerified) }
    val sentTo = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    val input = remember { mutableStateOf("") }
    val info = remember { mutableStateOf<String?>(null) }
    val code = remember { mutableStateOf("") }
    val requestId = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // This string serves both as the purpose suffix sent to the server and as the visible field
    // and title label.
    val tipo = if (isCorreo) "correo" else "celular"

    // Tapping outside the dialog also closes it through onBack, just like Cancelar.
    AppDialog(
        onDismissRequest = onBack,
        confirmButton = {
            TextButton(
                enabled = !loading.value && !phoneUnavailable,
                onClick = {
                    loading.value = true
                    error.value = null
                    scope.launch {
                        try {
                            val id = requestId.value
                            // Two steps share one button. With no request id it sends a code. Once
                            // an id exists, it checks the typed code against that id.
                            if (id == null) {
                                // The purpose is the prefix joined to tipo. For example, an
                                // unverified email gives "verificar_correo", and a verified phone
                                // gives "cambio_celular". If the call throws, requestId stays
                                // null, so the next tap sends again.
                                requestId.value = callApi { enviarCodigo(mapOf("proposito" to (if (verified.value) "cambio_" else "verificar_") + tipo, "destino" to input.value)) }.retoUuid
                                // Setting sentTo reveals the code field.
                                sentTo.value = input.value
                                info.value = "Enviamos un código a ${input.value}"
                            } else {
                                // If confirmation throws, none of the next three lines run. The
                                // dialog stays open with the error shown, and the same request id
                                // is kept for another try.
                                callApi { confirmarCodigo(mapOf("reto_uuid" to id, "codigo" to code.value)) }
                                verified.value = true
                                onVerified()
                                onBack()
                            }
                        } catch (e: Exception) {
                            // Any exception from either step lands here, including a failed send.
                            error.value = errorMessage(e)
                        } finally {
                            // This line runs after success and failure alike, so the button is
                            // enabled again in both cases.
                            loading.value = false
                        }
                    }
                },
            ) { Text(if (requestId.value == null) "Enviar código" else "Verificar") }
        },
        dismissButton = { TextButton(onClick = onBack) { Text("Cancelar") } },
        title = { Text(if (verified.value) "Cambiar $tipo" else "Verificar $tipo") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(input.value, { input.value = it }, enabled = !phoneUnavailable, label = { Text(tipo) })
                // The code field appears only after a code has been sent successfully.
                if (sentTo.value != null) {
                    OutlinedTextField(code.value, { code.value = it }, label = { Text("Código") })
                }
                info.value?.let { Text(it) }
                error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
    )
}
