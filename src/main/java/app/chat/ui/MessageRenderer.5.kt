package app.chat.ui

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Ballot
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Gif
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chat.data.AppSettings
import app.chat.data.MediaStorage
import app.chat.theme.themeColors
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.galbelia.app.datos.Mensaje
import java.io.File
import org.json.JSONObject

// Matches links (http/https) and @mentions inside message text
val linkOrMentionRegex = Regex("(https?://[^\\s<>\"]+)|(@[\\p{L}0-9_.]{2,40})")

/**
 * Renders a poll stored as JSON in the message content. Each entry in votos is the index of a
 * chosen option, so one voter with several choices adds several entries.
 */
@Composable
fun PollMessage(
    mensaje: Mensaje,
    actions: PollActions
) {
    val contenido = mensaje.contenido ?: ""
    // Parse once per content
    val json = remember(mensaje.contenido) { try { JSONObject(contenido) } catch(e: Throwable) { null } }
    val pregunta = json?.optString("pregunta") ?: "Encuesta"
    val opciones = remember(json) {
        val arr = json?.optJSONArray("opciones")
        if (arr != null) List(arr.length()) { i -> arr.optString(i) } else emptyList()
    }
    
    val metadata = getMetadataObject(mensaje, "encuesta")
    // A missing or unreadable "multiple" flag counts as single choice.
    val multiple = try { metadata?.get("multiple")?.asBoolean == true } catch(e: Throwable) { false }
    
    val votos = mensaje.votos ?: emptyList()
    val misVotos = mensaje.misVotos ?: emptyList()
    val votantes = mensaje.votantes ?: 0

    val view = LocalView.current
    val colors = themeColors()

    Column(modifier = Modifier.widthIn(min = 240.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Ballot, null, tint = colors.accent, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(6.dp))
            Text(
                text = if (multiple) "Encuesta · varias respuestas" else "Encuesta",
                color = colors.textSecondary,
                style = MaterialTheme.typography.labelSmall
            )
        }
        Text(
            text = pregunta,
            modifier = Modifier.padding(vertical = 6.dp),
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleSmall
        )
        
        opciones.forEachIndexed { i, opcion ->
            val votosOpcion = votos.count { it == i }
            // The bar is a share of voters, not of votes. With 4 voters and 3 votes for this
            // option it shows 0.75, so in multiple-choice polls the bars can add up to more than
            // 1. Zero voters gives 0 instead of dividing by zero.
            val fraction = if (votantes > 0) votosOpcion.toFloat() / votantes.toFloat() else 0f
            val checked = misVotos.contains(i)

            Column(modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .clickable(enabled = mensaje.localId == null) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // Multiple choice toggles the option; single choice replaces the selection
                    val seleccion = if (multiple) {
                        if (checked) misVotos - i else misVotos + i
                    } else {
                        if (checked) emptyList() else listOf(i)
                    }
                    // Passes the whole new selection, not a single change. In single choice,
                    // tapping the already-checked option sends an empty list.
                    actions.onVote(mensaje, seleccion)
                }
                .padding(vertical = 6.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        if (checked) Icons.Default.CheckCircle else Icons.Default.RadioButtonUnchecked,
                        null,
                        tint = if (checked) colors.accent else colors.textHint,
                        modifier = Modifier.size(20.dp)
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(text = opcion, modifier = Modifier.weight(1f))
                    Text(
                        text = votosOpcion.toString(),
                        color = colors.textSecondary,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                LinearProgressIndicator(
                    progress = { fraction },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 28.dp, top = 4.dp)
                        .height(5.dp)
                        .clip(CircleShape),
                    color = colors.accent,
                    trackColor = colors.textPrimary.copy(alpha = 0.3f)
                )
            }
        }
        
        val texto = if (votantes == 1) "1 voto · Ver votos" else "$votantes votos · Ver votos"
        Text(
            text = texto,
            modifier = Modifier
                .padding(top = 4.dp)
                .clickable { actions.onShowVotes(mensaje) }
                .padding(vertical = 4.dp),
            color = colors.accent,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

@Composable
fun MediaMessage(mensaje: Mensaje) {
    val context = LocalContext.current
    val archivoUuid = mensaje.archivoUuid
    val localArchivo = mensaje.localArchivo
    
    // Si tenemos una ruta local (subida), usarla directamente como File
    val artifact: Any? = if (localArchivo != null) File(localArchivo) else archivoUuid?.let { MediaStorage.fileFor(it) }

    // Own or locally stored media always loads; otherwise it depends on the auto-download setting
    var isUnlocked by remember(mensaje.uuid) { 
        mutableStateOf(
            !(mensaje.esMio != true && mensaje.localArchivo == null && 
              !AppSettings.isAutoDownloadEnabled(context))
        ) 
    }
    
    var showDownloadSheet by remember(mensaje.uuid) { mutableStateOf(false) }

    val isGif = getMetadata(mensaje)?.has("gif") == true

    val aspectRatio = getAspectRatio(mensaje)
    val colors = themeColors()

    Box(
        modifier = Modifier
            .widthIn(180.dp, 300.dp)
            .aspectRatio(aspectRatio)
            .clip(RoundedCornerShape(15.dp))
            .background(colors.surfaceVariant),
        contentAlignment = Alignment.Center
    ) {
        val request = ImageRequest.Builder(context)
            .data(artifact)
            .crossfade(true)
            .networkCachePolicy(if (isUnlocked) CachePolicy.ENABLED else CachePolicy.DISABLED)
            .build()
        AsyncImage(
            model = request,
            contentDescription = "Foto",
            imageLoader = MediaStorage.imageLoader(),
            modifier = Modifier.fillMaxSize(),
            onState = { state ->
                // Without network access the load fails; offer the manual download instead
                if (state is AsyncImagePainter.State.Error && !isUnlocked) {
                    showDownloadSheet = true
                }
            },
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        // Unlocking rebuilds the request with network enabled and hides the button.
        if (showDownloadSheet && !isUnlocked) {
            renderDownloadButton(mensaje) {
                isUnlocked = true
                showDownloadSheet = false
            }
        }

        if (isGif) {
            Icon(
                Icons.Filled.Gif,
                "GIF",
                tint = Color.White,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(6.dp)
                    .background(Color.Black.copy(alpha = 0.4f), RoundedCornerShape(6.dp))
            )
        }

        // Drawn last so it sits on top of the image and the badge.
        renderUploadIndicator(mensaje)
    }
}
