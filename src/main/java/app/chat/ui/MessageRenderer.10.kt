package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.AppColors
import app.common.formatDuration
import app.chat.AppState
import app.data.MediaPreferences
import app.icons.PlayIcons
import app.support2.VideoIcon
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.videoFrameMillis
import com.galbelia.app.datos.Mensaje
import com.google.gson.JsonNull
import json.JsonObject
import java.io.File
import java.util.Locale

object MessageRenderer {
    val linkPattern = Regex("(https?://[^\\s<>\"]+)|(@[\\p{L}0-9_.]{2,40})")

    @Composable
    fun renderVideoMessage(mensaje: Mensaje) {
        val context = LocalContext.current
        // A stored local file wins over the remote URL; with neither, the model is null.
        val model: Any? = mensaje.localArchivo?.let(::File)
            ?: mensaje.archivoUuid?.let(AppState::mediaUrl)
        Box(
            Modifier.size(180.dp, 300.dp).aspectRatio(getAspectRatio(mensaje)).clip(RoundedCornerShape(15.dp)).background(Color.Black),
            contentAlignment = Alignment.Center,
        ) {
            // Own or already stored videos may always be fetched; others only when the preference allows it
            val loadFromNetwork = remember(mensaje.uuid) {
                // Keyed on the message uuid, so a recycled slot re-evaluates the flag for each
                // message.
                mutableStateOf(
                    mensaje.esMio == true || mensaje.localArchivo != null || MediaPreferences.isAutoDownloadEnabled(context)
                )
            }
            // With the network cache policy disabled, Coil does not fetch from the network, and
            // only an already cached frame can appear.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(model)
                    .videoFrameMillis(800L)
                    .crossfade(true)
                    .networkCachePolicy(if (loadFromNetwork.value) CachePolicy.ENABLED else CachePolicy.DISABLED)
                    .build(),
                contentDescription = "Video",
                imageLoader = AppState.imageLoader(),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            if (mensaje.localId == null) {
                Box(
                    Modifier.size(52.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.5f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(PlayIcons.play(), "Reproducir", Modifier.size(34.dp), tint = Color.White)
                }
            }
            Row(
                Modifier.align(Alignment.BottomStart).padding(8.dp)
                    .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(8.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(VideoIcon.create(), contentDescription = null, tint = Color.White, modifier = Modifier.size(14.dp))
                Text(" " + mensaje.archivoDuracion.formatDuration(), color = Color.White, style = MaterialTheme.typography.labelSmall)
            }
            renderUploadIndicator(mensaje)
        }
    }

    @Composable
    fun renderLinkPreview(preview: JsonObject) {
        val titulo = getMetadataString(preview, "titulo")
        val descripcion = getMetadataString(preview, "descripcion")
        // A site name alone is not enough to show a preview card.
        if (titulo == null && descripcion == null) return
        Row(
            modifier = Modifier.padding(bottom = 6.dp).widthIn(min = 220.dp).clip(RoundedCornerShape(10.dp))
                .background(AppColors.palette().surface.copy(alpha = 0.3f)),
        ) {
            Box(Modifier.width(4.dp).heightIn(min = 52.dp).background(AppColors.palette().accent))
            Column(Modifier.padding(8.dp)) {
                getMetadataString(preview, "sitio")?.let {
                    Text(
                        it.uppercase(Locale.ROOT),
                        color = AppColors.palette().accent,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                titulo?.let { Text(it, fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis, maxLines = 2) }
                descripcion?.let {
                    Text(
                        it,
                        color = AppColors.palette().textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }

    /**
     * Metadata that is not a JSON object is treated as absent.
     */
    fun getMetadata(mensaje: Mensaje): JsonObject? = mensaje.metadatos as? JsonObject
    fun getMetadataObject(mensaje: Mensaje, key: String): JsonObject? =
        runCatching { getMetadata(mensaje)?.get(key) as? JsonObject }.getOrNull()

    fun getAspectRatio(mensaje: Mensaje): Float {
        val metadata = getMetadata(mensaje)
        val width = runCatching { metadata?.get("ancho")?.asFloat }.getOrNull() ?: 0f
        val height = runCatching { metadata?.get("alto")?.asFloat }.getOrNull() ?: 0f
        // Missing, non-numeric or non-positive sizes fall back to a square frame; otherwise the
        // ratio is clamped, so 1920x1080 gives 1.78 and 1080x1920 gives 0.5625, raised to 0.6.
        return if (width > 0 && height > 0) (width / height).coerceIn(0.6f, 1.8f) else 1f
    }

    fun formatFileSize(bytes: Long): String = when {
        // 1_572_864 bytes gives "1.5 MB"; String.format uses the default locale, so the decimal
        // separator may be a comma.
        bytes >= 1_048_576 -> String.format("%.1f MB", bytes / 1_048_576.0)
        // Integer division truncates, so 1536 bytes shows as "1 KB".
        bytes >= 1024 -> "${bytes / 1024} KB"
        else -> "$bytes B"
    }

    fun getMetadataString(json: JsonObject?, key: String): String? =
        runCatching { json?.get(key).takeIf { it !is JsonNull }?.asString }.getOrNull()
}
