package app.actions2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.support2.apiCall
import app.support2.errorMessage
import app.ui3.ItemComposables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The recover-access form that showRecoverAccessScreen draws under its header. */
object AuthLoginSecurity {

    /**
     * Two steps. First the account ([identidad]: ParlaID, e-mail or phone) and the channel
     * ([correo]: "correo" or "sms"); "Enviar codigo" starts `auth/recovery/start`, whose uuid is
     * kept in [telefono] (the screen's one text state with no field of its own). Then the code,
     * the new password and its confirmation go to `auth/recovery/complete`, and on success the
     * form goes back to the sign-in screen. [procesando] marks a call in flight; the server's
     * messages land in [mensajeInfo] and [errorMensaje]. [visible] fades the form in.
     */
    @Composable
    fun RecoverForm(
        navController: NavController,
        identidad: MutableState<String>,
        scope: CoroutineScope,
        correo: MutableState<String>,
        codigo: MutableState<String>,
        nuevaContrasena: MutableState<String>,
        confirmacion: MutableState<String>,
        telefono: MutableState<String>,
        procesando: MutableState<Boolean>,
        visible: Boolean,
        mensajeInfo: MutableState<String?>,
        codigoEnviado: MutableState<Boolean>,
        errorMensaje: MutableState<String?>,
    ) {
        val verClave = remember { mutableStateOf(false) }

        /** Runs [call] with the busy flag up; a failure's message goes to [errorMensaje]. */
        fun enviar(call: suspend () -> Unit) {
            errorMensaje.value = null
            procesando.value = true
            scope.launch {
                try {
                    call()
                } catch (e: Exception) {
                    errorMensaje.value = errorMessage(e)
                } finally {
                    procesando.value = false
                }
            }
        }

        /** Checks the new password lightly and completes the recovery with the code. */
        fun cambiarClave() {
            errorMensaje.value = when {
                nuevaContrasena.value.length < 10 -> "La clave debe tener al menos 10 caracteres"
                nuevaContrasena.value != confirmacion.value -> "Las claves no coinciden"
                else -> null
            }
            if (errorMensaje.value != null) return
            enviar {
                val ok = apiCall { api ->
                    api.completarRecuperacion(
                        mapOf(
                            "recuperacion_uuid" to telefono.value,
                            "codigo" to codigo.value.trim(),
                            "clave" to nuevaContrasena.value,
                            "clave_confirmation" to confirmacion.value,
                        )
                    )
                }
                mensajeInfo.value = ok.mensaje
                navController.popBackStack()
            }
        }

        AnimatedVisibility(visible) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                if (!codigoEnviado.value) {
                    Text("Le enviaremos un codigo para crear una clave nueva.")
                    AuthTextField(identidad, "ParlaID, correo o celular")
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        FilterChip(correo.value == "correo", { correo.value = "correo" }, { Text("Por correo") })
                        FilterChip(correo.value == "sms", { correo.value = "sms" }, { Text("Por SMS") })
                    }
                } else {
                    AuthTextField(codigo, "Codigo recibido", keyboardType = KeyboardType.Number)
                    AuthTextField(nuevaContrasena, "Clave nueva", keyboardType = KeyboardType.Password, verClave = verClave)
                    showPasswordStrength(nuevaContrasena.value)
                    AuthTextField(confirmacion, "Confirmar clave nueva", keyboardType = KeyboardType.Password, verClave = verClave)
                }
                mensajeInfo.value?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
                errorMensaje.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }

                if (!codigoEnviado.value) {
                    ItemComposables.PrimaryButton("Enviar codigo", procesando.value, identidad.value.isNotBlank()) {
                        enviar {
                            val recuperacion = apiCall { api ->
                                api.iniciarRecuperacion(mapOf("login" to identidad.value.trim(), "canal" to correo.value))
                            }
                            telefono.value = recuperacion.recuperacionUuid.orEmpty()
                            mensajeInfo.value = recuperacion.mensaje ?: "Enviamos un codigo a ${recuperacion.destino.orEmpty()}"
                            codigoEnviado.value = true
                        }
                    }
                } else {
                    ItemComposables.PrimaryButton("Cambiar clave", procesando.value, codigo.value.isNotBlank()) { cambiarClave() }
                }
            }
        }
    }
}
