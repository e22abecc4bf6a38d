/*
 * Renders chat messages with Jetpack Compose, from one-line previews of quoted messages to full
 * bubbles with swipe-to-reply, per-type bodies, reactions and a delivery footer. Control enters at
 * renderMessageBubble. It sends system and call messages to a centered pill or a status banner,
 * and everything else through the private showMessageBody into MessageRenderer.showMessageBody.
 * There the tipo string picks the media, file, voice, video, location, contact, poll, payment or
 * key renderer, and link previews, linked text, number lookups and scam warnings are added after
 * it. Message metadata is a Gson JsonObject read through the getMetadata helpers, which turn
 * missing keys, JSON nulls, wrong types and conversion errors into null instead of throwing.
 * Functions that take an explicit composer and changed bitmask bracket their content with composer
 * calls and, before returning, set on the scope from composer.u() a lambda that calls them again.
 */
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
import app.ledger.ui.formatearPesos as formatearMoneda
import app.chat.ui.MessagePalette as PaletteHolder
import app.ui3.formatAmount as formatearMonto
import com.galbelia.app.datos.Mensaje
import org.json.JSONObject
import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import app.chat.AppState.imageLoader
import app.chat.AppState.mediaUrl
import app.ui.LocalChatAccent as LocalOwnBubbleColor
import theme.currentPalette
import kotlin.math.roundToInt
import app.ui3.AppTheme.LocalAppTypography
import app.ui3.ItemComposables
import app.util.accountContextPattern
import app.chat.AppHelpers.Companion.adjustContrastLegacy
import app.util.directNumberPattern
import app.support2.ChatStore.normalizeText
import app.util.numberPattern
import app.util.triggerPattern
import app.util.warningPatterns
import app.sticker.ba_2
import app.sticker.ha_2
import app.sticker.ia_2
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.Text as FormText
import androidx.compose.material3.Icon
import app.ui3.AppTheme.LocalAppTypography
import app.support2.AppIcons
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.filled.Ballot
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Gif
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.chat.data.AppSettings
import app.chat.data.MediaStorage
import app.ui3.appColors as themeColors
import coil.compose.AsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import java.io.File
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import app.ui3.formatTime
import app.chat.ArchivosState
import androidx.compose.foundation.border
import app.media.MediaLoader
import coil.compose.AsyncImage
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import java.lang.ref.WeakReference
import app.support2.ea_2
import org.xmlpull.v1.XmlPullParserException
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.graphics.Brush
import androidx.core.net.toUri
import app.chat.AppState
import app.sticker.AppTheme
import androidx.compose.foundation.layout.heightIn
import app.ui3.PaletteColors as AppColors
import app.common.formatDuration
import app.chat.data.AppSettings as MediaPreferences
import app.icons.PlayIcons
import app.support2.VideoIcon
import coil.request.videoFrameMillis
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.util.Locale
import app.chat.ui.MessageRenderer.getMetadata
import app.chat.ui.MessageRenderer.getMetadataObject
import app.chat.ui.MessageRenderer.getMetadataString
import app.chat.ui.MessageRenderer.getAspectRatio
import app.chat.ui.MessageRenderer.formatFileSize
import app.chat.ui.MessageRenderer.showReactions
import app.chat.ui.MessageRenderer.showStatusReply
import app.chat.ui.MessageRenderer.renderSticker
import app.chat.ui.Sticker as StickerItem
import app.chat.ui.StickerCatalog.findStickerById
import androidx.compose.runtime.currentComposer
import app.ui2.n
import app.ui2.o

// Un link cualquiera o una mención @xxx.
val LINK_PATTERN =
    Regex("(https?://[^\\s<>\"]+)|(@[\\p{L}0-9_.]{2,40})")

/**
 * Builds the one-line text that renderReplyPreview shows for a quoted message. Each tipo gets a
 * fixed emoji label, sometimes followed by the caption, file name, contact name, poll question or
 * amount, and unknown types fall back to the raw contenido or an empty string.
 */
