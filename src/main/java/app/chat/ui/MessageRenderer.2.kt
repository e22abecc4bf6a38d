package app.chat.ui

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.galbelia.app.datos.Mensaje
import kotlinx.coroutines.launch
import media.imageLoader
import media.mediaUrl
import theme.LocalOwnBubbleColor
import theme.currentPalette
import kotlin.math.roundToInt

/**
 * Group 1 matches an http or https link up to whitespace, '<', '>' or '"'; group 2 matches '@'
 * followed by 2 to 40 letters, digits, '_' or '.'.
 */
val linkPattern = Regex("(https?://[^\\s<>\"]+)|(@[\\p{L}0-9_.]{2,40})")

@Composable
fun renderMessageBubble(
    mensaje: Mensaje,
    mensajeRespondido: Mensaje?,
    esGrupo: Boolean,
    mostrarAvatar: Boolean,
    isFocused: Boolean,
    actions: MessageActions
) {
    // System and call messages return early, without swipe-to-reply, bubble or reactions.
    if (mensaje.tipo == "sistema" || mensaje.tipo == "llamada") {
        if (mensaje.tipo == "sistema" && getMetadataObject(mensaje, "cuaderno") != null) {
            showStatusReply(mensaje, actions)
        } else {
            renderMessageBody(mensaje)
        }
        return
    }

    val mio = mensaje.esMio == true
    val view = LocalView.current
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // Keyed on uuid so a row reused for another message starts undragged.
    val offsetX = remember(mensaje.uuid) { Animatable(0f) }
    val maxDrag = with(density) { 72.dp.toPx() }

    // Stickers and short emoji-only texts are drawn large without a bubble
    val esSoloEmoji = mensaje.eliminado != true && (mensaje.tipo == "sticker" ||
        (mensaje.tipo == "texto" && isEmojiOnly(mensaje.contenido, mensajeRespondido))
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (isFocused) currentPalette().accent.copy(alpha = 0.12f) else Color.Transparent,
                RectangleShape
            )
            .padding(top = if (mostrarAvatar) 6.dp else 1.dp)
            // Swipe right to reply
            .pointerInput(mensaje.uuid) {
                detectHorizontalDragGestures(
                    onDragEnd = {
                        if (offsetX.value >= maxDrag) {
                            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                            actions.onReply(mensaje)
                        }
                        scope.launch { offsetX.animateTo(0f) }
                    },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        scope.launch {
                            // Clamping to 0 ignores leftward drags. snapTo is a suspend call,
                            // hence the launch.
                            offsetX.snapTo((offsetX.value + dragAmount).coerceIn(0f, maxDrag))
                        }
                    }
                )
            },
        contentAlignment = if (mio) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        // The 4px threshold keeps jitter from flashing the icon. Alpha grows with the drag, e.g.
        // 36dp of 72dp gives 0.5.
        if (offsetX.value > 4f) {
            Icon(
                Icons.AutoMirrored.Filled.Reply,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 12.dp)
                    .size(24.dp),
                tint = currentPalette().accent.copy(alpha = (offsetX.value / maxDrag).coerceIn(0f, 1f))
            )
        }

        Column(
            modifier = Modifier
                .offset { IntOffset(offsetX.value.roundToInt(), 0) }
                .padding(horizontal = 8.dp),
            horizontalAlignment = if (mio) Alignment.End else Alignment.Start
        ) {
            // The corner next to the sender gets a small tail on the first message of a group
            val bubbleShape = RoundedCornerShape(
                topStart = 18.dp,
                topEnd = 18.dp,
                bottomEnd = if (mio && mostrarAvatar) 6.dp else 18.dp,
                bottomStart = if (!mio && mostrarAvatar) 6.dp else 18.dp
            )
            // Shared by the emoji-only and bubble layouts so both react to the same gestures.
            val clickModifier = Modifier.combinedClickable(
                onLongClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    actions.onLongClick(mensaje)
                },
                onDoubleClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                    actions.onDoubleClick(mensaje)
                },
                onClick = { actions.onClick(mensaje) }
            )

            if (esSoloEmoji) {
                Column(
                    modifier = clickModifier.padding(4.dp),
                    horizontalAlignment = if (mio) Alignment.End else Alignment.Start
                ) {
                    // The sender name shows only in groups, on others' messages that start a run.
                    if (esGrupo && !mio && mostrarAvatar) {
                        renderSenderName(mensaje)
                    }
                    // Renders thumbnail sticker or generic emojis
                    if (mensaje.tipo == "sticker") {
                        renderSticker(mensaje)
                    } else {
                        Text(
                            text = mensaje.contenido ?: "",
                            fontSize = 46.sp,
                            lineHeight = 52.sp
                        )
                    }
                    // Footer / Dates / Read status
                    renderMessageFooter(mensaje, mio, false, actions)
                }
            } else {
                val bubbleColor = if (mio) {
                    // A locally provided own-bubble colour overrides the palette; null falls back
                    // to it.
                    LocalOwnBubbleColor.current ?: currentPalette().ownBubble
                } else {
                    currentPalette().otherBubble
                }
                Surface(
                    modifier = Modifier.widthIn(max = 310.dp).then(clickModifier),
                    shape = bubbleShape,
                    color = bubbleColor,
                    shadowElevation = if (currentPalette().flatBubbles) 0.dp else 0.5.dp,
                    border = if (!mio && currentPalette().borderedBubbles) {
                        BorderStroke(1.dp, currentPalette().border.copy(alpha = 0.7f))
                    } else {
                        null
                    }
                ) {
                    showMessageBody(
                        mensaje = mensaje,
                        esGrupo = esGrupo,
                        mio = mio,
                        mostrarAvatar = mostrarAvatar,
                        mensajeRespondido = mensajeRespondido,
                        actions = actions
                    )
                }
            }

            // Reactions
            showReactions(mensaje, mio) { actions.onReactionsClick(mensaje) }
        }
    }
}

