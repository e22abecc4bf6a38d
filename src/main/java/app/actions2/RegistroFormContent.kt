/*
 * Renders the registration form and keeps every state holder it edits, so the owning screen reads
 * exactly what the fields write on each keystroke. Content wraps formBody in FormScaffold, and the
 * fields store input as typed without filtering. Policies appear as checkboxes whose checked state
 * is the presence of the policy uuid in politicasAceptadas, and tapping a policy's text stores it
 * in politicaSeleccionadaState. The button passes all of these states to RegistroSubmit, which
 * checks and sends the form.
 */
package app.actions2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.galbelia.app.datos.Politica
import componentes.ErrorText
import componentes.FormScaffold
import componentes.StickerButton
import componentes.StickerTextField
import app.ui3.appColors as palette
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController

/**
 * scope, context and navigator are never read by the form itself; they are only passed on to
 * RegistroSubmit when the button is pressed.
 */
internal class RegistroFormContent(
  private val torokeyState: MutableState<String>,
  private val nombresState: MutableState<String>,
  private val apellidosState: MutableState<String>,
  private val correoState: MutableState<String>,
  private val celularState: MutableState<String>,
  private val claveState: MutableState<String>,
  private val claveConfirmState: MutableState<String>,
  private val fechaNacimientoState: MutableState<String>,
  private val codigoInvitacionState: MutableState<String>,
  private val politicas: SnapshotStateList<Politica>,
  private val scope: CoroutineScope,
  private val context: Context,
  private val navigator: NavController,
  private val aceptaTerminosState: MutableState<Boolean>,
  private val politicasAceptadas: SnapshotStateList<String>,
  private val politicaSeleccionadaState: MutableState<Politica?>,
  private val errorState: MutableState<String?>,
  private val cargandoState: MutableState<Boolean>
) {
  @Composable
  fun Content(padding: PaddingValues) {
    FormScaffold(padding) {
      formBody()
    }
  }

  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  private fun ColumnScope.formBody() {
    // The 4 to 32 character rule in the placeholder is display text only; any input is stored.
    StickerTextField(
      value = torokeyState.value,
      onValueChange = { torokeyState.value = it },
      label = "ParloraKey",
      placeholder = "Su identificador publico: 4 a 32 letras, numeros, punto o guion"
    )

    StickerTextField(
      value = nombresState.value,
      onValueChange = { nombresState.value = it },
      label = "Nombres",
    )

    StickerTextField(
      value = apellidosState.value,
      onValueChange = { apellidosState.value = it },
      label = "Apellidos",
    )

    StickerTextField(
      value = correoState.value,
      onValueChange = { correoState.value = it },
      label = "Correo",
      keyboardType = KeyboardType.Email
    )

    StickerTextField(
      value = celularState.value,
      onValueChange = { celularState.value = it },
      label = "Celular",
      placeholder = "Con indicativo, ej: +573001234567",
      keyboardType = KeyboardType.Phone
    )

    Row(verticalAlignment = Alignment.CenterVertically) {
      // weight(1f) gives the text field all the row width left over after the icon button.
      StickerTextField(
        value = fechaNacimientoState.value,
        onValueChange = { fechaNacimientoState.value = it },
        label = "Fecha de nacimiento (AAAA-MM-DD)",
        placeholder = "Solo mayores de 18 anos",
        modifier = Modifier.weight(1f),
        keyboardType = KeyboardType.Number
      )
      // Setting aceptaTerminosState to true makes the block further down show showBirthDateField,
      // so in this form the flag controls whether the date picker is visible.
      IconButton(onClick = { aceptaTerminosState.value = true }, content = fechaIconContent)
    }

    StickerTextField(
      value = claveState.value,
      onValueChange = { claveState.value = it },
      label = "Clave (minimo 10 caracteres)",
      isPassword = true
    )

    // Recomputed on each recomposition from the current clave, so the indicator follows every
    // keystroke.
    showPasswordStrength(password = claveState.value)

    StickerTextField(
      value = claveConfirmState.value,
      onValueChange = { claveConfirmState.value = it },
      label = "Repita la clave",
      isPassword = true
    )

    // The warning appears only once the confirmation field has text. With clave "abc",
    // confirmation "" shows nothing and "ab" shows the warning.
    if (claveConfirmState.value.isNotEmpty() && claveState.value != claveConfirmState.value) {
      Text(
        text = "Las claves no coinciden",
        color = palette().error,
        style = MaterialTheme.typography.labelSmall
      )
    }

    if (aceptaTerminosState.value) {
      // Both dismissing and choosing clear the flag, which closes the picker, and a chosen date
      // overwrites anything typed in the field.
      showBirthDateField(
        value = fechaNacimientoState.value,
        onDismiss = { aceptaTerminosState.value = false },
        onValueChange = { fecha ->
          fechaNacimientoState.value = fecha
          aceptaTerminosState.value = false
        }
      )
    }

    // --- Código de invitación (opcional) ---
    StickerTextField(
      value = codigoInvitacionState.value,
      onValueChange = { codigoInvitacionState.value = it },
      label = "Código de invitación (opcional)",
      placeholder = "Si alguien le compartió su código de Parlora, escríbalo aquí"
    )

    // --- Políticas ---
    Text("Autorizaciones", style = MaterialTheme.typography.titleMedium)

    // Policies without a uuid are skipped entirely, so they are neither shown nor acceptable,
    // because acceptance is tracked by uuid.
    politicas.forEach { politica ->
      val uuid = politica.uuid ?: return@forEach
      Row(verticalAlignment = Alignment.CenterVertically) {
        // Checking membership before adding keeps each uuid in politicasAceptadas at most once.
        Checkbox(
          checked = uuid in politicasAceptadas,
          onCheckedChange = {
            if (uuid in politicasAceptadas) {
              politicasAceptadas.remove(uuid)
            } else {
              politicasAceptadas.add(uuid)
            }
          },
        )
        // Only this text column, not the checkbox, selects the policy for viewing its text.
        Column(
          Modifier
            .weight(1f)
            .clickable { politicaSeleccionadaState.value = politica }
        ) {
          // The title falls back to tipo and then to "". " *" is added only when obligatoria is
          // exactly true, so null counts as optional: titulo null, tipo "datos" and obligatoria
          // true give "datos *".
          Text("${politica.titulo ?: politica.tipo ?: ""}${if (politica.obligatoria == true) " *" else ""}")
          Text(
            text = "Ver texto (version ${politica.version})",
            color = palette().accent,
            style = MaterialTheme.typography.labelSmall
          )
        }
      }
    }

    Text(
      "* Obligatorias. Las demás son opcionales y puede cambiarlas cuando quiera en " +
          "Cuenta › Términos y autorizaciones.",
      color = palette().muted,
      style = MaterialTheme.typography.labelSmall
    )

    // This is the same errorState instance that is handed to RegistroSubmit below.
    ErrorText(message = errorState.value)

    // --- Botón Crear cuenta ---
    StickerButton(
      text = "Crear cuenta",
      isLoading = cargandoState.value
    ) {
      // RegistroSubmit checks the form and, when it passes, registers the account; the busy flag
      // is cargandoState. Its five middle states are the request's nombres, apellidos, correo,
      // celular and invitation code, in that order.
      @Suppress("UNCHECKED_CAST")
      RegistroSubmit(
        politicas, scope, torokeyState, claveState, claveConfirmState, fechaNacimientoState,
        politicasAceptadas, errorState, cargandoState as MutableState<Boolean?>, context,
        navigator as w6.v_2, nombresState, apellidosState, correoState, celularState,
        codigoInvitacionState
      ).invoke()
    }
  }

}