fun buildPreview(mensaje: Mensaje): String {
    // A deleted message previews the same way whatever its type, so this check must stay ahead of
    // the type switch.
    if (mensaje.eliminado == true) return "Mensaje eliminado"
    return when (mensaje.tipo) {
        "imagen" -> {
            // Any metadata object with a gif key counts as a GIF, whatever the key's value; null
            // metadata or metadata that is not a JSON object counts as a plain photo.
            val gif =
                getMetadata(mensaje)?.has("gif") == true
            // The else branch takes the whole concatenation, so only photos get the caption. A GIF
            // captioned "jaja" previews as just "GIF", while a photo with the same caption
            // previews as "📷 Foto · jaja".
            if (gif) "GIF" else "📷 Foto" + (if (mensaje.contenido != null) " · ${mensaje.contenido}" else "")
        }

        "video" -> "🎥 Video" + (if (mensaje.contenido != null) " · ${mensaje.contenido}" else "")
        "audio" -> {
            // A voice note is told apart from a music file only by the presence of the nota_voz
            // key in metadata, not by its value.
            val voz = getMetadata(mensaje)?.has("nota_voz") == true
            if (voz) "🎤 Nota de voz" else "🎵 Audio"
        }

        "documento" -> "📄 ${mensaje.archivoNombre ?: "Documento"}"
        "ubicacion" -> "📍 Ubicacion"
        "contacto" -> "👤 ${getMetadataString(getMetadataObject(mensaje, "contacto"), "nombre") ?: "Contacto"}"
        "sticker" -> "Sticker"
        "encuesta" -> {
            // A null contenido becomes "", which JSONObject rejects, so runCatching yields null
            // and the label falls back to "Encuesta". Malformed JSON takes the same path.
            val pregunta = runCatching {
                // La encuesta viaja como JSON en el contenido.
                JSONObject(mensaje.contenido ?: "").optString("pregunta")
            }.getOrNull()
            "📊 ${pregunta ?: "Encuesta"}"
        }

        "tarjeta_financiera" -> "💸 Pago"
        "llave_breb" -> {
            // The amount from PaymentDetails becomes part of the label only if it parses as a
            // BigDecimal greater than zero. "0", "-5", "abc" or a missing amount all leave the
            // bare key label.
            val monto = PaymentDetails(mensaje).monto
                ?.toBigDecimalOrNull()
                ?.takeIf { it.signum() > 0 }
            // toPlainString keeps a value such as 2.5E+4 from reaching the formatter in exponent
            // form; it hands over "25000" instead.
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
    // Call messages carry no evento key. Their icon and text come from the llamada branch and
    // estado only.
    val esLlamada = mensaje.tipo == "llamada"
    val metadata = getMetadata(mensaje)
    val evento = getMetadataString(metadata, "evento")
    // Only a call whose estado is "perdida" gets the missed-call icon. The temporales event and
    // the two payment events get their own icons. Any other event gets no icon, and the spacer
    // after it is skipped too.
    val icono = if (esLlamada) {
        if (getMetadataString(metadata, "estado") == "perdida") Icons.Filled.CallMissed else Icons.Filled.CallMade
    } else if (evento == "temporales") {
        kb.f7_2.c()
    } else if (evento == "solicitud_pago" || evento == "cuenta_dividida") {
        kb.h_2.a()
    } else {
        null
    }
    // The full-width box centers the pill horizontally, whatever the sender, so event lines never
    // align with one side of the chat.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The pill is a rounded row on the palette surface color at 85% alpha, so it stays
        // readable over a chat wallpaper.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(PaletteHolder.palette().surface.copy(alpha = 0.85f))
                .padding(horizontal = 12.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spacer belongs to the icon, so icon-less events start their text at the pill's
            // padding.
            if (icono != null) {
                Icon(
                    imageVector = icono,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = PaletteHolder.palette().onSurface
                )
                Spacer(Modifier.width(6.dp))
            }
            // Calls always read "Llamada", missed or not; only the icon chosen above marks a
            // missed call.
            val texto = if (esLlamada) {
                "Llamada"
            } else if (evento == "solicitud_pago") {
                // formatearMonto receives the raw monto and activo metadata strings, and either
                // may be null when the key is missing or holds a JSON null.
                val monto = formatearMonto(
                    getMetadataString(metadata, "monto"),
                    getMetadataString(metadata, "activo")
                )
                // A non-blank contenido becomes a trailing note. With contenido "Almuerzo" the
                // line reads "Solicitud de pago: <amount> · Almuerzo"; a blank or null contenido
                // adds nothing.
                val nota = mensaje.contenido?.takeIf { it.isNotBlank() }?.let { " · $it" }.orEmpty()
                "Solicitud de pago: $monto$nota"
            } else if (evento == "cuenta_dividida") {
                // A split bill uses the total key, not monto. Its contenido, or "Cuenta dividida"
                // when null, is the title before the formatted total.
                val total = formatearMonto(
                    getMetadataString(metadata, "total"),
                    getMetadataString(metadata, "activo")
                )
                "${mensaje.contenido ?: "Cuenta dividida"} · $total"
            } else {
                // Any other event, including temporales, shows its contenido as is, or nothing
                // when it is null.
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

/**
 * Draws the dark tap-to-download pill that MediaMessage overlays on a blocked image. The whole row
 * is clickable, so tapping the label works as well as tapping the icon.
 */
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
        // White on the 55% black background keeps the pill readable over any image or placeholder.
        Icon(
            imageVector = kb.ta_2.b(),
            contentDescription = "Descargar",
            modifier = Modifier.size(18.dp),
            tint = Color.White
        )
        // A known size replaces the word: archivoTamano 2_500_000 becomes "2.4 MB" through
        // formatFileSize. A null size shows "Descargar". The leading space separates the text from
        // the icon.
        Text(
            text = " " + (mensaje.archivoTamano?.toLong()
                ?.let { formatFileSize(it) } ?: "Descargar"),
            color = Color.White,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

val linkPattern = Regex("(https?://[^\\s<>\"]+)|(@[\\p{L}0-9_.]{2,40})")

/**
 * Entry point for one chat row. It picks an event pill, a status banner, a big emoji or sticker,
 * or a full bubble, and adds a right-swipe reply gesture, a focus highlight and the reactions
 * strip under the content.
 */
@Composable
fun renderMessageBubble(
    mensaje: Mensaje,
    mensajeRespondido: Mensaje?,
    esGrupo: Boolean,
    mostrarAvatar: Boolean,
    isFocused: Boolean,
    actions: MessageActions
) {
    // System and call messages return right after their pill or banner. They get no swipe gesture,
    // no bubble and no reactions.
    if (mensaje.tipo == "sistema" || mensaje.tipo == "llamada") {
        // A system message carrying a cuaderno object is a reply to a status and renders as the
        // banner. Any other system message falls through to the event pill.
        if (mensaje.tipo == "sistema" && getMetadataObject(mensaje, "cuaderno") != null) {
            showStatusReply(xc.k_2.of(getMetadataObject(mensaje, "cuaderno")), mensaje.esMio == true)
        } else {
            renderEventPill(mensaje)
        }
        return
    }

    // A null esMio is treated as someone else's message, which decides alignment, bubble color and
    // the sender name.
    val mio = mensaje.esMio == true
    val view = LocalView.current
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // The Animatable is keyed on uuid, so when a lazy list reuses this slot for another message
    // the swipe offset starts again at zero.
    val offsetX = remember(mensaje.uuid) { Animatable(0f) }
    // The swipe distance is 72dp in pixels; at a density of 3 that is 216px, both the clamp limit
    // and the threshold for replying.
    val maxDrag = with(density) { 72.dp.toPx() }

    // Stickers and short emoji-only texts are drawn large without a bubble
    val esSoloEmoji = mensaje.eliminado != true && (mensaje.tipo == "sticker" ||
        (mensaje.tipo == "texto" && isEmojiOnly(mensaje.contenido, mensajeRespondido))
    )

    // While the message is focused, the whole row gets a 12% accent tint, for example after
    // jumping to a quoted message.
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
                // The key on uuid restarts the detector when the row shows a different message, so
                // its lambdas never act on a stale message.
                detectHorizontalDragGestures(
                    onDragEnd = {
                        if (offsetX.value >= maxDrag) {
                            // offsetX is clamped to maxDrag during the drag, so this test passes
                            // only after a full 72dp pull. A shorter drag only springs back,
                            // because the animation to zero runs in both cases.
                            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                            actions.onReply(mensaje)
                        }
                        scope.launch { offsetX.animateTo(0f) }
                    },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        scope.launch {
                            // coerceIn keeps the offset between zero and maxDrag. A leftward drag
                            // stops at zero, so only a rightward swipe moves the bubble. snapTo
                            // must run in a coroutine, hence scope.launch.
                            offsetX.snapTo((offsetX.value + dragAmount).coerceIn(0f, maxDrag))
                        }
                    }
                )
            },
        contentAlignment = if (mio) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        // The reply icon appears after 4px of movement and fades in with the drag: at 108px of a
        // 216px maxDrag its alpha is 0.5.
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

        // Only this column moves with the offset. The reply icon is drawn in the outer box, so it
        // stays put while the bubble slides over it.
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
            // One modifier carries all three gestures. Because onDoubleClick is set,
            // combinedClickable has to wait to tell a single tap from a double tap before it calls
            // onClick.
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

            // Big emoji and stickers skip the Surface, so they get no bubble color, shadow or
            // border. The 4dp padding only keeps them off the row edges.
            if (esSoloEmoji) {
                Column(
                    modifier = clickModifier.padding(4.dp),
                    horizontalAlignment = if (mio) Alignment.End else Alignment.Start
                ) {
                    // The sender's name shows only in groups, only for other people's messages,
                    // and only on the first message of a run, where mostrarAvatar is true.
                    if (esGrupo && !mio && mostrarAvatar) {
                        SenderName(mensaje)
                    }
                    // Renders thumbnail sticker or generic emojis
                    if (mensaje.tipo == "sticker") {
                        // Stickers go through renderSticker. Emoji-only text is drawn at 46sp as
                        // plain text.
                        renderSticker(mensaje)
                    } else {
                        Text(
                            text = mensaje.contenido ?: "",
                            fontSize = 46.sp,
                            lineHeight = 52.sp
                        )
                    }
                    // Footer / Dates / Read status
                    MessageFooter(mensaje, mio, false, actions.chatActions)
                }
            } else {
                // A LocalOwnBubbleColor value overrides the palette for own bubbles only. Other
                // people's bubbles always use otherBubble.
                val bubbleColor = if (mio) {
                    LocalOwnBubbleColor.current ?: currentPalette().ownBubble
                } else {
                    currentPalette().otherBubble
                }
                // The bubble is capped at 310dp. Its shadow disappears with flatBubbles, and the
                // border is drawn only on other people's bubbles when borderedBubbles is set.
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
                    // Within a bubble, the body covers sender name, quote, typed content and
                    // footer.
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
 * Decides whether a text message is shown as big emoji. "👍👍" passes: it has 4 UTF-16 chars, no
 * letters and 2 graphemes. "ok👍" fails at 'o'. Any message that quotes another also fails.
 */
private fun isEmojiOnly(contenido: String?, mensajeRespondido: Mensaje?): Boolean {
    if (contenido == null) return false
    val trimmed = contenido.trim()
    // The limit counts UTF-16 chars, not emoji. Many emoji take two or more chars each, so a run
    // can fail this test before the grapheme count is reached.
    if (trimmed.isEmpty() || trimmed.length > 24) return false

    for (ch in trimmed) {
        // Letters and digits with a code below 8192 disqualify the text, which also rules out "1"
        // or "a" next to an emoji. Characters from 8192 upward that Java classes as letters or
        // digits are let through.
        if (Character.isLetterOrDigit(ch) && ch.code < 8192) return false
    }

    // \X splits the text into grapheme clusters, so a flag or a skin-toned emoji counts once.
    // Blank clusters are dropped: "😀 😀" counts 2, and "😀😀😀😀" counts 4 and fails.
    val grapheme = Regex("\\X").findAll(trimmed).count { !it.value.isBlank() }
    // A reply never shows as big emoji, so the quote above it keeps its bubble.
    return grapheme in 1..3 && mensajeRespondido == null
}

/**
 * Draws the quote block at the top of a bubble: an accent bar, who wrote the quoted message, a
 * two-line preview and an optional image thumbnail. When the quoted message is null, it offers to
 * look the message up instead.
 */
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
                // The row is clickable only when urlMiniatura is non-null. onQuoteClick then
                // receives that string; in this file it is always the quoted message's uuid.
                if (urlMiniatura != null) actions.onQuoteClick(urlMiniatura)
            }
            .padding(end = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 4dp by 44dp accent bar sets the block's height for a typical two-line preview.
        Box(
            Modifier
                .width(4.dp)
                .height(44.dp)
                .background(currentPalette().accent, RectangleShape)
        )
        // weight(1f) lets the text column take only the space left after the thumbnail, so long
        // previews ellipsize instead of pushing the image out.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 5.dp)
                .weight(1f)
        ) {
            // Own quoted messages read "Tú". Others show the sender's name, or an empty label when
            // it is null.
            val replyLabel = if (mensajeResp == null) "Mensaje" else if (mensajeResp.esMio == true) "Tú" else mensajeResp.remitenteNombre ?: ""
            Text(
                text = replyLabel,
                color = currentPalette().accent,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium
            )
            // The preview reuses buildPreview, so quotes read the same as other previews of the
            // same message.
            val previewText = if (mensajeResp != null) buildPreview(mensajeResp) else "Toque para buscarlo"
            Text(
                text = previewText,
                color = currentPalette().secondaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // Only image messages with an archivoUuid get a thumbnail. A freshly sent image known only
        // by its local file shows none.
        val archivoUuid = mensajeResp?.archivoUuid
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

/**
 * Lays out the inside of a bubble in a fixed order: sender name, quote, the typed body with its
 * extras, then the footer.
 */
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
        // Same rule as for big emoji: the name appears only on the first incoming message of a
        // group run.
        if (esGrupo && !mio && mostrarAvatar) {
            SenderName(mensaje)
        }
        if (mensajeRespondido != null) {
            // The quoted message's uuid is passed as urlMiniatura, so the quote becomes tappable
            // whenever that message has a uuid.
            renderReplyPreview(mensajeRespondido, mensajeRespondido.uuid, actions)
        }
        // The body by type (text, media, poll, payment, key), with its link preview and warnings.
        MessageRenderer.showMessageBody(mensaje, mio, actions.chatActions, o2.r_2.wrap(currentComposer), 0)
        // sobreMedia is false even for images and videos, so the footer always sits under the
        // media with the plain secondary text color.
        MessageFooter(mensaje, mio, false, actions.chatActions)
    }
}

fun showContactCard(mensaje: Mensaje, actions: ChatActions, composer: o2.r_2, changed: Int) {
    composer.e0(822504400)
    // Bit 4 or 2 comes from composer.h(mensaje). Bit 32 or 16 is added from composer.f(actions)
    // only when the caller left bits 0x30 of changed clear. The test below then either builds the
    // card or calls composer.W().
    val flags = changed or (if (composer.h(mensaje)) 4 else 2)
    val flags2 = if ((changed and 0x30) == 0) flags or (if (composer.f(actions)) 32 else 16) else flags
    if (composer.T(flags2 and 1, (flags2 and 0x13) != 18)) {
        // The card is the contacto metadata object. When it is missing or not an object, card is
        // null and every field read from it is null too.
        val card = getMetadataObject(mensaje, "contacto")
        var name: String? = getMetadataString(card, "nombre")
        // Without a nombre, the avatar and the title both use "Contacto", so the card never shows
        // an empty name.
        if (name == null) {
            name = "Contacto"
        }
        val size = 220f
        val fill = a3.n_2.P
        val column = androidx.compose.foundation.layout.c_2.s(fill, size, 0.0f, 2)
        val rowAlign = s1.i_2.c
        val rowVertical = a3.d_2.b0
        val boxPolicy = s1.q_2.a(rowAlign, rowVertical, composer, 0)
        val hashCode = java.lang.Long.hashCode(composer.T)
        val applier = composer.l()
        val boxModifier = a3.a_2.c(column, composer)
        val nodeInit = z3.j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(nodeInit)
        } else {
            composer.p0()
        }
        val setPolicy = z3.j_2.f
        o2.y_2.D(boxPolicy, setPolicy, composer)
        val setApplier = z3.j_2.e
        o2.y_2.D(applier, setApplier, composer)
        val setHash = z3.j_2.g
        if (composer.S || composer.Q() != hashCode) {
            ga.c_2.s(hashCode, composer, hashCode, setHash)
        }
        val setModifier = z3.j_2.d
        o2.y_2.D(boxModifier, setModifier, composer)
        val centerKey = a3.d_2.Z
        val inner = androidx.compose.foundation.layout.a_2.l(fill, 0.0f, 4f, 1)
        val boxMeasure = s1.c1_2.a(s1.i_2.a, centerKey, composer, 48)
        val hashCode1 = java.lang.Long.hashCode(composer.T)
        val applier1 = composer.l()
        val innerModifier = a3.a_2.c(inner, composer)
        composer.g0()
        if (composer.S) {
            composer.k(nodeInit)
        } else {
            composer.p0()
        }
        o2.y_2.D(boxMeasure, setPolicy, composer)
        o2.y_2.D(applier1, setApplier, composer)
        if (composer.S || composer.Q() != hashCode1) {
            ga.c_2.s(hashCode1, composer, hashCode1, setHash)
        }
        o2.y_2.D(innerModifier, setModifier, composer)
        // ContactAvatar receives null as its first argument and the display name.
        ItemComposables.ContactAvatar(null, name, 44f, false, composer, 390, 8)
        s1.b_2.a(androidx.compose.foundation.layout.c_2.q(fill, 10f), composer)
        val rowPolicy = s1.q_2.a(rowAlign, rowVertical, composer, 0)
        val hashCode2 = java.lang.Long.hashCode(composer.T)
        val applier2 = composer.l()
        val fillModifier = a3.a_2.c(fill, composer)
        composer.g0()
        if (composer.S) {
            composer.k(nodeInit)
        } else {
            composer.p0()
        }
        o2.y_2.D(rowPolicy, setPolicy, composer)
        o2.y_2.D(applier2, setApplier, composer)
        if (composer.S || composer.Q() != hashCode2) {
            ga.c_2.s(hashCode2, composer, hashCode2, setHash)
        }
        o2.y_2.D(fillModifier, setModifier, composer)
        val buttonStyle = n4.k_2.T
        // The contact's name is drawn with buttonStyle, the same weight later used for "Ver
        // perfil".
        ba_2.b(name, null, 0L, 0L, null, buttonStyle, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
        // The torokey handle is optional. When present it is shown with an "@" prefix in the
        // accent color below the name; when absent nothing is added.
        val torokey: String? = getMetadataString(card, "torokey")
        if (torokey != null) {
            composer.c0(1044331145)
            ba_2.b("@".plus(torokey), null, PaletteHolder.colors().accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.j(ia_2.a) as ha_2).n, composer, 0, 0, 65530)
        } else {
            composer.c0(1044331144)
        }
        composer.q(false)
        composer.q(true)
        composer.q(true)
        // A divider in the palette's divider color separates the identity block from the action.
        s1.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(fill, 1.0f), 1f),
        PaletteHolder.colors().divider, h3.h0_2.a), composer, 0)
        val color = PaletteHolder.colors().accent
        val fullWidth = androidx.compose.foundation.layout.c_2.c(fill, 1.0f)
        // The callback is rebuilt when composer.h(card) is true, when bits 0x70 of flags2 equal
        // 32, or when the stored value is the o2.l_2.a marker. Otherwise the object kept from the
        // previous pass is reused.
        val changedFlag = composer.h(card) or ((flags2 and 0x70) == 32)
        var callback: Any? = composer.Q()
        if (changedFlag || callback === o2.l_2.a) {
            // UuidCallback gets the contact card, the actions and 1. renderPayment builds the same
            // class with 0 for its receipt tap.
            callback = UuidCallback(xc.k_2.of(card), actions, 1)
            composer.m0(callback)
        }
        // "Ver perfil" spans the full card width and runs the callback when tapped.
        ba_2.b("Ver perfil", androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.f(fullWidth, false, null, null, callback as jg.a_2, 7), 0.0f, 8f, 1),
        color, 0L, null, buttonStyle, null, 0L, u4.k_2(3), 0L, 0, false, 0, 0, null, composer, 196614, 0, 130520)
        composer.q(true)
    } else {
        // composer.W() is the branch the earlier test chooses instead of building the card.
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // The lambda set on the scope receives the original changed value, not flags2, along with
        // the message and actions.
        scope.d = MessageActionLambda3(mensaje, actions, changed, 2)
    }
}

