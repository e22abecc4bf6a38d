/*
 * Validates a registration form held in Compose state and, when every check passes, starts the
 * registration coroutine. Invoking the object runs the checks in a fixed order and stores the
 * first failing message, or null, in errorState. Only a null result sets exitoState to true and
 * hands the form states, errorState and exitoState to RegistroCoroutine on the given scope. Field
 * values are read when invoke runs, and the coroutine receives the same MutableState objects the
 * UI edits.
 */
package app.actions2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.galbelia.app.datos.Politica
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RegistroSubmit(
    val politicas: SnapshotStateList<Politica>,
    val scope: CoroutineScope,
    val torokeyState: MutableState<String>,
    val claveState: MutableState<String>,
    val confirmarClaveState: MutableState<String>,
    val fechaNacimientoState: MutableState<String>,
    val aceptadas: SnapshotStateList<String>,
    val errorState: MutableState<String?>,
    val exitoState: MutableState<Boolean?>,
    val context: Context,
    val repository: w6.v_2,
    val correoState: MutableState<String>,
    val telefonoState: MutableState<String>,
    val direccionState: MutableState<String>,
    val paisState: MutableState<String>,
    val cargoState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // Checks stop at the first failure, so a 3-character ToroKey reports only the ToroKey
        // message even if the passwords also differ. The date check only tests the shape of four,
        // two and two digits over the whole string, so "2023-99-99" passes.
        errorState.value = if (torokeyState.value.length < 4) {
            "El ToroKey debe tener al menos 4 caracteres"
        } else if (claveState.value.length < 10) {
            "La clave debe tener al menos 10 caracteres"
        } else if (claveState.value != confirmarClaveState.value) {
            "Las claves no coinciden"
        } else if (!Pattern.compile("\\d{4}-\\d{2}-\\d{2}").matcher(fechaNacimientoState.value).matches()) {
            "Fecha de nacimiento invalida (AAAA-MM-DD)"
        } else if (politicas.isEmpty()) {
            // With no policies loaded there is nothing to accept, so validation passes.
            null
        } else {
            var result: String? = null
            // The first mandatory policy whose uuid is missing from aceptadas ends the loop;
            // obligatoria equal to null counts as optional.
            for (item in politicas) {
                val p = item
                if (p.obligatoria == true && !aceptadas.contains(p.uuid)) {
                    result = "Debe aceptar las autorizaciones obligatorias"
                    break
                }
            }
            result
        }
        if (errorState.value == null) {
            // exitoState is set before the coroutine is launched, and RegistroCoroutine is also
            // given exitoState and errorState.
            exitoState.value = true
            scope.launch(
                block = RegistroCoroutine(
                    context,
                    repository,
                    aceptadas,
                    torokeyState,
                    correoState,
                    telefonoState,
                    direccionState,
                    paisState,
                    fechaNacimientoState,
                    claveState,
                    confirmarClaveState,
                    cargoState,
                    errorState,
                    exitoState,
                    null
                )
            )
        }
    }
}
