/*
 * The sign-up form and the outlined text field it shares with the other auth forms. RegisterForm
 * draws its fields over the caller's states and keeps three pieces of its own: the ParlaID text,
 * the loaded policies and the uuids of the accepted ones. On entering composition it fetches the
 * policies once. "Crear cuenta" runs crearCuenta, which checks the form, builds the request body
 * and registers in the caller's scope; the loading flag brackets that call, and a success hands
 * the response to saveSession. AuthTextField draws every entry; the two password fields share one
 * verClave, so one eye button shows or hides both.
 */
package app.actions2

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.support2.apiCall
import app.support2.errorMessage
import app.ui3.ItemComposables
import com.galbelia.app.datos.Politica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The sign-up form that showRegisterScreen draws under its header. */
object AuthSession {

    /**
     * The account form: ParlaID, names, e-mail, password (with its strength meter) and its
     * confirmation, phone as [indicativo] plus [telefono], birth date, invitation code
     * ([valorGuardado]) and the policies of `legal/policies`, each opened in the caller's dialog
     * through [onPoliticaActiva] and accepted with its checkbox. "Crear cuenta" checks the form
     * lightly, sends it to `auth/register` and stores the new session ([saveSession]); a
     * rejection lands in [errorMensaje]. The ParlaID, the policies and the accepted ones are the
     * form's own state: the screen holds none of them.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun RegisterForm(
        nombres: MutableState<String>,
        apellidos: MutableState<String>,
        correo: MutableState<String>,
        contrasena: MutableState<String>,
        indicativo: MutableState<String>,
        confirmacion: MutableState<String>,
        fechaNacimiento: MutableState<String>,
        telefono: MutableState<String>,
        valorGuardado: MutableState<String>,
        focusRequester: FocusRequester,
        scope: CoroutineScope,
        contexto: Context,
        navController: NavController,
        verClave: MutableState<Boolean>,
        policyFocusRequester: FocusRequester,
        politicaActiva: Politica?,
        onPoliticaActiva: (Politica) -> Unit,
        errorMensaje: MutableState<String?>,
        loading: MutableState<Boolean>,
    ) {
        // The ParlaID text is held here and not by the caller; both the length check and the
        // "torokey" body entry read it.
        val torokey = ItemComposables.rememberText()
        // Policies as loaded from the server, and the uuids the user has checked; remember keeps
        // both across recompositions.
        val politicas = remember { mutableStateListOf<Politica>() }
        val aceptadas = remember { mutableStateListOf<String>() }
        var eligiendoFecha by remember { mutableStateOf(false) }
        // Keyed on Unit, so the fetch runs once per entry into composition. A failure leaves the
        // list empty, and then the mandatory-policy check below has nothing to block on.
        LaunchedEffect(Unit) {
            try {
                politicas.addAll(apiCall { api -> api.politicas() }.data.orEmpty())
            } catch (e: Exception) {
                errorMensaje.value = errorMessage(e)
            }
        }

        /** Checks the form lightly, then registers the account and opens its session. */
        fun crearCuenta() {
            // Only the first problem is reported; the server checks the rest.
            errorMensaje.value = when {
                // The checks run in this order and the first match wins. For example, a ParlaID of
                // "  ab " (2 characters after trim) with mismatched passwords reports only the
                // ParlaID message.
                torokey.value.trim().length < 4 -> "El ParlaID debe tener al menos 4 caracteres"
                nombres.value.isBlank() -> "Escriba sus nombres"
                contrasena.value.length < 10 -> "La clave debe tener al menos 10 caracteres"
                contrasena.value != confirmacion.value -> "Las claves no coinciden"
                fechaNacimiento.value.isEmpty() -> "Elija su fecha de nacimiento"
                // Only a policy whose obligatoria is exactly true blocks, and only while its uuid
                // is unaccepted; a null obligatoria counts as optional.
                politicas.any { it.obligatoria == true && it.uuid !in aceptadas } ->
                    "Debe aceptar las autorizaciones obligatorias"
                else -> null
            }
            // The errorMensaje set just above is what stops the send, so a form that passes clears
            // any earlier message.
            if (errorMensaje.value != null) return
            // The values are read once, at tap time. Blank apellidos and blank invitation code
            // become null, and celular joins the two phone parts: "+57" and "3001234567" give
            // "+573001234567".
            val body = mapOf(
                "torokey" to torokey.value.trim(),
                "nombres" to nombres.value.trim(),
                "apellidos" to apellidos.value.trim().takeIf { it.isNotBlank() },
                "correo" to correo.value.trim(),
                "celular" to indicativo.value.trim() + telefono.value.trim(),
                "pais" to "CO",
                "fecha_nacimiento" to fechaNacimiento.value,
                "clave" to contrasena.value,
                "clave_confirmation" to confirmacion.value,
                "politicas" to aceptadas.toList(),
                "codigo_invitacion" to valorGuardado.value.trim().takeIf { it.isNotBlank() },
            )
            // Raised before the launch and lowered in finally, so the button's busy state ends on
            // both success and failure.
            loading.value = true
            scope.launch {
                try {
                    val respuesta = apiCall { api -> api.registrar(body) }
                    // The toast shows before saveSession runs, so it appears even as the session
                    // is stored and navigation starts.
                    Toast.makeText(contexto, "Cuenta creada", Toast.LENGTH_SHORT).show()
                    saveSession(navController, respuesta)
                } catch (e: Exception) {
                    errorMensaje.value = errorMessage(e)
                } finally {
                    loading.value = false
                }
            }
        }

