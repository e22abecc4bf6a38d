/*
 * Shows two full-screen media screens: a preview where picked images and videos are paged through
 * before sending, and a viewer for a chat's media messages. The preview keeps its items and
 * per-item crop choices in state lists keyed on the uris, and only merges them when the send
 * button calls onSend. The viewer loads the chat's media messages on the IO dispatcher, then pages
 * through them. Photos are drawn from AppState.mediaUrl with pinch and double-tap zoom, and videos
 * are downloaded through ChatStore.downloadFile and played in an ExoPlayer. The share and save
 * actions also call downloadFile, then hand the local file to a chooser or copy it into
 * MediaStore, and any failure is shown as a two-second toast.
 */
package app.chat.ui

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Crop
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Hd
import androidx.compose.material.icons.filled.RotateRight
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.FileProvider
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import app.chat.AppHelpers
import app.chat.AppState
import app.chat.ChatSettings
import app.support2.ChatStore
import app.chat.AppException as Result
import app.ui3.AppTheme
import app.ui3.ItemComposables
import coil.compose.AsyncImage
import com.galbelia.app.datos.Mensaje
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Crop presets offered before sending: label to width/height ratio (null keeps the original)
val aspectRatios = listOf("Original" to null, "1:1" to 1f, "4:5" to 0.8f, "16:9" to 16f / 9f)

/**
 * Rotation is stored on each GalleryMedia in items, but the crop preset is kept in the parallel
 * aspectIndexes list. Both lists are keyed on uris, so they are rebuilt together and stay
 * index-aligned, and they are combined only when Send is tapped.
 */
