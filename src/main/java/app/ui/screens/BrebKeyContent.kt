package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui3.appColors
import com.galbelia.app.datos.LlaveBrebRespuesta
import kotlinx.coroutines.CoroutineScope

/**
 * The Bre-B key screen's body, written from its call (ChatLambda's else case, once the key has
 * loaded): the user's key (its type, holder and whether it is enabled) and the key types offered
 * with their mask, help and availability. The nav controller, scope and states are kept as the
 * call hands them.
 */
@Composable
fun BrebKeyContent(
    value: LlaveBrebRespuesta,
    navController: NavHostController,
    scope: CoroutineScope,
    stateB: MutableState<*>,
    stateC: MutableState<*>,
    stateD: MutableState<*>,
    brebKey: MutableState<LlaveBrebRespuesta?>,
) {
    Text("Llave Bre-B", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    Spacer(Modifier.height(8.dp))
    val llave = value.llave
    if (llave == null) {
        Text("Aun no tiene una llave Bre-B.", color = appColors().textSecondary)
    } else {
        Text("Tipo: " + llave.tipo.orEmpty())
        llave.titular?.let { Text("Titular: $it", color = appColors().textSecondary) }
        Text(if (llave.habilitado == true) "Habilitada" else "Deshabilitada", color = appColors().textMuted)
    }
    val opciones = value.opciones.orEmpty()
    if (opciones.isNotEmpty()) {
        Spacer(Modifier.height(16.dp))
        Text("Opciones", fontWeight = FontWeight.Medium)
        for (opcion in opciones) {
            Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                Text(opcion.tipo.orEmpty() + (opcion.mascara?.let { " \u00b7 $it" } ?: ""))
                opcion.ayuda?.let { Text(it, color = appColors().textMuted, style = MaterialTheme.typography.bodySmall) }
                if (opcion.disponible != true) Text("No disponible", color = appColors().textMuted, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}