        // The caller's focusRequester sits on this first field, which lets the screen move focus
        // to the ParlaID.
        AuthTextField(torokey, "ParlaID (4 a 24 letras, numeros, punto o guion bajo)", Modifier.fillMaxWidth().focusRequester(focusRequester))
        AuthTextField(nombres, "Nombres")
        AuthTextField(apellidos, "Apellidos")
        AuthTextField(correo, "Correo", keyboardType = KeyboardType.Email)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The dial code gets a fixed 110 dp; the phone field's weight(1f) takes the rest of
            // the row's width.
            AuthTextField(indicativo, "Indicativo", Modifier.width(110.dp), KeyboardType.Phone)
            AuthTextField(telefono, "Celular", Modifier.weight(1f).fillMaxWidth(), KeyboardType.Phone)
        }
        // Both password fields take the same verClave, so the eye button on either one reveals or
        // hides both.
        AuthTextField(contrasena, "Clave", keyboardType = KeyboardType.Password, verClave = verClave)
        showPasswordStrength(contrasena.value)
        AuthTextField(confirmacion, "Confirmar clave", keyboardType = KeyboardType.Password, verClave = verClave)
        // The label shows the chosen date, or "elegir" while fechaNacimiento is empty.
        OutlinedButton(onClick = { eligiendoFecha = true }, modifier = Modifier.fillMaxWidth()) {
            Text("Fecha de nacimiento: " + fechaNacimiento.value.ifEmpty { "elegir" })
        }
        // The picker exists only while eligiendoFecha is true; its dismiss callback resets the
        // flag, and its value callback writes the date.
        if (eligiendoFecha) {
            showBirthDateField(fechaNacimiento.value, { eligiendoFecha = false }) { fechaNacimiento.value = it }
        }
        AuthTextField(valorGuardado, "Codigo de invitacion (opcional)")

        // The policies: the title opens it in the screen's dialog, the checkbox accepts it.
        Column(Modifier.focusRequester(policyFocusRequester).focusable()) {
            // One row per loaded policy. A missing uuid becomes the empty string, which is the
            // value the checkbox adds and removes.
            for (politica in politicas) {
                val uuid = politica.uuid.orEmpty()
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = uuid in aceptadas,
                        onCheckedChange = { if (it) aceptadas.add(uuid) else aceptadas.remove(uuid) },
                    )
                    // A tap on the title passes the policy to the caller's dialog. Mandatory
                    // titles get " *", and the policy equal (==) to politicaActiva is drawn bold.
                    Text(
                        politica.titulo.orEmpty() + if (politica.obligatoria == true) " *" else "",
                        modifier = Modifier.clickable { onPoliticaActiva(politica) },
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = if (politica == politicaActiva) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }

        // Shows the load failure, a check message or the server's rejection, whichever was written
        // last.
        errorMensaje.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // The button gets the busy flag, so it can show the call in flight.
        ItemComposables.PrimaryButton("Crear cuenta", loading = loading.value) { crearCuenta() }
    }
}

/**
 * An outlined text field over [state]. A password field hides its text unless [verClave] is
 * true, and its eye button flips [verClave].
 */
@Composable
internal fun AuthTextField(
    state: MutableState<String>,
    label: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    keyboardType: KeyboardType = KeyboardType.Text,
    verClave: MutableState<Boolean>? = null,
) {
    // Only password fields (non-null verClave) can hide their text, and they hide it while the
    // flag is false. Other fields never hide and get no trailing icon.
    val oculta = verClave != null && !verClave.value
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        label = { Text(label) },
        modifier = modifier,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        visualTransformation = if (oculta) PasswordVisualTransformation() else VisualTransformation.None,
        trailingIcon = verClave?.let {
            {
                // The click flips the shared flag, which recomposes every field that uses it.
                IconButton(onClick = { it.value = !it.value }) {
                    // While hidden, the icon is Visibility ("Ver clave", reveal); while shown, it
                    // is VisibilityOff ("Ocultar clave", hide).
                    Icon(if (oculta) Icons.Filled.Visibility else Icons.Filled.VisibilityOff, if (oculta) "Ver clave" else "Ocultar clave")
                }
            }
        },
    )
}