@Composable
fun MediaSendPreview(uris: List<Uri>, onCancel: () -> Unit, onSend: (List<GalleryMedia>, String, Boolean) -> Unit) {
    val context = LocalContext.current
    // Each uri becomes a GalleryMedia built with the positional values 0 and null, and it is
    // flagged as video when its resolved MIME type starts with "video/". For example, "video/mp4"
    // is a video and "image/jpeg" is not.
    val items = remember(uris) {
        mutableStateListOf<GalleryMedia>().apply {
            addAll(uris.map { GalleryMedia(it, 0, null, AppHelpers.resolveMimeType(context, it).startsWith("video/")) })
        }
    }
    // Selected index into aspectRatios, one per item
    val aspectIndexes = remember(uris) { mutableStateListOf<Int>().apply { repeat(uris.size) { add(0) } } }
    // The caption is not keyed on uris, so the typed text survives a change of the uri list.
    val caption = remember { mutableStateOf("") }
    // The initial HD state is read from ChatSettings once, and later changes to the setting do not
    // reach this screen.
    val hdRequested = remember { mutableStateOf(ChatSettings.highQualityEnabled()) }
    // The pageCount lambda reads items.size, so the pager follows the list's size.
    val pagerState = rememberPagerState(pageCount = { items.size })
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { index ->
            val item = items[index]
            // Index 0 ("Original") yields null, which draws the whole image with Fit. Any other
            // preset sizes the box and crops to fill it. For example, "4:5" gives 0.8f, so the box
            // is full width with height = width / 0.8.
            val ratio = aspectRatios[aspectIndexes[index]].second
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Rotation is applied only when drawing the image, through Modifier.rotate, so the
                // source file is untouched here.
                AsyncImage(
                    model = item.uri,
                    contentDescription = null,
                    imageLoader = AppState.imageLoader(),
                    modifier = (if (ratio == null) Modifier.fillMaxSize() else Modifier.fillMaxWidth().aspectRatio(ratio))
                        .rotate(item.rotation.toFloat()),
                    contentScale = if (ratio == null) ContentScale.Fit else ContentScale.Crop
                )
            }
        }
        Row(
            Modifier.fillMaxWidth().statusBarsPadding().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.Filled.Close,
                contentDescription = "Cancelar",
                modifier = Modifier.padding(8.dp).size(28.dp).clickable(onClick = onCancel),
                tint = Color.White
            )
            Spacer(Modifier.weight(1f))
            // The page index is clamped into the item range. coerceAtLeast(0) keeps the range
            // valid when items is empty: lastIndex would be -1, and coerceIn(0, -1) throws.
            val currentIndex = pagerState.currentPage.coerceIn(0, items.lastIndex.coerceAtLeast(0))
            // The crop, rotate and HD controls appear only on image pages. On a video page the HD
            // toggle is hidden, but its value is still passed to onSend.
            if (!items.isEmpty() && !items[currentIndex].isVideo) {
                Icon(
                    Icons.Filled.Crop,
                    contentDescription = "Recortar",
                    modifier = Modifier.padding(8.dp).size(26.dp).clickable {
                        // Each tap advances through the four presets and wraps around. For
                        // example, from "16:9" (index 3), (3 + 1) % 4 = 0 returns to "Original".
                        aspectIndexes[currentIndex] = (aspectIndexes[currentIndex] + 1) % aspectRatios.size
                    },
                    tint = Color.White
                )
                Icon(
                    Icons.Filled.RotateRight,
                    contentDescription = "Girar",
                    modifier = Modifier.padding(8.dp).size(26.dp).clickable {
                        val old = items[currentIndex]
                        // The element is replaced with a copy rather than mutated, because
                        // replacement is what the state list observes. Rotation stays within 0,
                        // 90, 180 and 270: for example, 270 + 90 = 360 and 360 % 360 = 0.
                        items[currentIndex] = old.copy(rotation = (old.rotation + 90) % 360)
                    },
                    tint = Color.White
                )
                Icon(
                    Icons.Filled.Hd,
                    contentDescription = if (hdRequested.value) "Alta calidad activada" else "Alta calidad",
                    modifier = Modifier.padding(8.dp).size(28.dp).clickable { hdRequested.value = !hdRequested.value },
                    tint = if (hdRequested.value) AppTheme.current.accent else Color.White
                )
            }
        }
        if (!items.isEmpty()) {
            // This clamp runs only after the isEmpty check, so size - 1 is never negative here.
            val currentIndex = pagerState.currentPage.coerceIn(0, items.size - 1)
            // The crop label is shown only for images whose preset is not "Original".
            if (!items[currentIndex].isVideo && aspectIndexes[currentIndex] != 0) {
                Text(
                    text = "Recorte ${aspectRatios[aspectIndexes[currentIndex]].first}",
                    modifier = Modifier.align(Alignment.TopCenter).statusBarsPadding().padding(top = 64.dp)
                        .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(10.dp))
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    color = Color.White
                )
            }
        }
        // imePadding lifts the caption bar above the on-screen keyboard.
        Column(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(Color.Black.copy(alpha = 0.55f))
                .navigationBarsPadding().imePadding().padding(10.dp)
        ) {
            // Page dots are drawn only when there is more than one item. The current page gets a
            // larger dot in the accent color.
            if (items.size > 1) {
                Row(
                    Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    repeat(items.size) { index ->
                        Box(
                            Modifier.padding(3.dp).size(if (index == pagerState.currentPage) 10.dp else 7.dp).clip(
                                CircleShape).background(if (index == pagerState.currentPage) AppTheme.current.accent else Color.White.copy(alpha = 0.5f))
                        )
                    }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier.weight(1f).clip(RoundedCornerShape(24.dp)).background(Color.White.copy(alpha = 0.14f))
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    // The placeholder sits under the text field in the same Box and is drawn only
                    // while the caption is empty.
                    if (caption.value.isEmpty()) {
                        Text("Agregar un texto...", color = Color.White.copy(alpha = 0.6f))
                    }
                    BasicTextField(
                        value = caption.value,
                        onValueChange = { caption.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = MaterialTheme.typography.bodyLarge.copy(color = Color.White),
                        maxLines = 4,
                        cursorBrush = SolidColor(AppTheme.current.accent)
                    )
                }
                Spacer(Modifier.width(8.dp))
                Box(
                    Modifier.size(52.dp).clip(CircleShape).background(AppTheme.current.accent)
                        .clickable {
                            // Hand over each item with its chosen crop ratio
                            val prepared = items.mapIndexed { index, item ->
                                item.copy(cropRatio = aspectRatios[aspectIndexes[index]].second)
                            }
                            // The caption is trimmed, so "  hola " arrives as "hola" and an
                            // all-space caption arrives as an empty string. Each item is sent with
                            // its crop ratio copied in, and null means the original framing.
                            onSend(prepared, caption.value.trim(), hdRequested.value)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Enviar", tint = AppTheme.current.onAccent)
                }
            }
        }
    }
}

