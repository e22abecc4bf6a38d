package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallMade
import androidx.compose.material.icons.filled.CallMissed
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ledger.ui.formatearMoneda
import app.ui3.PaletteHolder
import app.ui3.formatearMonto
import com.galbelia.app.datos.Mensaje
import org.json.JSONObject

// Un link cualquiera o una mención @xxx.
val LINK_PATTERN =
    Regex("(https?://[^\\s<>\"]+)|(@[\\p{L}0-9_.]{2,40})")

fun buildPreview(mensaje: Mensaje): String {
    // A null eliminado counts as not deleted. This check runs first, so a deleted message never
    // shows its type or content.
    if (mensaje.eliminado == true) return "Mensaje eliminado"
    return when (mensaje.tipo) {
        "imagen" -> {
            // Only the presence of the "gif" key matters, not its value. A GIF label never carries
            // the caption.
            val gif =
                getMetadata(mensaje)?.containsKey("gif") == true
            if (gif) "GIF" else "📷 Foto" + (if (mensaje.contenido != null) " · ${mensaje.contenido}" else "")
        }

        "video" -> "🎥 Video" + (if (mensaje.contenido != null) " · ${mensaje.contenido}" else "")
        "audio" -> {
            // Any "nota_voz" key marks a voice note, whatever its value.
            val voz = getMetadata(mensaje)?.containsKey("nota_voz") == true
            if (voz) "🎤 Nota de voz" else "🎵 Audio"
        }

        "documento" -> "📄 ${mensaje.archivoNombre ?: "Documento"}"
        "ubicacion" -> "📍 Ubicacion"
        "contacto" -> "👤 ${getMetadataString(getMetadataObject(mensaje, "contacto"), "nombre") ?: "Contacto"}"
        "sticker" -> "Sticker"
        "encuesta" -> {
            // A null content becomes "", which throws just like malformed JSON. runCatching then
            // yields null and the label falls back to "Encuesta".
            val pregunta = runCatching {
                // La encuesta viaja como JSON en el contenido.
                JSONObject(mensaje.contenido ?: "").optString("pregunta")
            }.getOrNull()
            "📊 ${pregunta ?: "Encuesta"}"
        }

        "tarjeta_financiera" -> "💸 Pago"
        "llave_breb" -> {
            // Non-numeric, zero and negative amounts are dropped, so only a positive amount is
            // shown. For example, "0" gives "🔑 Llave Bre-B" with no suffix.
            val monto = PaymentDetails(mensaje).monto
                ?.toBigDecimalOrNull()
                ?.takeIf { it.signum() > 0 }
            // toPlainString avoids exponent notation before formatting, so 1E+3 is passed as
            // "1000".
            val montoLabel = monto?.let { formatearMoneda(it.toPlainString()) }
            "🔑 Llave Bre-B" + (montoLabel?.let { " · $it" } ?: "")
        }

        "llamada" -> "📞 Llamada"

        else -> mensaje.contenido ?: ""
    }
}

/**
 * Franja centrada con el icono y el texto de un mensaje de evento
 * (llamada, temporales, solicitud de pago o cuenta dividida).
 */
@Composable
fun renderEventPill(mensaje: Mensaje) {
    val esLlamada = mensaje.tipo == "llamada"
    val metadata = getMetadata(mensaje)
    val evento = getMetadataString(metadata, "evento")
    // For calls, only the estado "perdida" gets the missed-call icon. Any other state, or a
    // missing one, shows the outgoing icon.
    val icono = if (esLlamada) {
        if (getMetadataString(metadata, "estado") == "perdida") Icons.Filled.CallMissed else Icons.Filled.CallMade
    } else if (evento == "temporales") {
        kb.f7_2.c()
    } else if (evento == "solicitud_pago" || evento == "cuenta_dividida") {
        kb.h_2.a()
    } else {
        null
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(PaletteHolder.palette().surface.copy(alpha = 0.85f))
                .padding(horizontal = 12.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icono != null) {
                Icon(
                    imageVector = icono,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = PaletteHolder.palette().onSurface
                )
                // The gap exists only when there is an icon, so icon-less pills have no leading
                // space.
                Spacer(Modifier.width(6.dp))
            }
            val texto = if (esLlamada) {
                "Llamada"
            } else if (evento == "solicitud_pago") {
                val monto = formatearMonto(
                    getMetadataString(metadata, "monto"),
                    getMetadataString(metadata, "activo")
                )
                // A blank note is omitted instead of leaving a dangling " · ".
                val nota = mensaje.contenido?.takeIf { it.isNotBlank() }?.let { " · $it" }.orEmpty()
                "Solicitud de pago: $monto$nota"
            } else if (evento == "cuenta_dividida") {
                val total = formatearMonto(
                    getMetadataString(metadata, "total"),
                    getMetadataString(metadata, "activo")
                )
                "${mensaje.contenido ?: "Cuenta dividida"} · $total"
            } else {
                // Events with an unrecognized evento show their raw content, or an empty pill.
                mensaje.contenido.orEmpty()
            }
            Text(
                text = texto,
                color = PaletteHolder.palette().onSurface,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

@Composable
fun renderDownloadButton(mensaje: Mensaje, onDescargar: () -> Unit) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(
                Color.Black.copy(alpha = 0.55f)
            )
            .clickable(onClick = onDescargar)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = kb.ta_2.b(),
            contentDescription = "Descargar",
            modifier = Modifier.size(18.dp),
            tint = Color.White
        )
        // The leading space stands in for a spacer after the icon. Without a file size, the label
        // reads "Descargar".
        Text(
            text = " " + (mensaje.archivoTamano?.toLong()
                ?.let { formatFileSize(it) } ?: "Descargar"),
            color = Color.White,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