// Matches links (http/https) and @mentions inside message text
val linkOrMentionRegex = Regex("(https?://[^\\s<>\"]+)|(@[\\p{L}0-9_.]{2,40})")

/**
 * Draws a poll from the JSON in contenido and the vote fields on the message. A tap sends the
 * user's whole new selection through onVote and leaves the shown state to the next Mensaje.
 */
@Composable
fun PollMessage(
    mensaje: Mensaje,
    actions: PollActions
) {
    // A null contenido becomes "", which JSONObject rejects, so the remembered json below is null
    // and the poll shows only its header.
    val contenido = mensaje.contenido ?: ""
    // Parse once per content
    val json = remember(mensaje.contenido) { try { JSONObject(contenido) } catch(e: Throwable) { null } }
    // The "Encuesta" fallback applies only when the JSON failed to parse. A parsed object without
    // pregunta yields optString's default instead.
    val pregunta = json?.optString("pregunta") ?: "Encuesta"
    // Options are remembered per parsed object. Each array entry is read with optString(i), so a
    // non-string entry shows as text rather than failing, and a missing array gives no options.
    val opciones = remember(json) {
        val arr = json?.optJSONArray("opciones")
        if (arr != null) List(arr.length()) { i -> arr.optString(i) } else emptyList()
    }
    
    // The multiple-choice flag lives in the encuesta metadata object, not in the poll JSON. A
    // missing key or a non-boolean value counts as single choice.
    val metadata = getMetadataObject(mensaje, "encuesta")
    val multiple = try { metadata?.get("multiple")?.asBoolean == true } catch(e: Throwable) { false }
    
    // votos holds one option index per vote cast, misVotos the indexes the current user picked,
    // and votantes the number of people who voted.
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
            // The share is over voters, not votes. With 4 voters and 3 votes for an option the bar
            // shows 0.75. In multiple mode the bars can add up to more than 1. Zero voters give
            // empty bars.
            val fraction = if (votantes > 0) votosOpcion.toFloat() / votantes.toFloat() else 0f
            // The check mark comes only from misVotos, so it changes only when a new message
            // object arrives.
            val checked = misVotos.contains(i)

            // A poll still waiting to be sent, with localId set, cannot be voted on: the option
            // rows ignore taps.
            Column(modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .clickable(enabled = mensaje.localId == null) {
                    // The haptic tick plays before the vote is sent.
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // Multiple choice toggles the option; single choice replaces the selection
                    val seleccion = if (multiple) {
                        // In multiple mode a tap toggles one option: with misVotos [0, 2], tapping
                        // 2 sends [0] and tapping 1 sends [0, 2, 1].
                        if (checked) misVotos - i else misVotos + i
                    } else {
                        // In single mode, tapping the chosen option withdraws the vote with an
                        // empty list. Any other option replaces the choice.
                        if (checked) emptyList() else listOf(i)
                    }
                    // The full new selection goes out, not a delta.
                    actions.onVote(mensaje, seleccion)
                }
                .padding(vertical = 6.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A filled check in the accent color marks chosen options; the others get an
                    // empty circle in the hint color.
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
                // The 28dp start padding is the 20dp icon plus the 8dp spacer, so the bar lines up
                // under the option text.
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
        
        // Only exactly one voter uses the singular; zero reads "0 votos".
        val texto = if (votantes == 1) "1 voto · Ver votos" else "$votantes votos · Ver votos"
        // The summary line is the only way to open the list of voters through onShowVotes.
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

/**
 * Draws an image or GIF message at its stored aspect ratio. Downloads can be blocked: when
 * auto-download is off, the image loads only from cache or local storage until the user taps the
 * download pill.
 */
@Composable
fun MediaMessage(mensaje: Mensaje) {
    val context = LocalContext.current
    // A local path means this device sent the file and holds it. It wins over archivoUuid, so the
    // upload shows before the server copy exists.
    val archivoUuid = mensaje.archivoUuid
    val localArchivo = mensaje.localArchivo
    
    // Si tenemos una ruta local (subida), usarla directamente como File
    val artifact: Any? = if (localArchivo != null) File(localArchivo) else archivoUuid?.let { MediaStorage.fileFor(it) }

    // Own or locally stored media always loads; otherwise it depends on the auto-download setting
    var isUnlocked by remember(mensaje.uuid) { 
        // True when the message is own, has a local file, or auto-download is on. The value is
        // remembered per uuid, so turning the setting on later does not unlock images already on
        // screen.
        mutableStateOf(
            !(mensaje.esMio != true && mensaje.localArchivo == null && 
              !AppSettings.isAutoDownloadEnabled(context))
        ) 
    }
    
    // Set from the image load's error state. It only tells the pill to appear; isUnlocked still
    // decides whether the network is used.
    var showDownloadSheet by remember(mensaje.uuid) { mutableStateOf(false) }

    // Same GIF rule as buildPreview: a gif key in metadata adds the corner badge.
    val isGif = getMetadata(mensaje)?.has("gif") == true

    // The ratio is clamped to between 0.6 and 1.8, so extreme portraits or panoramas cannot make
    // the box huge or thin.
    val aspectRatio = getAspectRatio(mensaje)
    val colors = themeColors()

    // The box reserves the ratio's space at 180dp to 300dp wide before the image arrives. The
    // surfaceVariant background fills it while loading or when blocked.
    Box(
        modifier = Modifier
            .widthIn(180.dp, 300.dp)
            .aspectRatio(aspectRatio)
            .clip(RoundedCornerShape(15.dp))
            .background(colors.surfaceVariant),
        contentAlignment = Alignment.Center
    ) {
        // The request is rebuilt on each recomposition. After unlocking, the new request has the
        // network cache policy enabled, so the image loads again from the server.
        val request = ImageRequest.Builder(context)
            .data(artifact)
            .crossfade(true)
            .networkCachePolicy(if (isUnlocked) CachePolicy.ENABLED else CachePolicy.DISABLED)
            .build()
        // Loading goes through MediaStorage's image loader, which receives either the local File
        // or whatever MediaStorage.fileFor returned.
        AsyncImage(
            model = request,
            contentDescription = "Foto",
            imageLoader = MediaStorage.imageLoader(),
            modifier = Modifier.fillMaxSize(),
            onState = { state ->
                // Without network access the load fails; offer the manual download instead
                if (state is AsyncImagePainter.State.Error && !isUnlocked) {
                    // An error while locked is read as "not cached, network off", so the download
                    // pill is offered. Errors after unlocking do not bring it back.
                    showDownloadSheet = true
                }
            },
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        // Both flags are needed. Unlocking hides the pill at once, even before showDownloadSheet
        // is reset.
        if (showDownloadSheet && !isUnlocked) {
            renderDownloadButton(mensaje) {
                // Flipping isUnlocked recomposes the box with a network-enabled request, which
                // starts the download.
                isUnlocked = true
                showDownloadSheet = false
            }
        }

        // The GIF badge sits top-left on a 40% black patch so it stays visible on light images.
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

        // Drawn last so it sits above the image; it shows only while the message has a localId and
        // has not failed.
        UploadIndicator(mensaje)
    }
}

/** Renderiza el nombre del remitente con color consistente basado en UUID */
@Composable
fun SenderName(mensaje: Mensaje, modifier: Modifier = Modifier) {
    // The name color is picked from these six fixed colors, so the same sender gets the same color
    // in every chat.
    val paleta = listOf(
        Color(0xFF5EC6E8), Color(0xFFFF8A80), Color(0xFFB39DDB),
        Color(0xFFFFCC80), Color(0xFF80CBC4), Color(0xFFF48FB1)
    )
    // The mask clears the sign bit, since hashCode can be negative and % would then give a
    // negative index. Hash -5 becomes 2147483643, and 2147483643 % 6 = 3. All senders without a
    // uuid share one color.
    val idx = (mensaje.remitenteUuid.orEmpty().hashCode() and Int.MAX_VALUE) % paleta.size
    val base = paleta[idx]
    // Fuera del modo oscuro, se oscurece un 30%
    val oscurecer = !PaletteHolder.palette().esOscuro
    val color = if (oscurecer) {
        base.copy(
            red = base.red * 0.7f,
            green = base.green * 0.7f,
            blue = base.blue * 0.7f
        )
    } else {
        base
    }
    // A null remitenteNombre gives an empty line that still takes space above the message.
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
    // Over media the time and status are white. Otherwise they use the palette's secondary text
    // color.
    val colorMeta = if (sobreMedia) Color.White else PaletteHolder.palette().textoSecundario
    var metaModifier = Modifier.padding(top = 2.dp)
    // Over media the row gets a dark pill at 35% alpha so white text stays readable on bright
    // images. Here in this file every caller passes false.
    if (sobreMedia) {
        // Sobre una imagen la fila va en una pildora oscura semitransparente
        metaModifier = metaModifier
            .padding(end = 6.dp, bottom = 4.dp)
            .background(Color.Black.copy(alpha = 0.35f), RoundedCornerShape(8.dp))
            .padding(vertical = 6.dp)
    }
    // The small markers share a 12dp size with 2dp end padding, so they sit tight against each
    // other and the time.
    val smallModifier = Modifier.size(12.dp).padding(end = 2.dp)
    // stateDescription exposes the raw estadoEntrega to accessibility services, or an empty string
    // when it is null.
    Row(
        modifier = Modifier.fillMaxWidth().semantics { stateDescription = mensaje.estadoEntrega.orEmpty() },
        horizontalArrangement = Arrangement.End,
    ) {
        Row(
            modifier = metaModifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
        // A message with expiraEn set shows the same icon as the temporales event pill.
        if (mensaje.expiraEn != null) {
            Icon(kb.f7_2.c(), contentDescription = "Mensaje temporal", modifier = smallModifier, tint = colorMeta)
        }
        if (mensaje.destacado == true) {
            Icon(kb.y6_2.b(), contentDescription = "Destacado", modifier = smallModifier, tint = colorMeta)
        }
        // The trailing space in "editado " separates the marker from the time after it.
        if (mensaje.editadoEn != null) {
            Text(text = "editado ", color = colorMeta, style = MaterialTheme.typography.o)
        }
        // formatTime is applied to creadoEn; the footer shows only this time, never the edit or
        // delivery time.
        Text(
            text = mensaje.creadoEn.formatTime(),
            color = colorMeta,
            style = MaterialTheme.typography.o,
        )
        // Delivery status is shown only on own messages. Incoming messages end with the time.
        if (esMio) {
            Spacer(Modifier.width(3.dp))
            when {
                // The order in this when matters. A failed message still has its localId, so error
                // must be tested before localId, or a failed send would show the sending clock for
                // ever.
                mensaje.localEstado == "error" -> {
                    Icon(
                        kb.xa_2.a(),
                        contentDescription = "No enviado, toque para reintentar",
                        modifier = Modifier.size(15.dp).clickable {
                            // Retrying needs the localId. Without one the lambda returns early and
                            // the tap does nothing.
                            actions.callback.reintentarEnvio(mensaje.localId ?: return@clickable)
                        },
                        tint = PaletteHolder.palette().error,
                    )
                }
                // A localId without an error means the message is still on its way to the server.
                mensaje.localId != null -> Icon(Icons.Filled.AccessTime, contentDescription = "Enviando", modifier = Modifier.size(14.dp), tint = colorMeta)
                // Read messages get a fixed blue tint that ignores the theme, so read and
                // delivered look different even though they share an icon.
                mensaje.estadoEntrega == "leido" -> Icon(kb.ra_2.b(), contentDescription = "Leido", modifier = Modifier.size(16.dp), tint = Color(0xFF34B7F1))
                // Any estadoEntrega other than leido or entregado, including null, falls to the
                // single Done icon.
                mensaje.estadoEntrega == "entregado" -> Icon(kb.ra_2.b(), contentDescription = "Entregado", modifier = Modifier.size(16.dp), tint = colorMeta)
                else -> Icon(Icons.Filled.Done, contentDescription = "Enviado", modifier = Modifier.size(16.dp), tint = colorMeta)
            }
        }
        }
    }
    // The full error text appears below the footer row, only when localError is present. It can be
    // tapped to retry like the red icon.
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
    // Subscribes to the shared upload-progress map keyed by localId before any early return.
    val progresos = ArchivosState.progress.collectAsState()
    // Messages that already have a server copy have no localId and show no indicator.
    val localId = mensaje.localId ?: return
    // A failed upload hides the spinner; the footer's retry icon and error text take over.
    if (mensaje.localEstado == "error") return
    Box(
        modifier = Modifier.size(54.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.45f)),
        contentAlignment = Alignment.Center,
    ) {
        // A stored value above zero gives a filling ring. Zero or no entry gives an indeterminate
        // spinner, for example before the first progress event.
        val progreso = progresos.value[localId]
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
    // Unlike UploadIndicator, this draws a spinner even when there is no localId. FileMessageView
    // calls it only when localId is set.
    val progresos = ArchivosState.progress.collectAsState()
    val progreso = mensaje.localId?.let { progresos.value[it] }
    // Values above zero draw a determinate 22dp ring in the primary color; otherwise it spins
    // without progress.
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

/**
 * Holds the type renderers and metadata helpers that MessageRenderer.showMessageBody dispatches
 * to. It also keeps the two file icons it builds lazily and reuses.
 */
object MessageRenderer {

    // Detector de URLs y menciones en plain text.
    val URL_PATTERN = Regex(
        """(https?://[^\s<>"]+)|(@[\p{L}0-9_.]{2,40})"""
    )

    /**
     * Filled by the first read of PictureAsPdfIcon. The getter returns it on later reads.
     */
    private var pictureAsPdfCache: ImageVector? = null

    // Icono PDF relleno; se construye la primera vez y queda en caché.
    private val PictureAsPdfIcon: ImageVector
        get() {
            // A cached icon returns here. Otherwise the path below is built once with materialIcon
            // and materialPath, then stored.
            pictureAsPdfCache?.let { return it }
            val icon = materialIcon(name = "Filled.PictureAsPdf") {
                materialPath {
                    moveTo(20f, 2f); lineTo(8f, 2f)
                    curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f); verticalLineToRelative(12f)
                    curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f); horizontalLineToRelative(12f)
                    curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f); lineTo(22f, 4f)
                    curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                    close()
                    moveTo(11.5f, 9.5f)
                    curveToRelative(0f, 0.83f, -0.67f, 1.5f, -1.5f, 1.5f); lineTo(9f, 11f)
                    verticalLineToRelative(2f); lineTo(7.5f, 13f); lineTo(7.5f, 7f); lineTo(10f, 7f)
                    curveToRelative(0.83f, 0f, 1.5f, 0.67f, 1.5f, 1.5f); verticalLineToRelative(1f)
                    close()
                    moveTo(16.5f, 11.5f)
                    curveToRelative(0f, 0.83f, -0.67f, 1.5f, -1.5f, 1.5f); horizontalLineToRelative(-2.5f)
                    lineTo(12.5f, 7f); lineTo(15f, 7f)
                    curveToRelative(0.83f, 0f, 1.5f, 0.67f, 1.5f, 1.5f); verticalLineToRelative(3f)
                    close()
                    moveTo(20.5f, 8.5f); lineTo(19f, 8.5f)
                    verticalLineToRelative(1f); horizontalLineToRelative(1.5f)
                    lineTo(20.5f, 11f); lineTo(19f, 11f)
                    verticalLineToRelative(2f); horizontalLineToRelative(-1.5f)
                    lineTo(17.5f, 7f); horizontalLineToRelative(3f); verticalLineToRelative(1.5f)
                    close()
                    moveTo(9f, 9.5f); horizontalLineToRelative(1f); verticalLineToRelative(-1f)
                    lineTo(9f, 8.5f); verticalLineToRelative(1f)
                    close()
                    moveTo(4f, 6f); lineTo(2f, 6f); verticalLineToRelative(14f)
                    curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f); horizontalLineToRelative(14f)
                    verticalLineToRelative(-2f); lineTo(4f, 20f); lineTo(4f, 6f)
                    close()
                    moveTo(14f, 11.5f); horizontalLineToRelative(1f); verticalLineToRelative(-3f)
                    horizontalLineToRelative(-1f); verticalLineToRelative(3f)
                    close()
                }
            }
            // Storing the icon means the path is built only on first use.
            pictureAsPdfCache = icon
            return icon
        }

    /**
     * Same lazy pattern as pictureAsPdfCache, for the spreadsheet icon.
     */
    private var tableChartCache: ImageVector? = null

    // Icono de tabla relleno; se construye la primera vez y queda en caché.
    private val TableChartIcon: ImageVector
        get() {
            // Returns the cached table icon, or builds and stores it on first access.
            tableChartCache?.let { return it }
            val icon = materialIcon(name = "Filled.TableChart") {
                materialPath {
                    moveTo(10f, 10.02f); horizontalLineToRelative(5f)
                    lineTo(15f, 21f); horizontalLineToRelative(-5f)
                    close()
                    moveTo(17f, 21f); horizontalLineToRelative(3f)
                    curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f); verticalLineToRelative(-9f)
                    horizontalLineToRelative(-5f); verticalLineToRelative(11f)
                    close()
                    moveTo(20f, 3f); lineTo(5f, 3f)
                    curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f); verticalLineToRelative(3f)
                    horizontalLineToRelative(19f); lineTo(22f, 5f)
                    curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                    close()
                    moveTo(3f, 19f)
                    curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f); horizontalLineToRelative(3f)
                    lineTo(8f, 10f); lineTo(3f, 10f); verticalLineToRelative(9f)
                    close()
                }
            }
            // Cached like the PDF icon, so spreadsheet rows build the vector only once.
            tableChartCache = icon
            return icon
        }

