package app.chat.ui

import com.galbelia.app.datos.Mensaje
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import app.ui3.PaletteHolder
import app.ui3.formatTime
import app.chat.ArchivosState

/**
 * Group 1 matches an http or https URL up to whitespace, '<', '>' or a quote. Group 2 matches a
 * mention: '@' plus 2 to 40 letters, digits, '_' or '.'.
 */
val linkPattern = Regex("(https?://[^\\s<>\"]+)|(@[\\p{L}0-9_.]{2,40})")

/** Renderiza el nombre del remitente con color consistente basado en UUID */
@Composable
fun SenderName(mensaje: Mensaje, modifier: Modifier = Modifier) {
    val paleta = listOf(
        Color(0xFF5EC6E8), Color(0xFFFF8A80), Color(0xFFB39DDB),
        Color(0xFFFFCC80), Color(0xFF80CBC4), Color(0xFFF48FB1)
    )
    // Masking with Int.MAX_VALUE clears the sign bit so a negative hash still gives a valid index.
    // The same UUID always gets the same color, and a null UUID hashes "" to one fixed slot.
    val idx = (mensaje.remitenteUuid.orEmpty().hashCode() and Int.MAX_VALUE) % paleta.size
    val base = paleta[idx]
    // Fuera del modo oscuro, se oscurece un 30%
    val oscurecer = !PaletteHolder.palette().esOscuro
    // Each channel is scaled by 0.7 and alpha is kept, e.g. 0xFF (1.0) becomes about 0.7.
    val color = if (oscurecer) {
        base.copy(
            red = base.red * 0.7f,
            green = base.green * 0.7f,
            blue = base.blue * 0.7f
        )
    } else {
        base
    }
    Text(
        text = mensaje.remitenteNombre.orEmpty(),
        modifier = modifier.padding(bottom = 2.dp),
        color = color,
        fontWeight = n4.k_2.T,
        style = MaterialTheme.typography.n
    )
}

/** Renderiza la fila inferior: etiquetas + hora + checks */
@Composable
fun MessageFooter(
    mensaje: Mensaje,
    esMio: Boolean,
    sobreMedia: Boolean,
    actions: ChatActions
) {
    val colorMeta = if (sobreMedia) Color.White else PaletteHolder.palette().textoSecundario
    var metaModifier = Modifier.padding(top = 2.dp)
    // The first padding acts as an outer margin, then comes the background pill, then inner
    // padding inside it.
    if (sobreMedia) {
        // Sobre una imagen la fila va en una pildora oscura semitransparente
        metaModifier = metaModifier
            .padding(end = 6.dp, bottom = 4.dp)
            .background(Color.Black.copy(alpha = 0.35f), RoundedCornerShape(8.dp))
            .padding(vertical = 6.dp)
    }
    val smallModifier = Modifier.size(12.dp).padding(end = 2.dp)
    Row(
        modifier = Modifier.fillMaxWidth().semantics { stateDescription = mensaje.estadoEntrega.orEmpty() },
        horizontalArrangement = Arrangement.End,
    ) {
        Row(
            modifier = metaModifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
        if (mensaje.expiraEn != null) {
            Icon(kb.f7_2.c(), contentDescription = "Mensaje temporal", modifier = smallModifier, tint = colorMeta)
        }
        if (mensaje.destacado == true) {
            Icon(kb.y6_2.b(), contentDescription = "Destacado", modifier = smallModifier, tint = colorMeta)
        }
        if (mensaje.editadoEn != null) {
            Text(text = "editado ", color = colorMeta, style = MaterialTheme.typography.o)
        }
        Text(
            text = mensaje.creadoEn.formatTime(),
            color = colorMeta,
            style = MaterialTheme.typography.o,
        )
        if (esMio) {
            Spacer(Modifier.width(3.dp))
            // Order matters: a failed send wins, then a message still holding localId shows the
            // pending clock before any server delivery state.
            when {
                mensaje.localEstado == "error" -> {
                    Icon(
                        kb.xa_2.a(),
                        contentDescription = "No enviado, toque para reintentar",
                        modifier = Modifier.size(15.dp).clickable {
                            // With no localId the tap does nothing.
                            actions.callback.reintentarEnvio(mensaje.localId ?: return@clickable)
                        },
                        tint = PaletteHolder.palette().error,
                    )
                }
                mensaje.localId != null -> Icon(Icons.Filled.AccessTime, contentDescription = "Enviando", modifier = Modifier.size(14.dp), tint = colorMeta)
                mensaje.estadoEntrega == "leido" -> Icon(kb.ra_2.b(), contentDescription = "Leido", modifier = Modifier.size(16.dp), tint = Color(0xFF34B7F1))
                mensaje.estadoEntrega == "entregado" -> Icon(kb.ra_2.b(), contentDescription = "Entregado", modifier = Modifier.size(16.dp), tint = colorMeta)
                else -> Icon(Icons.Filled.Done, contentDescription = "Enviado", modifier = Modifier.size(16.dp), tint = colorMeta)
            }
        }
        }
    }
    // Shown below the row only when the failure carries a message; it retries the same way as the
    // icon.
    if (mensaje.localEstado == "error" && mensaje.localError != null) {
        Text(
            text = "No se envio: ${mensaje.localError}. Toque para reintentar.",
            modifier = Modifier.clickable {
                actions.callback.reintentarEnvio(mensaje.localId ?: return@clickable)
            },
            color = PaletteHolder.palette().error,
            style = MaterialTheme.typography.o,
        )
    }
}

/** Comun: indicador de progreso de subida de archivos */
@Composable
fun UploadIndicator(mensaje: Mensaje) {
    val progresos = ArchivosState.progress.collectAsState()
    // Nothing is drawn for messages without localId, or on error, where the footer offers retry
    // instead.
    val localId = mensaje.localId ?: return
    if (mensaje.localEstado == "error") return
    Box(
        modifier = Modifier.size(54.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.45f)),
        contentAlignment = Alignment.Center,
    ) {
        val progreso = progresos.value[localId]
        // With no entry or a progress of 0, an indeterminate spinner is shown instead of an empty
        // ring.
        if (progreso != null && progreso > 0f) {
            CircularProgressIndicator(
                progress = { progreso },
                modifier = Modifier.size(40.dp),
                color = Color.White,
                strokeWidth = 3.dp,
            )
        } else {
            CircularProgressIndicator(
                modifier = Modifier.size(40.dp),
                color = Color.White,
                strokeWidth = 3.dp,
            )
        }
    }
}

/** Comun: indicador de subida pequeno */
@Composable
fun SmallUploadIndicator(mensaje: Mensaje) {
    val progresos = ArchivosState.progress.collectAsState()
    // Unlike UploadIndicator, this always draws a spinner, indeterminate when there is no localId
    // or no progress yet.
    val progreso = mensaje.localId?.let { progresos.value[it] }
    if (progreso != null && progreso > 0f) {
        CircularProgressIndicator(
            progress = { progreso },
            modifier = Modifier.size(22.dp),
            color = PaletteHolder.palette().primario,
            strokeWidth = 2.dp,
        )
    } else {
        CircularProgressIndicator(
            modifier = Modifier.size(22.dp),
            color = PaletteHolder.palette().primario,
            strokeWidth = 2.dp,
        )
    }
}
