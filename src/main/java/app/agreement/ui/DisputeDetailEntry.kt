/*
 * Shows one dispute as the server returns it. showDisputeDetail runs DisputeDetailView in a
 * composer supplied by the caller. The view loads the dispute once for each id, then draws a
 * header, the dispute's fields and its messages. It keeps two states, the loaded detail and the
 * load error, and which of them is set decides whether the body shows the dispute, the error or a
 * spinner.
 */
@file:JvmName("AgreementScreensKt")
@file:JvmMultifileClass

package app.agreement.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support2.apiCall
import com.galbelia.app.datos.DisputaDetalle

/**
 * The dispute detail in the composer-passing form its restart lambda calls (ModeDispatcher's
 * mode 3): the claim [disputaId] as the server gives it (GET disputes/{uuid}), its state, amount
 * and description, and its messages, with a back arrow ([onBack]). [changed] is not needed by the
 * body. The deals file (AgreementScreensKt.kt) holds the screen with replies and evidence.
 */
@Suppress("UNCHECKED_CAST")
fun showDisputeDetail(changed: Int, disputaId: String, onBack: () -> Unit, composer: o2.r_2) {
    // The composable lambda is cast to its compiled (Composer, Int) form, so it runs in the
    // composer that the wrapper's delegate holds.
    val content: @Composable () -> Unit = { DisputeDetailView(disputaId, onBack) }
    (content as (Composer, Int) -> Unit).invoke(composer.delegate, 0)
}

@Composable
private fun DisputeDetailView(disputaId: String, onBack: () -> Unit) {
    val detalle = remember { mutableStateOf<DisputaDetalle?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Keyed on disputaId, so a new claim is loaded but recomposing the same one is not; a failure
    // sets error to its message, or to the fixed text when the message is null.
    LaunchedEffect(disputaId) {
        runCatching { apiCall { disputa(disputaId) } }
            .onSuccess { detalle.value = it }
            .onFailure { error.value = it.message ?: "No se pudo cargar el reclamo" }
    }
    val disputa = detalle.value?.disputa
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Volver") }
            // Before the load ends, or with no radicado, the title is just "Reclamo ".
            Text("Reclamo ${disputa?.radicado ?: ""}", style = MaterialTheme.typography.titleLarge)
        }
        Column(Modifier.padding(16.dp)) {
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (disputa == null) {
                // The spinner shows only while neither the claim nor an error is set.
                if (error.value == null) CircularProgressIndicator()
            } else {
                // Each field is drawn only when the server sent it.
                disputa.acuerdoTitulo?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
                disputa.estado?.let { Text(it) }
                disputa.montoEnDisputa?.let { Text(it) }
                disputa.descripcion?.let { Text(it, modifier = Modifier.padding(top = 8.dp)) }
                disputa.resolucion?.let { Text(it, modifier = Modifier.padding(top = 8.dp)) }
                // A missing message list draws nothing; a missing author or text is drawn as an
                // empty line.
                for (mensaje in detalle.value?.mensajes.orEmpty()) {
                    Column(Modifier.padding(top = 12.dp)) {
                        Text(mensaje.autor ?: "", style = MaterialTheme.typography.labelMedium)
                        Text(mensaje.mensaje ?: "")
                    }
                }
            }
        }
    }
}