/**
 * Archivo genérico (PDF/Doc/CSV/etc.). Card horizontal con icono según extensión,
 * nombre truncado, tamaño.
 */
@Composable
fun FileMessageView(mensaje: Mensaje) {
    // The name falls back to contenido, then to "Documento". The extension is taken after the last
    // dot and lowercased: "Informe.Final.PDF" gives "pdf", while a name without a dot gives "" and
    // the generic icon.
    val nombre = mensaje.archivoNombre ?: mensaje.contenido ?: "Documento"
    // Extensión en minúscula; vacía si el archivo no la lleva.
    val ext = nombre.substringAfterLast('.', "").lowercase()

    // Según formato.
    val (icon, color) = when (ext) {
        "pdf" -> PictureAsPdfIcon to Color(0xFFE53935)
        "csv", "xls", "xlsx" -> TableChartIcon to Color(0xFF2E7D32)
        else -> AppIcons.FileIcon to Color(0xFF1E88E5)
    }

    // The card is at least 220dp wide, so a short name still shows a readable row.
    Row(
        modifier = Modifier
            .widthIn(min = 220.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(PaletteHolder.palette().f.copy(alpha = 0.25f))
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon sits on a tile of its own color at 18% alpha: red for PDF, green for csv, xls
        // and xlsx, blue for everything else.
        Box(
            modifier = Modifier
                .size(42.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(color.copy(alpha = 0.18f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(imageVector = icon, contentDescription = null, tint = color)
        }
        Spacer(modifier = Modifier.width(10.dp))
        // fill = false lets a short name keep its natural width while a long one still gets only
        // the space left.
        Column(modifier = Modifier.weight(1f, fill = false)) {
            FormText(
                text = nombre,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight.SemiBold,
            )
            // The subtitle joins the uppercased extension and the formatted size with a middle
            // dot, for example "PDF · 2 KB". Either part is left out when missing, and with both
            // missing the line is empty.
            FormText(
                text = listOfNotNull(
                    ext.uppercase().takeIf { it.isNotBlank() },
                    mensaje.archivoTamano?.toLong()?.let { formatFileSize(it) },
                ).joinToString(" \u00B7 "),
                style = LocalAppTypography.current.bodySmall,
                color = PaletteHolder.palette().k,
            )
        }
        // Indicador de subida pequeño mientras localId != null
        if (mensaje.localId != null) {
            Spacer(modifier = Modifier.width(8.dp))
            // Shown only while the file is still tied to its local send id.
            SmallUploadIndicator(mensaje)
        }
    }
}

    /**
     * This is the pattern showMessageBody uses to split message text into plain runs, URL
     * annotations and bold mentions.
     */
    val linkPattern = Regex("(https?://[^\\s<>\"]+)|(@[\\p{L}0-9_.]{2,40})")

    /**
     * Draws the reaction chip under a bubble: up to four distinct emoji, each with its count when
     * above one. Tapping anywhere on the chip calls onToggleReaction.
     */
    @Composable
    fun showReactions(
        mensaje: Mensaje,
        isMe: Boolean,
        onToggleReaction: () -> Unit
    ) {
        // A null or empty list returns here without drawing, so messages without reactions take no
        // space.
        val reacciones = (mensaje.reacciones ?: emptyList()).ifEmpty { return }
        // Count each reaction; at most four groups are shown
        val grouped = reacciones.groupingBy { it }.eachCount().toList()
            .sortedByDescending { it.second }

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
            // Groups are sorted by count, most first. For [❤, 👍, ❤, 😂, 😮, 🔥] the chip shows ❤ 2
            // and then three of the single reactions; the rest are not shown.
            grouped.take(4).forEach { (emoji, count) ->
                Text(
                    text = emoji,
                    fontSize = 14.sp,
                    color = if (emoji == mensaje.miReaccion) PaletteHolder.palette().primary else PaletteHolder.palette().text
                )
                // Counts of one are implied by the emoji, so only counts of two or more get a
                // number.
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
        // Draws the banner for a message that replies to a status: an accent bar, who replied to
        // whom, the status text or a media label, and a thumbnail when the status had a file.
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
                // isMe only flips the sentence: "Respondiste a un estado" for own replies,
                // "Respondio a tu estado" for others.
                Text(
                    text = if (isMe) "Respondiste a un estado" else "Respondio a tu estado",
                    style = MaterialTheme.typography.labelSmall,
                    color = PaletteHolder.palette().accent,
                    fontWeight = n4.k_2.T
                )

                // A status without texto falls back on its tipo: "video" shows the video label,
                // and every other value, including none, shows the photo label.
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

                // The thumbnail loads through MediaLoader for the status file's archivo_uuid; a
                // status without one gets no spacer and no image.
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

    /**
     * In LINK_OR_MENTION_PATTERN, group 1 holds a link and group 2 a mention of 2 to 40 letters,
     * digits, underscores or dots after @. A link ends at whitespace, <, > or a double quote.
     */
        // Matches web links or @mentions inside message text.
        @JvmField
        val LINK_OR_MENTION_PATTERN = Regex("(https?://[^\\s<>\"]+)|(@[\\p{L}0-9_.]{2,40})")

        // Draws a sticker: its image (a vector read from a resource XML or a bitmap) or its emoji, and its caption.
        @JvmStatic
        fun renderSticker(sticker: StickerItem, size: Float, composer: o2.r_2, changed: Int) {
            composer.e0(-843072922)
            // Bit 4 or 2 comes from composer.f(sticker). The next test either builds the sticker
            // or calls composer.W().
            val dirty = changed or (if (composer.f(sticker)) 4 else 2)
            if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
                val modifierCompanion = a3.n_2.P
                val boxModifier = androidx.compose.foundation.layout.c_2.m(modifierCompanion, size)
                val boxPolicy = s1.n_2.e(a3.d_2.T, false)
                val boxKeyHash = composer.T.hashCode()
                val boxLocals = composer.l()
                val boxMaterialized = a3.a_2.c(boxModifier, composer)
                val nodeConstructor = z3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.p0()
                }
                val setMeasurePolicy = z3.j_2.f
                o2.y_2.D(boxPolicy, setMeasurePolicy, composer)
                val setLocals = z3.j_2.e
                o2.y_2.D(boxLocals, setLocals, composer)
                val setKeyHash = z3.j_2.g
                if (composer.S || composer.Q() != boxKeyHash) {
                    ga.c_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = z3.j_2.d
                o2.y_2.D(boxMaterialized, setModifier, composer)
                val centerHorizontally = a3.d_2.c0
                val columnPolicy = s1.q_2.a(s1.i_2.c, centerHorizontally, composer, 48)
                val columnKeyHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnMaterialized = a3.a_2.c(modifierCompanion, composer)
                composer.g0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.p0()
                }
                o2.y_2.D(columnPolicy, setMeasurePolicy, composer)
                o2.y_2.D(columnLocals, setLocals, composer)
                if (composer.S || composer.Q() != columnKeyHash) {
                    ga.c_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                o2.y_2.D(columnMaterialized, setModifier, composer)
                // A sticker with a dibujo resource id is drawn as an image. Otherwise its emoji is
                // drawn as text scaled to size.
                if (sticker.dibujo != null) {
                    composer.c0(2139858372)
                    val resId: Int = sticker.dibujo!!
                    // Context, Resources and the two caches come from composition locals read
                    // through composer.j.
                    val context = composer.j(a4.w0_2.b) as Context
                    val resources = composer.j(a4.w0_2.c) as Resources
                    val valueCache = composer.j(a4.w0_2.e) as e4.d_2
                    // Resolves the resource value once and keeps it in the shared cache
                    val value = synchronized(valueCache) {
                        // Looks resId up in valueCache.a. On a miss it resolves the resource into
                        // a new TypedValue with references followed (the true argument) and stores
                        // resId and value in the slot given by cacheMap.d. The synchronized block
                        // keeps two callers from writing the same slot at once.
                        var cached = valueCache.a.b(resId) as TypedValue?
                        if (cached == null) {
                            cached = TypedValue()
                            resources.getValue(resId, cached, true)
                            val cacheMap = valueCache.a
                            val slot = cacheMap.d(resId)
                            val values = cacheMap.c
                            cacheMap.b[slot] = resId
                            values[slot] = cached
                        }
                        cached
                    }
                    // value.string is the resource's file path. A path ending in .xml is parsed as
                    // a vector; anything else is decoded as a bitmap.
                    val string = value.string
                    val painter: m3.b_2
                    if (string != null && string.endsWith(".xml")) {
                        composer.c0(-1771786530)
                        val theme = context.theme
                        val changingConfigurations = value.changingConfigurations
                        val vectorCache = composer.j(a4.w0_2.d) as e4.c_2
                        // Entries are keyed by theme and resId and held through WeakReference.
                        // After garbage collection the reference is empty and the XML is parsed
                        // again.
                        val cacheKey = e4.b_2(theme, resId)
                        val reference = vectorCache.a.get(cacheKey) as WeakReference<*>?
                        var entry: e4.a_2? = if (reference != null) {
                            reference.get() as e4.a_2?
                        } else {
                            null
                        }
                        if (entry == null) {
                            val xml = resources.getXml(resId)
                            // Skips ahead to the first START_TAG (2) or to END_DOCUMENT (1).
                            var next = xml.next()
                            while (next != 2 && next != 1) {
                                next = xml.next()
                            }
                            // A file that ends before any tag throws rather than drawing an empty
                            // image.
                            if (next != 2) {
                                throw XmlPullParserException("No start tag found")
                            }
                            // Only a vector root is handled. Any other root is reported through
                            // a7.e_2.d with a message, and the function returns without drawing or
                            // registering the restart lambda.
                            if (xml.name != "vector") {
                                a7.e_2.d("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                                return
                            }
                            val attrs = Xml.asAttributeSet(xml)
                            val parserState = o3.a_2(xml)
                            val vectorAttrs = o3.b_2.a
                            // With a theme, obtainStyledAttributes resolves ?attr references
                            // against it. Without one, obtainAttributes reads only plain values.
                            val array = if (theme == null) resources.obtainAttributes(attrs, vectorAttrs)
                                    else theme.obtainStyledAttributes(attrs, vectorAttrs, 0, 0)
                            parserState.c(array.changingConfigurations)
                            // autoMirrored is read from the array only when the XML actually sets
                            // the attribute; otherwise it stays false.
                            val autoMirrored = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "autoMirrored")
                                    != null) {
                                array.getBoolean(5, false)
                            } else {
                                false
                            }
                            parserState.c(array.changingConfigurations)
                            val viewportWidth = parserState.b(array, "viewportWidth", 7, 0.0f)
                            val viewportHeight = parserState.b(array, "viewportHeight", 8, 0.0f)
                            // A zero or negative viewport would make scaling impossible, so both
                            // sizes are checked and the parse fails with the array's position
                            // description.
                            if (viewportWidth <= 0.0f) {
                                throw XmlPullParserException(array.positionDescription
                                        + "<VectorGraphic> tag requires viewportWidth > 0")
                            }
                            if (viewportHeight <= 0.0f) {
                                throw XmlPullParserException(array.positionDescription
                                        + "<VectorGraphic> tag requires viewportHeight > 0")
                            }
                            // getDimension returns pixels. They become dp further down: a 48dp
                            // vector on a density-3 screen reads 144px, and 144 / 3 gives back 48.
                            val width = array.getDimension(3, 0.0f)
                            parserState.c(array.changingConfigurations)
                            val height = array.getDimension(2, 0.0f)
                            parserState.c(array.changingConfigurations)
                            val tintColor: Long
                            // Without a tint attribute, tintColor falls back to h3.q_2.l.
                            if (array.hasValue(1)) {
                                val tintValue = TypedValue()
                                array.getValue(1, tintValue)
                                // TypedValue type 2 is TYPE_ATTRIBUTE, an attribute reference the
                                // theme did not resolve. It gets the same fallback as no tint.
                                if (tintValue.type == 2) {
                                    tintColor = h3.q_2.l
                                } else {
                                    val tintList: ColorStateList?
                                    if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tint")
                                            != null) {
                                        val resolved = TypedValue()
                                        array.getValue(1, resolved)
                                        val type = resolved.type
                                        if (type == 2) {
                                            throw UnsupportedOperationException("Failed to resolve attribute at index 1: "
                                                    + resolved)
                                        }
                                        // Types 28 to 31 are the TypedValue color-int types, so
                                        // the tint is a plain color wrapped in a single-color
                                        // ColorStateList.
                                        if (type >= 28 && type <= 31) {
                                            tintList = ColorStateList.valueOf(resolved.data)
                                        } else {
                                            val tintResources = array.resources
                                            val resourceId = array.getResourceId(1, 0)
                                            // Any other tint is read as a color-state-list
                                            // resource through f5.c_2.a. Inflation errors are
                                            // logged under CSLCompat and treated as no tint.
                                            tintList = try {
                                                f5.c_2.a(tintResources, tintResources.getXml(resourceId), theme)
                                            } catch (e: Exception) {
                                                Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
                                                null
                                            }
                                        }
                                    } else {
                                        tintList = null
                                    }
                                    parserState.c(array.changingConfigurations)
                                    // Only the list's default color is kept, so state-dependent
                                    // tints lose their other states here.
                                    tintColor = if (tintList != null) h3.h0_2.c(tintList.defaultColor) else h3.q_2.l
                                }
                            } else {
                                tintColor = h3.q_2.l
                            }
                            // -1 means no tintMode attribute; it takes the same result as value 5
                            // and as unknown values.
                            val tintModeAttr = array.getInt(6, -1)
                            parserState.c(array.changingConfigurations)
                            // Maps the android:tintMode value to a blend mode
                            val tintBlendMode = when (tintModeAttr) {
                                -1 -> 5
                                3 -> 3
                                5 -> 5
                                9 -> 9
                                14 -> 13
                                15 -> 14
                                16 -> 12
                                else -> 5
                            }
                            val widthDp = width / resources.displayMetrics.density
                            val heightDp = height / resources.displayMetrics.density
                            // The root attribute array is recycled once all root attributes are
                            // read. Each group, path and clip-path below recycles its own array.
                            array.recycle()
                            // The builder receives the dp size, the viewport, the tint and the
                            // mirroring flag read above.
                            val builder = n3.e_2(null, widthDp, heightDp, viewportWidth, viewportHeight, tintColor,
                                    tintBlendMode, autoMirrored, 1)
                            // Clip paths open groups that are closed together with the enclosing group
                            var pendingGroups = 0
                            // Walks events until END_DOCUMENT (1), or until an END_TAG (3) seen at
                            // depth below 1. Every pass ends with xml.next().
                            while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                                // pathNodes is reset on every pass, so a group start tag, which
                                // never parses path data, passes this default list to its group.
                                var pathNodes: List<androidx.compose.ui.graphics.vector.PathNode> = xf.r_2.P
                                val parser = parserState.a
                                val pathParser = parserState.c
                                val eventType = parser.eventType
                                if (eventType != 2) {
                                    // Example: in a group holding a clip-path and then a path, the
                                    // clip-path leaves pendingGroups at 1, so at the closing group
                                    // tag the count becomes 2 and both the clip group and the
                                    // group are popped. A group with no clip-path inside pops one.
                                    if (eventType == 3 && "group" == parser.name) {
                                        pendingGroups++
                                        repeat(pendingGroups) {
                                            val groups = builder.i
                                            if (builder.k) {
                                                w3.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                            }
                                            // The top group is removed from builder.i and rebuilt
                                            // with n3.g0_2 from its fields. It is then added to
                                            // the children of the element o4.n_2.e(1, groups)
                                            // returns from the remaining list.
                                            val group = groups.removeAt(groups.size - 1) as n3.d_2
                                            (o4.n_2.e(1, groups) as n3.d_2).j
                                                    .add(n3.g0_2(group.a, group.b, group.c, group.d, group.e, group.f, group.g,
                                                    group.h, group.i, group.j))
                                        }
                                        // Reset so the next closing group tag starts counting from
                                        // zero.
                                        pendingGroups = 0
                                    }
                                } else {
                                    // Start tags other than group, path and clip-path are skipped;
                                    // their children are still visited by the loop.
                                    val name = parser.name
                                    if (name != null) {
                                        when (name) {
                                            "group" -> {
                                                val groupAttrs = o3.b_2.b
                                                val groupArray = if (theme == null) {
                                                    resources.obtainAttributes(attrs, groupAttrs)
                                                } else {
                                                    theme.obtainStyledAttributes(attrs, groupAttrs, 0, 0)
                                                }
                                                parserState.c(groupArray.changingConfigurations)
                                                // Missing group attributes keep their neutral
                                                // defaults: rotation, pivot and translation 0, scale
                                                // 1.
                                                val rotation = parserState.b(groupArray, "rotation", 5, 0.0f)
                                                val pivotX = groupArray.getFloat(1, 0.0f)
                                                parserState.c(groupArray.changingConfigurations)
                                                val pivotY = groupArray.getFloat(2, 0.0f)
                                                parserState.c(groupArray.changingConfigurations)
                                                val scaleX = parserState.b(groupArray, "scaleX", 3, 1.0f)
                                                val scaleY = parserState.b(groupArray, "scaleY", 4, 1.0f)
                                                val translateX = parserState.b(groupArray, "translateX", 6, 0.0f)
                                                val translateY = parserState.b(groupArray, "translateY", 7, 0.0f)
                                                // A group without a name gets "", because the group
                                                // is built with a non-null name.
                                                val groupName = groupArray.getString(0)
                                                parserState.c(groupArray.changingConfigurations)
                                                val resolvedName = groupName ?: ""
                                                groupArray.recycle()
                                                if (builder.k) {
                                                    w3.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                                }
                                                val group = n3.d_2(resolvedName, rotation, pivotX, pivotY, scaleX, scaleY,
                                                        translateX, translateY, pathNodes, 512)
                                                // The new group goes on top of builder.i, so the
                                                // paths after it are added to it until its closing
                                                // tag pops it.
                                                builder.i.add(group)
                                            }
                                            "path" -> {
                                                val pathAttrs = o3.b_2.c
                                                val pathArray = if (theme == null) {
                                                    resources.obtainAttributes(attrs, pathAttrs)
                                                } else {
                                                    theme.obtainStyledAttributes(attrs, pathAttrs, 0, 0)
                                                }
                                                parserState.c(pathArray.changingConfigurations)
                                                // A path without pathData stops the whole sticker:
                                                // it is reported through a7.e_2.d and the function
                                                // returns without a restart lambda.
                                                if (parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                                                        "pathData") == null) {
                                                    a7.e_2.d("No path data available")
                                                    return
                                                }
                                                val pathName = pathArray.getString(0)
                                                parserState.c(pathArray.changingConfigurations)
                                                val resolvedName = pathName ?: ""
                                                val pathString = pathArray.getString(2)
                                                parserState.c(pathArray.changingConfigurations)
                                                if (pathString != null) {
                                                    // The path string is parsed into nodes through the
                                                    // parser held in parserState.c.
                                                    pathNodes = h3.q0_2.z(pathParser, pathString)
                                                }
                                                // The fill comes from parserState.a, which returns
                                                // an object with a shader (R) and a color (Q) read
                                                // below.
                                                val fill = parserState.a(pathArray, theme, "fillColor", 1)
                                                val fillAlpha = parserState.b(pathArray, "fillAlpha", 12, 1.0f)
                                                // An absent strokeLineCap reads -1 and maps to cap
                                                // 0, as any value other than 1 or 2 does.
                                                val lineCapAttr = if (!f5.b_2.a(parserState.a, "strokeLineCap")) {
                                                    -1
                                                } else {
                                                    pathArray.getInt(8, -1)
                                                }
                                                parserState.c(pathArray.changingConfigurations)
                                                val strokeCap = when (lineCapAttr) {
                                                    1 -> 1
                                                    2 -> 2
                                                    else -> 0
                                                }
                                                // An absent strokeLineJoin reads -1 and maps to join
                                                // 2; only 0 and 1 keep their value.
                                                val lineJoinAttr = if (!f5.b_2.a(parserState.a, "strokeLineJoin")) {
                                                    -1
                                                } else {
                                                    pathArray.getInt(9, -1)
                                                }
                                                parserState.c(pathArray.changingConfigurations)
                                                val strokeJoin = when (lineJoinAttr) {
                                                    0 -> 0
                                                    1 -> 1
                                                    else -> 2
                                                }
                                                val miterLimit = parserState.b(pathArray, "strokeMiterLimit", 10, 1.0f)
                                                val stroke = parserState.a(pathArray, theme, "strokeColor", 3)
                                                val strokeAlpha = parserState.b(pathArray, "strokeAlpha", 11, 1.0f)
                                                val strokeWidth = parserState.b(pathArray, "strokeWidth", 4, 1.0f)
                                                val trimPathEnd = parserState.b(pathArray, "trimPathEnd", 6, 1.0f)
                                                val trimPathOffset = parserState.b(pathArray, "trimPathOffset", 7, 0.0f)
                                                val trimPathStart = parserState.b(pathArray, "trimPathStart", 5, 0.0f)
                                                // An absent fillType reads 0. Any other stored value
                                                // maps to fill type 1.
                                                val fillTypeAttr = if (!f5.b_2.a(parserState.a, "fillType")) 0 else pathArray.getInt(13, 0)
                                                parserState.c(pathArray.changingConfigurations)
                                                pathArray.recycle()
                                                val fillShader = fill.R as Shader?
                                                val fillColor = fill.Q
                                                // A shader wins over a color. A color of 0,
                                                // transparent black, gives no brush at all, so
                                                // nothing is painted for that part.
                                                val fillBrush: h3.m_2? = if (fillShader != null || fillColor != 0) {
                                                    if (fillShader != null) h3.n_2(fillShader)
                                                    else h3.n0_2(h3.h0_2.c(fillColor))
                                                } else {
                                                    null
                                                }
                                                val strokeShader = stroke.R as Shader?
                                                val strokeColor = stroke.Q
                                                // The stroke brush follows the same rule as the
                                                // fill: shader first, then any non-zero color,
                                                // otherwise none.
                                                val strokeBrush: h3.m_2? = if (strokeShader != null || strokeColor != 0) {
                                                    if (strokeShader != null) h3.n_2(strokeShader)
                                                    else h3.n0_2(h3.h0_2.c(strokeColor))
                                                } else {
                                                    null
                                                }
                                                // Only 0 keeps fill type 0; every other attribute
                                                // value becomes 1.
                                                val fillType = if (fillTypeAttr == 0) 0 else 1
                                                if (builder.k) {
                                                    w3.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                                }
                                                (o4.n_2.e(1, builder.i) as n3.d_2).j
                                                        .add(n3.k0_2(resolvedName, pathNodes, fillType, fillBrush, fillAlpha,
                                                        strokeBrush, strokeAlpha, strokeWidth, strokeCap, strokeJoin, miterLimit,
                                                        trimPathStart, trimPathEnd, trimPathOffset))
                                            }
                                            "clip-path" -> {
                                                val clipAttrs = o3.b_2.d
                                                val clipArray = if (theme == null) {
                                                    resources.obtainAttributes(attrs, clipAttrs)
                                                } else {
                                                    theme.obtainStyledAttributes(attrs, clipAttrs, 0, 0)
                                                }
                                                parserState.c(clipArray.changingConfigurations)
                                                val clipName = clipArray.getString(0)
                                                parserState.c(clipArray.changingConfigurations)
                                                val resolvedName = clipName ?: ""
                                                val pathString = clipArray.getString(1)
                                                parserState.c(clipArray.changingConfigurations)
                                                if (pathString != null) {
                                                    pathNodes = h3.q0_2.z(pathParser, pathString)
                                                }
                                                clipArray.recycle()
                                                if (builder.k) {
                                                    w3.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                                }
                                                // A clip-path becomes a group with an identity
                                                // transform whose clip is the parsed path. It stays
                                                // open until the enclosing group's end tag, which
                                                // pendingGroups counts.
                                                val group = n3.d_2(resolvedName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f,
                                                        pathNodes, 512)
                                                builder.i.add(group)
                                                pendingGroups++
                                            }
                                        }
                                    }
                                }
                                // Advancing here, after the event was handled, is what moves the
                                // walk forward.
                                xml.next()
                            }
                            // The result's configuration mask joins the resource value's flags
                            // with those collected by parserState while reading attributes.
                            val configurations = changingConfigurations or parserState.b
                            entry = e4.a_2(builder.b(), configurations)
                            // The built vector is cached under the theme and id key, so other
                            // stickers using the same drawable skip parsing while it stays
                            // reachable.
                            vectorCache.a.put(cacheKey, WeakReference(entry))
                        }
                        painter = n3.b_2.c(entry.a, composer)
                        composer.q(false)
                    } else {
                        composer.c0(-1771631096)
                        val theme = context.theme
                        // The decoded bitmap is kept in the composer slot. It is decoded again
                        // only when the path, resource id or theme changes, or the slot holds the
                        // o2.l_2.a marker.
                        val keyChanged = composer.f(string) or composer.d(resId)
                        val invalid = composer.f(theme) or keyChanged
                        var cached = composer.Q()
                        // Rasterized asset: decode it once and remember the bitmap
                        if (invalid || cached === o2.l_2.a) {
                            try {
                                // Anything that is not a BitmapDrawable fails the cast. Like a
                                // missing resource, that error is rethrown as cc.o with the
                                // resource path in the message.
                                val drawable = resources.getDrawable(resId, null)
                                val bitmap = (drawable as BitmapDrawable).bitmap
                                cached = h3.f_2(bitmap)
                            } catch (e: Exception) {
                                throw cc.o("Error attempting to load resource: $string", e)
                            }
                            composer.m0(cached)
                        }
                        val image = cached as h3.f_2
                        // The intrinsic size packs width in the high 32 bits and height in the low
                        // 32: a 200 by 100 bitmap gives (200 shl 32) or 100.
                        painter = m3.a_2(image, (image.a.width.toLong() shl 32) or (image.a.height.toLong() and 0xffffffffL))
                        composer.q(false)
                    }
                    // With a caption the image shrinks to 0.74 of size to leave room for it;
                    // without one it takes 0.95. At size 150 that is 111 or 142.5.
                    val caption = sticker.texto
                    kb.ia_2.a(painter, caption ?: "Sticker",
                            androidx.compose.foundation.layout.c_2.m(a3.n_2.P, (if (caption != null) 0.74f else 0.95f) * size), null,
                            null, 0.0f, composer, 0, 120)
                    composer.q(false)
                } else {
                    composer.c0(2140133373)
                    // The emoji fallback scales with size by the factors 0.38 and 0.44, so a 150
                    // sticker draws its emoji around 57 to 66 units.
                    ba_2.b(sticker.emoji, null, 0L, kb.d7_2.d(4294967296L, 0.38f * size), null, null, null, 0L, null,
                            kb.d7_2.d(4294967296L, 0.44f * size), 0, false, 0, 0, null, composer, 0, 0, 130038)
                    composer.q(false)
                }
                // The caption is drawn below the image or emoji, in a rounded label with a
                // two-color gradient fill and a border.
                if (sticker.texto != null) {
                    composer.c0(2140299998)
                    val caption = sticker.texto
                    val captionColor = h3.q_2.d
                    val fontWeight = n4.k_2.V
                    // Caption text is 0.11 of size, 16.5 at the 150 used by
                    // renderSticker(mensaje).
                    val fontSize = kb.d7_2.d(4294967296L, 0.11f * size)
                    val captionModifier = a3.n_2.P
                    val borderWidth = 2f
                    val padded = androidx.compose.foundation.layout.a_2.n(captionModifier, 0.0f, borderWidth, 0.0f, 0.0f, 13)
                    val cornerRadius = 10f
                    val clipped = kb.c7_2.b(padded, z1.e_2.a(cornerRadius))
                    val startColor = h3.h0_2.d(4278237332L)
                    val endColor = h3.h0_2.d(4285291751L)
                    val gradientColors = kb.w8.i(h3.q_2(startColor), h3.q_2(endColor))
                    ba_2.b(caption,
                            androidx.compose.foundation.layout.a_2.k(ea_2.a(androidx.compose.foundation.a_2.a(clipped,
                            h3.y_2(0L, 9187343241974906880L, gradientColors)), borderWidth, captionColor, z1.e_2.a(cornerRadius)),
                            8f, borderWidth), captionColor, fontSize, null,
                            fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131024)
                } else {
                    composer.c0(2107194168)
                }
                composer.q(false)
                composer.q(true)
                composer.q(true)
            } else {
                composer.W()
            }
            // The lambda calls renderSticker again with the same sticker and size and with bit 1
            // set in changed.
            val scope = composer.u()
            if (scope != null) {
                scope.d = { restartComposer: o2.r_2, _: Int ->
                    renderSticker(sticker, size, restartComposer, changed or 1)
                }
            }
        }

    /**
     * Picks how to draw a sticker message. Its own uploaded or downloaded image comes first, then
     * a catalog sticker named in metadata, and the word "Sticker" as a last resort.
     */
    @Composable
    fun renderSticker(mensaje: Mensaje) {
        val metadata = getMetadata(mensaje)
        val sticker = getMetadataString(metadata, "sticker")?.let { findStickerById(it) }
        // A file reference wins over the catalog id. The local path is used before the server URL,
        // and a null archivoUuid becomes "".
        if (mensaje.archivoUuid != null || mensaje.localArchivo != null) {
            AsyncImage(
                mensaje.localArchivo?.let { File(it) }
                    ?: run {
                        AppState.app
                        AppState.mediaUrl(mensaje.archivoUuid.orEmpty())
                    },
                "Sticker",
                AppState.images(),
                Modifier.size(150.dp),
            )
        } else if (sticker != null) {
            // Catalog stickers go through the composer-based renderSticker at 150, the same size
            // as file stickers.
            renderSticker(sticker, 150f, o2.r_2.wrap(currentComposer), 0)
        } else {
            // Shown when the message has no file and its sticker id is missing or not found in the
            // catalog.
            Text(text = "Sticker", color = AppTheme.colors().textSecondary)
        }
    }

    /**
     * Draws a payment card from metadata: a state icon and label, the formatted amount, an
     * optional note and a receipt link. Tapping anywhere on the card runs a UuidCallback built
     * from the metadata.
     */
    @Composable
    fun renderPayment(mensaje: Mensaje, handler: ChatActions) {
        val metadata = getMetadata(mensaje)
        // Only estado "retenida" switches the card to the protected-payment icon and label.
        val retained = getMetadataString(metadata, "estado") == "retenida"
        val clipped = Modifier.widthIn(min = 230.dp).clip(RoundedCornerShape(14.dp))
        val withBackground = clipped.background(Brush.linearGradient(listOf(AppTheme.colors().primary.copy(alpha = 0.28f), AppTheme.colors().secondary.copy(alpha = 0.22f))))
        // Each tap builds a new UuidCallback from the current metadata with 0 and runs it at once.
        val cardModifier = withBackground.clickable { UuidCallback(xc.k_2.of(metadata), handler, 0).invoke() }.padding(12.dp)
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
            // The amount line passes the raw monto and activo metadata strings to
            // PaletteHolder.formatAmount; either may be null.
            Text(text = PaletteHolder.formatAmount(getMetadataString(metadata, "monto"), getMetadataString(metadata, "activo")), modifier = Modifier.padding(vertical = 4.dp), color = AppTheme.colors().textPrimary, style = MaterialTheme.typography.headlineSmall)
            // The note line is left out when nota is missing or a JSON null.
            getMetadataString(metadata, "nota")?.let { Text(text = it, color = AppTheme.colors().textSecondary, style = MaterialTheme.typography.bodySmall) }
            Text(text = "Ver comprobante", modifier = Modifier.padding(top = 6.dp), color = AppTheme.colors().primary, fontWeight = n4.k_2.T, style = MaterialTheme.typography.labelMedium)
        }
    }

    /**
     * Draws a location card with a gradient map placeholder, the place name and coordinates. A tap
     * opens an external map app at that point.
     */
    @Composable
    fun renderLocation(mensaje: Mensaje) {
        val context = LocalContext.current
        val location = getMetadataObject(mensaje, "ubicacion")
        // Missing, null or non-numeric lat or lng becomes null, which hides the coordinates and
        // disables the tap.
        val lat = runCatching { location?.get("lat")?.asDouble }.getOrNull()
        val lng = runCatching { location?.get("lng")?.asDouble }.getOrNull()
        val clipped = Modifier.widthIn(220.dp, 280.dp).clip(RoundedCornerShape(12.dp))
        // The tap needs both coordinates; a card with only a name stays inert.
        val cardModifier = clipped.clickable(enabled = lat != null && lng != null) {
            if (lat != null && lng != null) {
                // A non-blank name becomes the URL-encoded q parameter; otherwise q is "lat,lng".
                // ll always carries the coordinates: a name "Parque" at 4.6, -74.08 gives
                // q=Parque&ll=4.6,-74.08.
                val uri = "https://maps.google.com/?q=${getMetadataString(location, "nombre")?.takeIf { it.isNotBlank() }?.let { Uri.encode(it) } ?: "$lat,$lng"}&ll=$lat,$lng".toUri()
                // startActivity uses the plain ACTION_VIEW intent with no chooser or handler
                // check.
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
                // Without a nombre the card reads "Ubicacion compartida".
                Text(text = getMetadataString(location, "nombre") ?: "Ubicacion compartida", fontWeight = n4.k_2.T)
                if (lat != null && lng != null) {
                    // Five decimals through String.format with the default locale, so the decimal
                    // separator follows the device language.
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

    /**
     * Draws a video message as its poster frame on black, with a play badge, a duration chip and
     * the upload indicator.
     */
    @Composable
    fun renderVideoMessage(mensaje: Mensaje) {
        val context = LocalContext.current
        // A local file is used before the server URL; with neither, the model is null.
        val model: Any? = mensaje.localArchivo?.let(::File)
            ?: mensaje.archivoUuid?.let(AppState::mediaUrl)
        Box(
            Modifier.widthIn(180.dp, 300.dp).aspectRatio(getAspectRatio(mensaje)).clip(RoundedCornerShape(15.dp)).background(Color.Black),
            contentAlignment = Alignment.Center,
        ) {
            // Own or already stored videos may always be fetched; others only when the preference allows it
            val loadFromNetwork = remember(mensaje.uuid) {
                // Like MediaMessage's unlock state: true for own messages, local files or
                // auto-download. It is remembered per uuid.
                mutableStateOf(
                    mensaje.esMio == true || mensaje.localArchivo != null || MediaPreferences.isAutoDownloadEnabled(context)
                )
            }
            // videoFrameMillis(800) asks the loader for the frame at 0.8 s as the poster, which
            // usually avoids a black first frame.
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
            // The play badge is hidden while the video is still uploading under a localId;
            // UploadIndicator shows there instead.
            if (mensaje.localId == null) {
                Box(
                    Modifier.size(52.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.5f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(PlayIcons.play(), "Reproducir", Modifier.size(34.dp), tint = Color.White)
                }
            }
            // The duration chip sits bottom-left on 50% black and shows archivoDuracion through
            // formatDuration.
            Row(
                Modifier.align(Alignment.BottomStart).padding(8.dp)
                    .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(8.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(VideoIcon.get(), contentDescription = null, tint = Color.White, modifier = Modifier.size(14.dp))
                Text(" " + mensaje.archivoDuracion.formatDuration(), color = Color.White, style = MaterialTheme.typography.labelSmall)
            }
            UploadIndicator(mensaje)
        }
    }

    /**
     * Draws a link preview card with an accent bar, site name, title and description. It returns
     * without drawing when there is neither a title nor a description.
     */
    @Composable
    fun renderLinkPreview(preview: JsonObject) {
        val titulo = getMetadataString(preview, "titulo")
        val descripcion = getMetadataString(preview, "descripcion")
        // A preview with only sitio is dropped entirely, since the site name alone says little.
        if (titulo == null && descripcion == null) return
        Row(
            modifier = Modifier.padding(bottom = 6.dp).widthIn(min = 220.dp).clip(RoundedCornerShape(10.dp))
                .background(AppColors.palette().surface.copy(alpha = 0.3f)),
        ) {
            Box(Modifier.width(4.dp).heightIn(min = 52.dp).background(AppColors.palette().accent))
            Column(Modifier.padding(8.dp)) {
                // Locale.ROOT uppercases the site name the same way on every device, whatever the
                // user's language.
                getMetadataString(preview, "sitio")?.let {
                    Text(
                        it.uppercase(Locale.ROOT),
                        color = AppColors.palette().accent,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                // Titles are cut at two lines and descriptions at three, so a long preview cannot
                // outgrow the bubble.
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
     * Returns the metadatos field only when it is a Gson JsonObject. A string, array or null gives
     * null, and callers treat that as no metadata.
     */
    fun getMetadata(mensaje: Mensaje): JsonObject? = mensaje.metadatos as? JsonObject
    /**
     * Returns the nested object under key. A missing key, a JSON null or a non-object value gives
     * null, and runCatching keeps any error from reaching the UI.
     */
    fun getMetadataObject(mensaje: Mensaje, key: String): JsonObject? =
        runCatching { getMetadata(mensaje)?.get(key) as? JsonObject }.getOrNull()

    /**
     * Width and height come from ancho and alto. For 1080 by 1920 the ratio 0.5625 is raised to
     * 0.6, a 4000 by 1000 panorama is capped at 1.8, and missing or non-positive sizes give a
     * square.
     */
    fun getAspectRatio(mensaje: Mensaje): Float {
        val metadata = getMetadata(mensaje)
        val width = runCatching { metadata?.get("ancho")?.asFloat }.getOrNull() ?: 0f
        val height = runCatching { metadata?.get("alto")?.asFloat }.getOrNull() ?: 0f
        return if (width > 0 && height > 0) (width / height).coerceIn(0.6f, 1.8f) else 1f
    }

    /**
     * Binary units: 1_572_864 bytes gives "1.5 MB" through String.format with the default locale.
     * KB uses integer division, so 1536 bytes gives "1 KB". Anything under 1024 stays in bytes.
     */
    fun formatFileSize(bytes: Long): String = when {
        bytes >= 1_048_576 -> String.format("%.1f MB", bytes / 1_048_576.0)
        bytes >= 1024 -> "${bytes / 1024} KB"
        else -> "$bytes B"
    }

    /**
     * Reads key as a string. A missing key or JSON null gives null, and so does any exception from
     * asString, such as for a nested object or array. Numbers and booleans come back as their
     * text.
     */
    fun getMetadataString(json: JsonObject?, key: String): String? =
        runCatching { json?.get(key).takeIf { it !is JsonNull }?.asString }.getOrNull()

    /** The same, for a metadata object handed over in its minified wrapper. */
    fun getMetadataString(json: xc.k_2?, key: String): String? = getMetadataString(json?.real, key)

// Java callers (MessageMenuLambda) reach this as MessageRenderer.showMessageBody(...), so it lives
// in the object rather than at top level (which would be MessageRendererKt).
fun showMessageBody(mensaje: Mensaje, mine: Boolean, actions: ChatActions, composer: o2.r_2, changed: Int) {
    composer.e0(-76566507)
    // Bits 4/2, 32/16 and 256/128 come from composer.h(mensaje), composer.g(mine) and
    // composer.f(actions). The test below then either builds the body or calls composer.W().
    val flags = changed or (if (composer.h(mensaje)) 4 else 2) or (if (composer.g(mine)) 32 else 16) or
        (if (composer.f(actions)) 256 else 128)
    if (composer.T(flags and 1, (flags and 0x93) != 146)) {
        // A deleted message shows only the 🚫 text in the muted color and returns early. Its
        // restart lambda gets 0 where the normal path passes 1, and type body, link preview, text,
        // number check and warning are all skipped.
        if (mensaje.eliminado == true) {
            composer.c0(-365055021)
            ba_2.b("\uD83D\uDEAB Mensaje eliminado", null, PaletteHolder.colors().muted, 0L, n4.i_2(1), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131050)
            composer.q(false)
            val deletedScope = composer.u()
            if (deletedScope != null) {
                deletedScope.d = MessageMenuLambda(mensaje, mine, actions, changed, 0)
            }
            return
        }
        composer.c0(-385328339)
        composer.q(false)
        // tipo picks the body. A null tipo and any unlisted value, "texto" among them, add no body
        // here and rely on the text block further down.
        mensaje.tipo?.let { key -> when (key) {
            "imagen" -> { composer.c0(-565960187); runComposable(composer) { MediaMessage(mensaje) }; composer.q(false) }
            "documento" -> { composer.c0(-565956504); runComposable(composer) { FileMessageView(mensaje) }; composer.q(false) }
            "audio" -> { composer.c0(-565957911); VoiceMessageBubble(mensaje, mine, composer, flags and 126); composer.q(false) }
            "video" -> { composer.c0(-565959036); runComposable(composer) { renderVideoMessage(mensaje) }; composer.q(false) }
            "ubicacion" -> { composer.c0(-565955128); runComposable(composer) { renderLocation(mensaje) }; composer.q(false) }
            "contacto" -> { composer.c0(-565953775); showContactCard(mensaje, actions, composer, flags and 14 or (flags shr 3 and 0x70)); composer.q(false) }
            "encuesta" -> { composer.c0(-565952143); runComposable(composer) { PollMessage(mensaje, actions) }; composer.q(false) }
            "tarjeta_financiera" -> { composer.c0(-565950195); runComposable(composer) { renderPayment(mensaje, actions) }; composer.q(false) }
            "llave_breb" -> { composer.c0(-565948621); ShowBreBKey(mensaje, mine, actions, composer, flags and 1022); composer.q(false) }
            else -> { composer.c0(-364492309); composer.q(false) }
        } } ?: run { composer.c0(-364492309); composer.q(false) }
        // An enlace object adds the link preview card above the text. When both title and
        // description are missing the card draws nothing.
        val link = getMetadataObject(mensaje, "enlace")
        if (link == null) {
            composer.c0(-364457931)
        } else {
            composer.c0(-364457930)
            runComposable(composer) { renderLinkPreview(link) }
        }
        composer.q(false)
        val contenido: String? = mensaje.contenido
        val fill = a3.n_2.P
        // Text is drawn for every type except tarjeta_financiera, encuesta and llave_breb, whose
        // contenido is handled by their own renderers; the poll's contenido is the JSON
        // PollMessage parses. Blank or null contenido draws nothing.
        if (contenido != null && (!contenido.isBlank() && (mensaje.tipo !in listOf("tarjeta_financiera", "encuesta", "llave_breb")))) {
            composer.c0(-364320073)
            val contenido1: String = mensaje.contenido!!
            // LocalBubbleColor is read from the composer; when present it is the color of the
            // user's own bubble.
            val q = composer.j(AppTheme.LocalBubbleColor) as h3.q_2?
            var c2: Long
            if (mine && q != null) {
                val a1 = q.a
                // On an own bubble with a bubble color set, the link color comes from
                // adjustContrastLegacy, given the palette link color, that bubble color and 4.5.
                // Without one, own bubbles use linkOnOwn and others use the plain link color.
                c2 = h3.h0_2.c(adjustContrastLegacy(h3.h0_2.A(PaletteHolder.colors().link), h3.h0_2.A(a1), 4.5))
            } else if (mine) {
                c2 = PaletteHolder.colors().linkOnOwn
            } else {
                c2 = PaletteHolder.colors().link
            }
            // The styled text is rebuilt only when the content or the link color changed, or the
            // slot holds the o2.l_2.a marker; otherwise the previous result is reused.
            val z2 = composer.f(contenido1) or composer.e(c2)
            var o5: Any? = composer.Q()
            if (z2 || o5 === o2.l_2.a) {
                // Links become URL annotations, mentions are drawn bold.
                val builder = j4.d_2()
                var i5 = 0
                // Walks every link or mention match in order. i5 marks the end of the text already
                // copied into the builder.
                for (match in linkPattern.findAll(contenido1)) {
                    // Copies the plain text between the previous match and this one unchanged.
                    builder.c(contenido1.substring(i5, match.range.first))
                    val s = match.value.trimEnd('.', ',', ')', '!', '?')
                    var l1: Long
                    // Only URLs start with http, since mentions start with @. That check alone
                    // decides between a link annotation and a bold mention.
                    if (s.startsWith("http")) {
                        l1 = c2
                        val link2 = j4.l_2(s, j4.m0_2(j4.g0_2(l1, 0L, null, null,
                            null, null, null, 0L, null, null, null, 0L,
                            u4.l_2.c, null, 61438), null, null, null))
                        // The link item records builder.P.length as its start before s is
                        // appended. The try/finally runs builder.d(i6) even when appending throws.
                        val item = j4.c_2(link2, builder.P.length, 0, 12)
                        val list = builder.Q
                        list.add(item)
                        builder.R.add(item)
                        val i6 = list.size - 1
                        try {
                            builder.c(s)
                        } finally {
                            builder.d(i6)
                        }
                    } else {
                        l1 = c2
                        // Mentions get no URL item, only a style pushed with builder.e that
                        // carries the same color c2 and n4.k_2.T.
                        val e1 = builder.e(j4.g0_2(l1, 0L, n4.k_2.T, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530))
                        try {
                            builder.c(s)
                        } finally {
                            builder.d(e1)
                        }
                    }
                    // The punctuation cut from the match is added back unstyled, so the text reads
                    // exactly as typed.
                    builder.c(match.value.substring(s.length))
                    // The next plain run starts right after the full match, including the cut
                    // punctuation.
                    i5 = match.range.last + 1
                    c2 = l1
                }
                // Whatever follows the last match, or the whole text when nothing matched, is
                // appended as plain text.
                if (i5 < contenido1.length) {
                    builder.c(contenido1.substring(i5))
                }
                o5 = builder.f()
                composer.m0(o5)
            }
            val group = o5 as j4.g_2
            val textStyle = (composer.j(ia_2.a) as ha_2).j
            val j3 = PaletteHolder.colors().text
            // For texto the text sits flush; for other types, such as a caption under an image, it
            // gets 6 of spacing from the content above.
            val spacing = if (mensaje.tipo == "texto") 0.0f else 6.0f
            ba_2.c(group, androidx.compose.foundation.layout.a_2.n(fill, (if (mensaje.tipo == "imagen" || mensaje.tipo == "video") 6.0f else 0.0f),
            spacing, 0.0f, 0.0f, 12), j3, 0L, null, 0L, 0L, 0, false, 0, 0, null, null,
            textStyle, composer, 0, 0, 131064)
            composer.q(false)
        } else {
            composer.c0(-385328339)
            composer.q(false)
        }
        // The number check runs only on incoming texto messages that the server has confirmed: a
        // uuid and no pending localId.
        if (!mine && (mensaje.tipo == "texto" && (mensaje.uuid != null && mensaje.localId == null))) {
            composer.c0(-363838519)
            val uuid = mensaje.uuid
            val contenido = mensaje.contenido
            val z3 = composer.f(uuid) or composer.f(contenido)
            var o6: Any? = composer.Q()
            // The scan result is stored per uuid and content, so the text is not scanned again on
            // every recomposition.
            if (z3 || o6 === o2.l_2.a) {
                // Looks for phone or account numbers in incoming text.
                val contenido2 = mensaje.contenido
                var z4 = false
                // Empty, blank or longer-than-2000 texts are not scanned and count as having no
                // numbers.
                if (contenido2 != null && (!contenido2.isBlank() && contenido2.length <= 2000)) {
                    val s = normalizeText(contenido2)
                    // Without a triggerPattern hit in the normalized text nothing is flagged,
                    // however many numbers it holds.
                    if (triggerPattern.containsMatchIn(s)) {
                        val c1 = directNumberPattern
                        // A directNumberPattern hit in the raw text flags the message at once,
                        // with no digit counting.
                        if (c1.containsMatchIn(contenido2)) {
                            z4 = true
                        } else {
                            // accountContextPattern is tested on the normalized text and only
                            // decides whether shorter account-like numbers count below.
                            val a4 = accountContextPattern.containsMatchIn(s)
                            val d1 = numberPattern
                            // Direct matches are blanked out first so their digits are not counted
                            // again by numberPattern.
                            val s2 = c1.replace(contenido2, " ")
                            for (match in d1.findAll(s2)) {
                                val s3 = match.value
                                val builder = StringBuilder()
                                val length = s3.length
                                var i5 = 0
                                while (i5 < length) {
                                    val charAt = s3[i5]
                                    // Separators are dropped by keeping only digits from each
                                    // match: "310-555 1234" becomes 3105551234.
                                    if (Character.isDigit(charAt)) {
                                        builder.append(charAt)
                                    }
                                    i5++
                                }
                                val s4 = builder.toString()
                                // Ten digits starting with 3, or twelve starting with 573, flag
                                // the message and stop the scan. 3105551234 matches the first
                                // rule.
                                if ((s4.length == 10 && s4[0] == '3') || (s4.length == 12 && s4.startsWith("573"))) {
                                    z4 = true
                                    break
                                }
                                if (a4) {
                                    val length1 = s4.length
                                    // With account context, a run of 6 to 10 digits not starting
                                    // with 0 is flagged unless the trimmed text before it ends
                                    // with $: "cuenta 12345678" counts, "$ 12345678" does not.
                                    if (6 <= length1 && length1 < 11 && s4[0] != '0' && !contenido2.substring(0, match.range.first).trim().endsWith("\$")) {
                                        z4 = true
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                o6 = z4
                composer.m0(o6)
            }
            // Only flagged messages start a lookup and show results. Others add nothing below the
            // text.
            if (o6 as Boolean) {
                composer.c0(-565921783)
                val uuid22 = mensaje.uuid
                val z5 = ((flags and 0x380) == 256) or composer.h(mensaje)
                var o7: Any? = composer.Q()
                if (z5 || o7 === o2.l_2.a) {
                    // LookUpNumbersTask is rebuilt when the actions bits equal 256 or
                    // composer.h(mensaje) is true. It is passed to o2.y_2.h with the uuid as key.
                    o7 = LookUpNumbersTask(actions, mensaje); composer.m0(o7)
                }
                o2.y_2.h(uuid22, o7 as Function2<*, *, *>, composer)
                // numberResults returns null until results exist for this uuid, and nothing is
                // drawn before then.
                val list = actions.numberResults.invoke(mensaje.uuid)
                if (list == null) {
                    composer.c0(-363579546)
                } else {
                    composer.c0(-363579545)
                    val remitenteNombre = mensaje.remitenteNombre
                    // Results are labeled with the sender's name, or with peerName when the
                    // message has none.
                    NumberResultsList(list, remitenteNombre ?: actions.peerName.invoke(), composer, 0)
                }
                composer.q(false)
            } else {
                composer.c0(-385328339)
            }
            composer.q(false)
        } else {
            composer.c0(-385328339)
        }
        composer.q(false)
        var handled = false
        // The scam warning applies only to incoming texto of at least 8 characters. Messages that
        // already showed number results can still get it.
        if (!mine && mensaje.tipo == "texto") {
            val contenido1 = mensaje.contenido
            if (contenido1 != null && (!contenido1.isBlank() && contenido1.length >= 8)) {
                val s = normalizeText(contenido1)
                // Any match among warningPatterns on the normalized text shows the box. The
                // patterns are not told apart.
                if (warningPatterns.any { it.containsMatchIn(s) }) {
                    composer.c0(-363301661)
                    val f1 = 6.0f
                    // The warning box is at most 290 wide, rounded at 10, filled with the warning
                    // color at 16% alpha and padded by 8.
                    val q = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(kb.c7_2.b(androidx.compose.foundation.layout.c_2.s(androidx.compose.foundation.layout.a_2.n(fill, 0.0f, f1, 0.0f, 0.0f, 13), 0.0f, 290f, 1), z1.e_2.a(10f)),
                    h3.q_2.c(PaletteHolder.colors().warning, 0.16f, 0.0f, 0.0f, 0.0f, 14), h3.h0_2.a), 8f)
                    val h = a3.d_2.Y
                    val d1 = s1.c1_2.a(s1.i_2.a, h, composer, 48)
                    val hashCode = java.lang.Long.hashCode(composer.T)
                    val applier = composer.l()
                    val boxModifier = a3.a_2.c(q, composer)
                    val nodeInit = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeInit)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(d1, z3.j_2.f, composer)
                    o2.y_2.D(applier, z3.j_2.e, composer)
                    val setHash = z3.j_2.g
                    if (composer.S || composer.Q() != hashCode) {
                        ga.c_2.s(hashCode, composer, hashCode, setHash)
                    }
                    o2.y_2.D(boxModifier, z3.j_2.d, composer)
                    val icon = kb.i0.b()
                    val n2 = PaletteHolder.colors().warning
                    // A 16 warning icon in the warning color sits before the text, with a 6 spacer
                    // between them.
                    k2.m4_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(fill, 16f), n2, composer, 432, 0)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.q(fill, f1), composer)
                    ba_2.b("Cuidado: asi empiezan estafas comunes. Parlix nunca le pide claves ni codigos. Si dicen que le consignaron por error, revise su banco antes de hacer nada y no devuelva desde aqui.",
                    null, PaletteHolder.colors().text, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.j(ia_2.a) as ha_2).o, composer, 6, 0, 65530)
                    composer.q(true)
                    // Marks that the warning branch ran, so the empty branch below is skipped.
                    handled = true
                }
            }
        }
        if (!handled) {
            composer.c0(-385328339)
        }
        composer.q(false)
    } else {
        composer.W()
    }
    // Both exits register a restart lambda: the deleted path uses MessageMenuLambda with 0, and
    // this normal path uses 1.
    val scope = composer.u()
    if (scope == null) return
    scope.d = MessageMenuLambda(mensaje, mine, actions, changed, 1)
}
}