/**
 * A double tap toggles the zoom between 1x and 2x, a pinch scales the zoom and a drag adds to the
 * pan. A single tap calls onTap. Zoom and pan are applied only when drawing, not to the layout.
 */
@Composable
fun ZoomablePhoto(mensaje: Mensaje, onTap: () -> Unit) {
    val zoom = remember { mutableFloatStateOf(1f) }
    val pan = remember { mutableStateOf(Offset.Zero) }
    // Two pointerInput modifiers let tap detection and transform detection run side by side. Both
    // are keyed on the message uuid, so they restart when the message changes.
    Box(Modifier.fillMaxSize().pointerInput(mensaje.uuid) {
        detectTapGestures(
            onDoubleTap = {
                if (zoom.floatValue > 1f) {
                    zoom.floatValue = 1f
                    pan.value = Offset.Zero
                } else {
                    // Any zoom above 1 (for example 3.5 after a pinch) resets to 1 with no pan.
                    // Zooming in from 1x goes to 2x and keeps the current pan.
                    zoom.floatValue = 2f
                }
            },
            onTap = { onTap() }
        )
    }
        .pointerInput(mensaje.uuid) {
            detectTransformGestures { _, pan2, z, _ ->
                zoom.floatValue = (zoom.floatValue * z).coerceIn(1f, 5f)
                pan.value += pan2
            }
        }, contentAlignment = Alignment.Center) {
        // The model is null when the message has no archivoUuid.
        AsyncImage(
            model = mensaje.archivoUuid?.let { AppState.mediaUrl(it) },
            contentDescription = "Foto",
            imageLoader = AppState.imageLoader(),
            modifier = Modifier.fillMaxSize().graphicsLayer(scaleX = zoom.floatValue, scaleY = zoom.floatValue, translationX = pan.value.x, translationY = pan.value.y),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Plays a video message after downloading its file locally. Until the download finishes it shows a
 * spinner, or the error text if the download failed. Playback starts only while isPreview is true,
 * and the player is released when it leaves composition.
 */
@Composable
fun mediaMessage(mensaje: Mensaje, isPreview: Boolean) {
    val context = LocalContext.current
    // Both states are keyed on the message uuid, so a different message starts again from the
    // spinner.
    val localFile = remember(mensaje.uuid) { mutableStateOf<File?>(null) }
    val error = remember(mensaje.uuid) { mutableStateOf<String?>(null) }
    LaunchedEffect(mensaje.uuid) {
        // A message without archivoUuid goes straight to the "No disponible" error and never
        // downloads.
        val archivoUuid = mensaje.archivoUuid ?: run { error.value = "No disponible"; return@LaunchedEffect }
        try {
            localFile.value = withContext(Dispatchers.IO) {
                ChatStore.downloadFile(context, archivoUuid, mensaje.archivoMime)
            }
        } catch (e_: Exception) {
            // Cancellation is rethrown so that leaving composition cancels the coroutine instead
            // of showing an error.
            if (e_ is CancellationException) throw e_
            error.value = e_.message ?: "No disponible"
        }
    }
    val file = localFile.value
    if (file == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The error text takes priority over the spinner once set.
            if (error.value != null) Text(error.value ?: "", color = Color.White) else CircularProgressIndicator(color = AppTheme.current.accent)
        }
        // Returning early means the player below is only created once a local file exists.
        return
    }
    // One player is built per file, and a new file builds a new player.
    val player = remember(file) {
        ExoPlayer.Builder(context).build().also { it.setMediaItem(MediaItem.fromUri(Uri.fromFile(file))); it.prepare() }
    }
    // playWhenReady follows isPreview, so swiping away pauses the video and returning resumes it.
    LaunchedEffect(isPreview) { player.playWhenReady = isPreview }
    // The player is released when it leaves composition, or when it is replaced because the file
    // changed.
    DisposableEffect(player) { onDispose { player.release() } }
    // The factory runs once per view, so the player is attached a single time, with the built-in
    // controller enabled.
    AndroidView(factory = { PlayerView(it).apply { this.player = player; useController = true } }, modifier = Modifier.fillMaxSize())
}

/**
 * Loads the chat's media messages, then opens a pager at the startUuid message. Pages with tipo
 * "video" use mediaMessage and all other pages use ZoomablePhoto. Tapping a photo toggles the
 * overlay, which holds the top bar with sender, time, share and save, plus the caption.
 */
@Composable
fun messageViewer(navController: NavController, chatId: String, startUuid: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val items = remember { mutableStateListOf<Mensaje>() }
    val ready = remember { mutableStateOf(false) }
    val chrome = remember { mutableStateOf(true) }
    // Short status message shown over the viewer
    val toast = remember { mutableStateOf<String?>(null) }
    // The loader is keyed on chatId. The list is cleared first, so a reload does not append
    // duplicates.
    LaunchedEffect(chatId) {
        items.clear()
        items.addAll(withContext(Dispatchers.IO) { ChatStore.mediaMessages(chatId) })
        ready.value = true
    }
    // Returning until loading finishes means rememberPagerState below first runs with the loaded
    // list, so the initial page is computed from real data.
    if (!ready.value) {
        Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AppTheme.current.accent)
        }
        return
    }
    // An unknown startUuid gives -1, which is clamped to 0, so the viewer opens at the first item.
    val initial = items.indexOfFirst { it.uuid == startUuid }.coerceAtLeast(0)
    val pagerState = rememberPagerState(initialPage = initial, pageCount = { items.size })
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { page ->
            val it = items[page]
            if (it.tipo == "video") {
                // isPreview is true only for the settled current page, so a page that is visible
                // only during a swipe stays paused.
                mediaMessage(it, isPreview = page == pagerState.currentPage)
            } else {
                // Only photo taps toggle the overlay. Taps on video pages reach the player's own
                // controller.
                ZoomablePhoto(it) { chrome.value = !chrome.value }
            }
        }
        if (chrome.value && !items.isEmpty()) {
            // The message is captured by the click lambdas below, so share and save act on the
            // page that was current at the last recomposition.
            val it = items[pagerState.currentPage.coerceIn(0, items.size - 1)]
            Row(
                Modifier.fillMaxWidth().background(Color.Black.copy(alpha = 0.45f)).statusBarsPadding().padding(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Volver",
                    modifier = Modifier.padding(12.dp).clickable { navController.popBackStack() },
                    tint = Color.White
                )
                Column(Modifier.weight(1f)) {
                    // The name shows "Tú" only when esMio is true. A false or null esMio falls
                    // back to remitenteNombre, or an empty string.
                    Text(if (it.esMio == true) "Tú" else it.remitenteNombre ?: "", color = Color.White, fontWeight = FontWeight.Bold)
                    Text(ItemComposables.formatDateTime(it.creadoEn), color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.labelSmall)
                }
                Icon(
                    Icons.Filled.Share,
                    contentDescription = "Compartir",
                    modifier = Modifier.padding(12.dp).clickable {
                        // The action runs in the screen's coroutine scope, so it is cancelled if
                        // the viewer leaves composition.
                        scope.launch {
                            try {
                                shareMedia(context, it)
                            } catch (e_: Exception) {
                                if (e_ is CancellationException) throw e_
                                // The toast shows the exception's message, or the fixed fallback
                                // text when the message is null.
                                toast.value = e_.message ?: "No se pudo compartir"
                            }
                        }
                    },
                    tint = Color.White
                )
                Icon(
                    Icons.Filled.Download,
                    contentDescription = "Guardar en la galeria",
                    modifier = Modifier.padding(12.dp).clickable {
                        scope.launch {
                            try {
                                saveToGallery(context, it)
                                // The success toast is set only after saveToGallery returns
                                // without throwing.
                                toast.value = "Guardado en la galeria"
                            } catch (e_: Exception) {
                                if (e_ is CancellationException) throw e_
                                toast.value = e_.message ?: "No se pudo guardar"
                            }
                        }
                    },
                    tint = Color.White
                )
            }
            // Blank captions are treated as absent, so no caption bar is drawn for them.
            val contenido = it.contenido?.takeIf { text -> text.isNotBlank() }
            if (contenido != null) {
                Text(
                    contenido,
                    Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(Color.Black.copy(alpha = 0.5f))
                        .navigationBarsPadding().padding(16.dp),
                    color = Color.White
                )
            }
        }
        val toastText = toast.value
        if (toastText != null) {
            // The effect is keyed on the text, so a new, different message restarts the two-second
            // timer. Setting the same text again while it is shown is not a state change, so it
            // does not restart the timer.
            LaunchedEffect(toastText) {
                delay(2000)
                toast.value = null
            }
            Text(
                toastText,
                Modifier.align(Alignment.Center).background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(12.dp))
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                color = Color.White
            )
        }
    }
}

