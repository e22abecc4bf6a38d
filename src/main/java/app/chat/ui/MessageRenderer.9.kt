package app.chat.ui

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri

import com.galbelia.app.datos.Mensaje

import java.io.File

import app.chat.AppState
import app.sticker.AppTheme
import app.ui3.PaletteHolder

object MessageRenderer {

    /**
     * Group 1 matches an http or https URL up to whitespace, '<', '>' or a double quote. Group 2
     * matches an @ mention of 2 to 40 letters, digits, '_' or '.'.
     */
    val linkPattern = Regex("(https?://[^\\s<>\"]+)|(@[\\p{L}0-9_.]{2,40})")

    @Composable
    fun renderSticker(mensaje: Mensaje) {
        val metadata = getMetadata(mensaje)
        val sticker = findStickerById(getMetadataString(metadata, "sticker"))
        // An attached file wins over a sticker id in metadata, and a local copy wins over the
        // remote URL.
        if (mensaje.getArchivoUuid() != null || mensaje.getLocalArchivo() != null) {
            m9.o.b(
                mensaje.getLocalArchivo()?.let { File(it) }
                    ?: run {
                        AppState.app
                        // Only reached when there is no local file, so the uuid is non-null here
                        // and orEmpty only satisfies the type.
                        AppState.mediaUrl(mensaje.getArchivoUuid().orEmpty())
                    },
                "Sticker",
                AppState.images(),
                Modifier.size(150.dp),
            )
        } else if (sticker != null) {
            // Same 150 size as the file branch, so both kinds of sticker render alike.
            renderSticker(sticker, 150f)
        } else {
            // Neither a file nor a known sticker id: show a text placeholder.
            Text(text = "Sticker", color = AppTheme.colors().textSecondary)
        }
    }

    @Composable
    fun renderPayment(mensaje: Mensaje, handler: MessageAction) {
        val metadata = getMetadata(mensaje)
        // Only the exact state "retenida" shows the protected icon and label. A missing or
        // different state renders as a plain payment.
        val retained = getMetadataString(metadata, "estado") == "retenida"
        val clipped = Modifier.widthIn(min = 230.dp).clip(RoundedCornerShape(14.dp))
        val withBackground = clipped.background(Brush.linearGradient(listOf(AppTheme.colors().primary.copy(alpha = 0.28f), AppTheme.colors().secondary.copy(alpha = 0.22f))))
        // Clip comes before background so the gradient keeps the rounded corners. Clickable comes
        // before padding so the padded area is tappable too.
        val cardModifier = withBackground.clickable { handler.action(metadata) }.padding(12.dp)
        Column(modifier = cardModifier) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = if (retained) kb.i0.b() else kb.h_2.a(),
                    contentDescription = null,
                    tint = AppTheme.colors().primary,
                )
                Spacer(Modifier.width(8.dp))
                Text(text = if (retained) "Pago protegido" else "Pago", color = AppTheme.colors().textSecondary, style = MaterialTheme.typography.labelMedium)
            }
            Text(text = PaletteHolder.formatAmount(getMetadataString(metadata, "monto"), getMetadataString(metadata, "activo")), modifier = Modifier.padding(vertical = 4.dp), color = AppTheme.colors().textPrimary, style = MaterialTheme.typography.headlineSmall)
            getMetadataString(metadata, "nota")?.let { Text(text = it, color = AppTheme.colors().textSecondary, style = MaterialTheme.typography.bodySmall) }
            Text(text = "Ver comprobante", modifier = Modifier.padding(top = 6.dp), color = AppTheme.colors().primary, fontWeight = n4.k_2.T, style = MaterialTheme.typography.labelMedium)
        }
    }

    @Composable
    fun renderLocation(mensaje: Mensaje) {
        val context = LocalContext.current
        val location = getMetadataObject(mensaje, "ubicacion")
        // A missing or unreadable coordinate becomes null instead of throwing. Either one null
        // disables the tap and hides the coordinates.
        val lat = runCatching { location?.o("lat")?.f() }.getOrNull()
        val lng = runCatching { location?.o("lng")?.f() }.getOrNull()
        val clipped = Modifier.widthIn(220.dp, 280.dp).clip(RoundedCornerShape(12.dp))
        val cardModifier = clipped.clickable(enabled = lat != null && lng != null) {
            if (lat != null && lng != null) {
                // A blank name falls back to coordinates: lat 40.4168 and lng -3.7038 give
                // q=40.4168,-3.7038&ll=40.4168,-3.7038.
                val uri = "https://maps.google.com/?q=${getMetadataString(location, "nombre")?.takeIf { it.isNotBlank() } ?: "$lat,$lng"}&ll=$lat,$lng".toUri()
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
        Column(modifier = cardModifier) {
            Box(
                modifier = Modifier.fillMaxWidth().height(110.dp).background(Brush.linearGradient(listOf(AppTheme.colors().gradientStart, AppTheme.colors().gradientEnd))),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = uh.d_2.b(),
                    contentDescription = null,
                    modifier = Modifier.size(44.dp),
                    tint = AppTheme.colors().iconTint,
                )
            }
            Column(modifier = Modifier.background(AppTheme.colors().overlay.copy(alpha = 0.25f)).fillMaxWidth().padding(10.dp)) {
                Text(text = getMetadataString(location, "nombre") ?: "Ubicacion compartida", fontWeight = n4.k_2.T)
                if (lat != null && lng != null) {
                    Text(
                        text = "%.5f, %.5f".format(lat, lng),
                        color = AppTheme.colors().textSecondary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                Text(text = "Abrir en mapas", modifier = Modifier.padding(top = 4.dp), color = AppTheme.colors().primary, style = MaterialTheme.typography.labelMedium)
            }
        }
    }

}
