package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.MediaLoader
import app.ui3.PaletteHolder
import coil3.compose.AsyncImage
import com.galbelia.app.datos.Mensaje

object MessageRenderer {

    /**
     * Group 1 takes an http or https URL up to whitespace, <, > or a double quote; group 2 takes
     * an @ followed by 2 to 40 letters (any script), digits, underscores or dots.
     */
    val linkPattern = Regex("(https?://[^\\s<>\"]+)|(@[\\p{L}0-9_.]{2,40})")

    @Composable
    fun showReactions(
        mensaje: Mensaje,
        isMe: Boolean,
        onToggleReaction: () -> Unit
    ) {
        // A null or empty reaction list returns before anything is drawn, so no empty pill
        // appears.
        val reacciones = (mensaje.reacciones ?: emptyList()).ifEmpty { return }
        // Count each reaction; at most four groups are shown
        val grouped = reacciones.groupingBy { it }.eachCount().toList()
            .sortedByDescending { it.second }

        // The clip to CircleShape already rounds the fill, so the background can use
        // RectangleShape. Clickable comes before the inner padding, so the padding is part of the
        // tap area.
        Row(
            modifier = Modifier
                .offset(y = -4.dp)
                .padding(horizontal = 8.dp)
                .clip(CircleShape)
                .background(PaletteHolder.palette().surface, RectangleShape)
                .border(1.5.dp, PaletteHolder.palette().border, CircleShape)
                .clickable { onToggleReaction() }
                .padding(horizontal = 7.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Because the list is sorted by count, take(4) keeps the four most used. For example,
            // 👍,👍,❤ shows "👍 2" then "❤". The current user's own reaction is drawn in the primary
            // colour.
            grouped.take(4).forEach { (emoji, count) ->
                Text(
                    text = emoji,
                    fontSize = 14.sp,
                    color = if (emoji == mensaje.miReaccion) PaletteHolder.palette().primary else PaletteHolder.palette().text
                )
                // A count shows only above one. Its trailing space separates it from the next
                // emoji.
                if (count > 1) {
                    Text("$count ", style = MaterialTheme.typography.labelSmall, color = PaletteHolder.palette().textSecondary)
                }
            }
        }
    }

    // ─────────────────────────────────────────────────────────
    // STATUS REPLY: banner minimalista
    // ─────────────────────────────────────────────────────────

    @Composable
    fun showStatusReply(replyMetadata: xc.k_2, isMe: Boolean) {
        Row(
            modifier = Modifier
                .padding(bottom = 4.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(PaletteHolder.palette().border.copy(alpha = 0.3f), RectangleShape)
                .padding(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Barra vertical
            Box(
                modifier = Modifier
                    .width(3.dp)
                    .height(34.dp)
                    .background(PaletteHolder.palette().accent, RoundedCornerShape(2.dp))
            )

            Spacer(Modifier.width(8.dp))

            // Texto central
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = if (isMe) "Respondiste a un estado" else "Respondio a tu estado",
                    style = MaterialTheme.typography.labelSmall,
                    color = PaletteHolder.palette().accent,
                    fontWeight = n4.k_2.T
                )

                // With no "texto", any "tipo" other than "video" (including none) is labelled as a
                // photo.
                Text(
                    text = getMetadataString(replyMetadata, "texto")
                        ?: if (getMetadataString(replyMetadata, "tipo") == "video") "🎥 Video" else "📷 Foto",
                    style = MaterialTheme.typography.bodySmall,
                    color = PaletteHolder.palette().textSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // ─────────────────────────────
            // THUMBNAIL DERECHA (si aplica)
            // ─────────────────────────────
            getMetadataString(replyMetadata, "archivo_uuid")?.let { uuid ->
                Spacer(Modifier.width(8.dp))

                // The Spacer sits inside the same let, so a reply without "archivo_uuid" leaves no
                // gap on the right.
                AsyncImage(
                    model = MediaLoader.modelForFile(uuid),
                    contentDescription = null,
                    imageLoader = MediaLoader.imageLoader(),
                    modifier = Modifier
                        .size(38.dp)
                        .clip(RoundedCornerShape(6.dp)),
                    contentScale = x3.i_2.a
                )
            }
        }
    }
}