suspend fun shareMedia(context: Context, mensaje: Mensaje) {
    val archivoUuid = mensaje.archivoUuid ?: return
    val archivo = withContext(Dispatchers.IO) { ChatStore.downloadFile(context, archivoUuid, mensaje.archivoMime) }
    // The file is exposed as a content uri through FileProvider, using the authority packageName +
    // ".archivos".
    val uri = FileProvider.getUriForFile(context, context.packageName + ".archivos", archivo)
    // The read grant lets the receiving app open the content uri.
    val intent = Intent(Intent.ACTION_SEND).setType(mensaje.archivoMime ?: "*/*").putExtra(Intent.EXTRA_STREAM, uri).addFlags(
        Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // FLAG_ACTIVITY_NEW_TASK allows the chooser to start even when the context is not an Activity.
    context.startActivity(Intent.createChooser(intent, "Compartir").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Below API 29 it throws an exception asking the user to use Share instead. Otherwise it downloads
 * the file, inserts a MediaStore entry in the video or image collection according to tipo, and
 * copies the bytes into it. Messages without archivoUuid return silently after the API check.
 */
suspend fun saveToGallery(context: Context, mensaje: Mensaje) {
    if (Build.VERSION.SDK_INT < 29) throw Result("En esta version de Android use Compartir para guardarlo")
    val archivoUuid = mensaje.archivoUuid ?: return
    val archivo = withContext(Dispatchers.IO) { ChatStore.downloadFile(context, archivoUuid, mensaje.archivoMime) }
    val isVideo = mensaje.tipo == "video"
    val collection = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val values = ContentValues().apply {
        // The display name is the current time in milliseconds plus an extension taken from the
        // MIME type. For example, "image/png" gives "png", and a missing or unknown type gives
        // "bin".
        put(MediaStore.MediaColumns.DISPLAY_NAME, "Mensajeria_${System.currentTimeMillis()}.${MimeTypeMap.getSingleton().getExtensionFromMimeType(mensaje.archivoMime ?: "") ?: "bin"}")
        // When archivoMime is null, the type is guessed from tipo: "video/mp4" for videos and
        // "image/jpeg" otherwise.
        put(MediaStore.MediaColumns.MIME_TYPE, mensaje.archivoMime ?: if (isVideo) "video/mp4" else "image/jpeg")
        // The file lands in Movies/Mensajeria for videos and in Pictures/Mensajeria otherwise.
        if (Build.VERSION.SDK_INT >= 29) put(MediaStore.MediaColumns.RELATIVE_PATH, (if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES) + "/Mensajeria")
    }
    // A null row from insert is turned into an exception, so the caller shows "No se pudo
    // guardar".
    val uri = context.contentResolver.insert(collection, values) ?: throw Result("No se pudo guardar")
    // The copy runs on the IO dispatcher, and both streams are closed by use. If openOutputStream
    // returns null, nothing is copied.
    withContext(Dispatchers.IO) { context.contentResolver.openOutputStream(uri)?.use { output -> archivo.inputStream().use { it.copyTo(output) } } }
}