/**
 * Emoji-only texts are at most 24 UTF-16 chars and 1 to 3 visible grapheme clusters. Null, blank
 * or longer content returns false.
 */
private fun isEmojiOnly(contenido: String?, mensajeRespondido: Mensaje?): Boolean {
    if (contenido == null) return false
    val trimmed = contenido.trim()
    if (trimmed.isEmpty() || trimmed.length > 24) return false

    for (ch in trimmed) {
        // Any letter or digit below code 8192 (0x2000) disqualifies the text, so "ok" or "1" are
        // never shown large.
        if (Character.isLetterOrDigit(ch) && ch.code < 8192) return false
    }

    // \X counts extended grapheme clusters, so a flag or a joined emoji sequence counts once;
    // whitespace clusters are skipped, so "😀 😀" counts 2.
    val grapheme = Regex("\\X").findAll(trimmed).count { !it.value.isBlank() }
    // A message that replies to another is never shown large, so its quote preview still appears
    // in a bubble.
    return grapheme in 1..3 && mensajeRespondido == null
}

@Composable
fun renderReplyPreview(
    mensajeResp: Mensaje?,
    urlMiniatura: String?,
    actions: MessageActions
) {
    // Quoted message preview with an accent bar
    Row(
        modifier = Modifier
            .padding(bottom = 4.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(currentPalette().quoteBackground.copy(alpha = 0.3f), RectangleShape)
            .clickable(enabled = urlMiniatura != null) {
                if (urlMiniatura != null) actions.onQuoteClick(urlMiniatura)
            }
            .padding(end = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .width(4.dp)
                .height(44.dp)
                .background(currentPalette().accent, RectangleShape)
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 5.dp)
                .weight(1f)
        ) {
            // "Mensaje" stands in when the quoted message isn't available, "Tú" marks one's own,
            // otherwise the sender name or an empty string.
            val replyLabel = if (mensajeResp == null) "Mensaje" else if (mensajeResp.esMio == true) "Tú" else mensajeResp.remitenteNombre ?: ""
            Text(
                text = replyLabel,
                color = currentPalette().accent,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium
            )
            // Without the quoted message, the text asks the user to tap to find it.
            val previewText = if (mensajeResp != null) buildPreview(mensajeResp) else "Toque para buscarlo"
            Text(
                text = previewText,
                color = currentPalette().secondaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall
            )
        }

        val archivoUuid = mensajeResp?.archivoUuid
        // A thumbnail is shown only for image messages that have a file uuid.
        if (mensajeResp?.tipo == "imagen" && archivoUuid != null) {
            AsyncImage(
                model = mediaUrl(archivoUuid),
                contentDescription = null,
                imageLoader = imageLoader(),
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(6.dp)),
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
private fun showMessageBody(
    mensaje: Mensaje,
    esGrupo: Boolean,
    mio: Boolean,
    mostrarAvatar: Boolean,
    mensajeRespondido: Mensaje?,
    actions: MessageActions
) {
    Column(Modifier.padding(horizontal = 10.dp, vertical = 6.dp)) {
        if (esGrupo && !mio && mostrarAvatar) {
            renderSenderName(mensaje)
        }
        if (mensajeRespondido != null) {
            // The quoted message's uuid is what onQuoteClick receives; a null uuid leaves the
            // preview untappable.
            renderReplyPreview(mensajeRespondido, mensajeRespondido.uuid, actions)
        }
        Text(text = mensaje.contenido ?: "")
        renderMessageFooter(mensaje, mio, true, actions)
    }
}
