package app.chat.ui

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.HapticFeedbackConstants
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.SentimentSatisfiedAlt
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.chat.common.ActionSheet
import app.chat.common.chatColors
import app.chat.common.iconColor
import app.support2.ChatStore
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Miembro
import kotlinx.coroutines.delay
import kotlin.math.abs

@Composable
fun ChatInput(
    value: String,
    replyTo: Mensaje?,
    onReplyCancel: () -> Unit,
    editingTo: Mensaje?,
    onEditCancel: () -> Unit,
    members: List<Miembro>,
    enabled: Boolean,
    callbacks: ChatScreenCallbacks,
) {
    val context = LocalContext.current
    val view = LocalView.current
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Only the first value is used, with the cursor at its end. Later changes to value do not
    // reset the field.
    var textState by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    // Display name -> member for the mentions inserted into the text
    val mentions = remember { LinkedHashMap<String, Miembro>() }
    var showEmojis by remember { mutableStateOf(false) }
    var showShare by remember { mutableStateOf(false) }
    var pendingPhotoUri by remember { mutableStateOf<Uri?>(null) }

    // Keyed on the message uuid, so switching to another message reloads the text. Leaving edit
    // mode does not clear the text here; the close button does that.
    LaunchedEffect(editingTo?.uuid) {
        if (editingTo != null) {
            val text = editingTo.texto.orEmpty()
            textState = TextFieldValue(text, TextRange(text.length))
        }
    }
    // This also runs once on first composition with the initial text. Typing is not reported while
    // a message is being edited.
    LaunchedEffect(textState.text) {
        if (editingTo == null) {
            callbacks.onTyping(textState.text)
        }
    }

    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) callbacks.sendDocument(uri)
    }
    val audioLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) callbacks.sendAudio(uri)
    }
    val videoPickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) callbacks.sendVideo(uri)
    }
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) pendingPhotoUri = uri
    }
    // This holds whichever MediaStore entry was inserted last. The photo and video capture results
    // both read it.
    var capturedImageUri by remember { mutableStateOf<Uri?>(null) }
    val takePictureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { ok ->
        val uri = capturedImageUri
        // Camera photos are sent at once with an empty caption. Gallery picks instead go through
        // the caption preview via pendingPhotoUri.
        if (ok && uri != null) callbacks.sendImage(uri, "")
    }
    val captureVideoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CaptureVideo()) { ok ->
        val uri = capturedImageUri
        if (ok && uri != null) callbacks.sendVideo(uri)
    }
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // The empty MediaStore entry is the file the camera app writes into. If insert returns
            // null, no capture is launched.
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
            if (uri != null) {
                capturedImageUri = uri
                takePictureLauncher.launch(uri)
            }
        }
    }

    val recorder = remember { AudioRecorder() }
    var isRecording by remember { mutableStateOf(false) }
    var isLocked by remember { mutableStateOf(false) }
    var dragXPx by remember { mutableStateOf(0f) }
    var recordStartedAt by remember { mutableStateOf(0L) }
    var voiceSeconds by remember { mutableIntStateOf(0) }
    var voiceLevel by remember { mutableStateOf(1) }
    val audioPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    val density = LocalDensity.current
    // Thresholds are converted to pixels once, so drag offsets in px compare against the same
    // distance on any screen density.
    val dismissThresholdPx = with(density) { 110.dp.toPx() }
    val lockThresholdPx = with(density) { 70.dp.toPx() }

    // Keeps the timer and the level meter running while recording
    LaunchedEffect(isRecording) {
        if (isRecording) {
            // This start time is the base for both voice-send paths. It is also the base for the
            // displayed seconds, using integer division: 2500 ms shows as 2.
            recordStartedAt = System.currentTimeMillis()
            while (isRecording) {
                voiceSeconds = ((System.currentTimeMillis() - recordStartedAt) / 1000).toInt()
                voiceLevel = recorder.level()
                // The loop ends when isRecording changes, because that key change cancels this
                // effect and relaunches it.
                delay(100)
            }
        } else {
            // Lock and drag reset on every stop, whichever path ended the recording.
            isLocked = false
            dragXPx = 0f
        }
    }
    DisposableEffect(Unit) {
        // Leaving the composition discards an unfinished recording instead of sending it.
        onDispose { recorder.cancel() }
    }

    // Text typed after an "@" right before the cursor
    val mentionQuery = remember(textState) {
        val text = textState.text
        val beforeCursor = text.substring(0, textState.selection.start.coerceIn(0, textState.text.length))
        // The '@' must start the text or follow whitespace, and the query must run up to the
        // cursor with at most 30 letters, digits, '_' or '.'. "hola @ana" yields "ana", a bare "@"
        // yields "", and "mail@x" yields null.
        Regex("(?:^|\\s)@([\\p{L}0-9_.]{0,30})$").find(beforeCursor)?.groupValues?.get(1)
    }
    // An empty query matches every member, because contains("") is true. Only members whose soyYo
    // is exactly true are left out, and at most 6 are listed.
    val mentionMembers: List<Miembro> = if (enabled && mentionQuery != null) {
        members.filter { it.soyYo != true }
            .filter {
                ChatStore.normalize(it.nombreMostrar)
                    .contains(ChatStore.normalize(mentionQuery), ignoreCase = false)
            }
            .take(6)
    } else {
        emptyList()
    }

    Column(Modifier.fillMaxWidth().background(chatColors().background)) {
        androidx.compose.animation.AnimatedVisibility(visible = mentionMembers.isNotEmpty()) {
            Column(Modifier.fillMaxWidth()) {
                mentionMembers.forEach { member ->
                    Text(
                        text = member.nombreMostrar,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                val cursor = textState.selection.start
                                // The regex's character class excludes '@', so the last '@' before
                                // the cursor is the one that opened the query. Example: "hi @an"
                                // with the cursor at 6 gives start 3, and the text becomes "hi
                                // @Ana " with the cursor at 8. A cursor at 0 searches from -1,
                                // finds nothing, and leaves the text unchanged.
                                val start = textState.text.lastIndexOf('@', cursor - 1)
                                if (start >= 0) {
                                    val inserted = "@${member.nombreMostrar} "
                                    val newText = textState.text.replaceRange(start, cursor, inserted)
                                    // Entries are keyed by display name, so picking the same
                                    // member twice keeps one entry. Deleting the mention text does
                                    // not remove it. The map is cleared only when the send button
                                    // runs.
                                    mentions[member.nombreMostrar] = member
                                    textState = TextFieldValue(newText, TextRange(start + inserted.length))
                                }
                            }
                            .padding(horizontal = 16.dp, vertical = 10.dp),
                    )
                }
            }
        }
        // When both are set, the edit target is shown instead of the reply.
        val activeEditor = editingTo ?: replyTo
        androidx.compose.animation.AnimatedVisibility(visible = activeEditor != null) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = activeEditor?.texto.orEmpty(),
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                )
                // While editing, the text is cleared here because the editing effect only ever
                // loads text.
                IconButton(onClick = {
                    if (editingTo != null) {
                        textState = TextFieldValue("")
                        onEditCancel()
                    } else {
                        onReplyCancel()
                    }
                }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp, vertical = 6.dp)
                .then(if (showEmojis) Modifier else Modifier.imePadding()),
            verticalAlignment = Alignment.Bottom,
        ) {
            if (isRecording) {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 48.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .background(chatColors().inputBackground)
                        .padding(horizontal = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The dot scales with the input level: level 0 gives 0.8, and level 31 gives
                    // 0.8 + 0.6 = 1.4.
                    val pulse by animateFloatAsState(0.8f + voiceLevel / 31f * 0.6f, label = "pulso")
                    Box(
                        Modifier
                            .size(10.dp)
                            .scale(pulse)
                            .clip(CircleShape)
                            .background(chatColors().danger)
                    )
                    Spacer(Modifier.width(10.dp))
                    // 75 seconds shows as "1:15".
                    Text("%d:%02d".format(voiceSeconds / 60, voiceSeconds % 60), fontWeight = FontWeight.Medium)
                    Spacer(Modifier.width(12.dp))
                    if (isLocked) {
                        Icon(
                            Icons.Default.Delete,
                            "Descartar",
                            Modifier.size(26.dp).clickable {
                                recorder.cancel()
                                isRecording = false
                                isLocked = false
                                dragXPx = 0f
                                voiceSeconds = 0
                            },
                            tint = chatColors().danger,
                        )
                        Spacer(Modifier.weight(1f))
                        Icon(
                            Icons.AutoMirrored.Filled.Send,
                            "Detener y enviar",
                            Modifier.size(28.dp).clickable {
                                // The duration is taken before the state reset. The voice note is
                                // sent only if stop returns a file.
                                val file = recorder.stop()
                                val duration = System.currentTimeMillis() - recordStartedAt
                                isRecording = false
                                isLocked = false
                                dragXPx = 0f
                                voiceSeconds = 0
                                if (file != null) callbacks.sendVoice(file, duration)
                            },
                            tint = chatColors().accent,
                        )
                    } else {
                        // The hint fades as the finger slides left. At 55 dp of the 110 dp cancel
                        // distance, alpha is 0.5, and it never drops below 0.2.
                        val alpha = (1f - abs(dragXPx) / dismissThresholdPx).coerceIn(0.2f, 1f)
                        Text(
                            "\u2039 Deslice para cancelar",
                            Modifier.weight(1f),
                            color = chatColors().secondaryText.copy(alpha = alpha),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            } else {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 48.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .background(chatColors().inputBackground),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    Icon(
                        imageVector = if (showEmojis) Icons.Filled.Keyboard else Icons.Filled.SentimentSatisfiedAlt,
                        contentDescription = if (showEmojis) "Teclado" else "Emojis y stickers",
                        modifier = Modifier.padding(12.dp).size(24.dp).clickable {
                            // Opening the panel clears focus and hides the keyboard. Closing it
                            // asks for the keyboard again.
                            if (showEmojis) {
                                keyboard?.show()
                            } else {
                                focusManager.clearFocus()
                                keyboard?.hide()
                            }
                            showEmojis = !showEmojis
                        },
                        tint = iconColor(),
                    )
                    BasicTextField(
                        value = textState,
                        onValueChange = { newValue -> textState = newValue },
                        modifier = Modifier.weight(1f).padding(vertical = 13.dp),
                        textStyle = MaterialTheme.typography.bodyLarge.copy(color = chatColors().text),
                        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
                        maxLines = 6,
                        cursorBrush = SolidColor(chatColors().accent),
                        decorationBox = { innerTextField ->
                            Box(contentAlignment = Alignment.CenterStart) {
                                innerTextField()
                            }
                        },
                    )
                    // The attach and camera icons appear only for empty, non-editing input.
                    // Otherwise the 12 dp spacer keeps the end padding.
                    if (textState.text.isBlank() && editingTo == null) {
                        Icon(
                            Icons.Filled.AttachFile,
                            "Adjuntar",
                            Modifier.padding(horizontal = 6.dp, vertical = 12.dp).size(24.dp).clickable { showShare = true },
                            tint = iconColor(),
                        )
                        Icon(
                            Icons.Filled.PhotoCamera,
                            "Camara",
                            Modifier
                                .padding(start = 4.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                                .size(24.dp)
                                .clickable {
                                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                                        PackageManager.PERMISSION_GRANTED
                                    ) {
                                        val uri = context.contentResolver.insert(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            ContentValues(),
                                        )
                                        if (uri != null) {
                                            capturedImageUri = uri
                                            takePictureLauncher.launch(uri)
                                        }
                                    } else {
                                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                                    }
                                },
                            tint = iconColor(),
                        )
                    } else {
                        Spacer(Modifier.width(12.dp))
                    }
                }
            }
            Spacer(Modifier.width(6.dp))
            // Editing keeps the send button even for blank text. The edit is then sent as the
            // trimmed empty string.
            val showSend = textState.text.isNotBlank() || editingTo != null
            AnimatedContent(
                targetState = showSend,
                transitionSpec = { (fadeIn() + scaleIn()) togetherWith (fadeOut() + scaleOut()) },
                label = "boton",
            ) { send ->
                if (send) {
                    IconButton(
                        onClick = {
                            val text = textState.text.trim()
                            if (editingTo != null) {
                                callbacks.editMessage(editingTo, text)
                            } else {
                                // All collected mentions are sent, whether or not their text is
                                // still present.
                                callbacks.sendText(text, mentions.values.toList())
                            }
                            mentions.clear()
                            textState = TextFieldValue("")
                        },
                        modifier = Modifier.size(48.dp),
                    ) {
                        Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null, tint = chatColors().accent)
                    }
                } else {
                    // Hold to record; slide left to cancel, slide up to lock
                    Box(
                        modifier = Modifier.size(48.dp).pointerInput(Unit) {
                            awaitEachGesture {
                                val down = awaitFirstDown()
                                // Without the permission, the press only requests it and ends. The
                                // result callback does nothing, so recording starts only on a
                                // later press.
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) !=
                                    PackageManager.PERMISSION_GRANTED
                                ) {
                                    audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                                    return@awaitEachGesture
                                }
                                // The recorder starts before isRecording flips. The flip starts
                                // the timer effect, which sets recordStartedAt, so sent durations
                                // are measured from that point.
                                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                                recorder.start(context)
                                isRecording = true
                                var cancelled = false
                                while (true) {
                                    val event = awaitPointerEvent()
                                    // If the original pointer drops out of the event, this counts
                                    // as a release. The recording is stopped and sent, not
                                    // cancelled.
                                    val change = event.changes.firstOrNull { it.id == down.id } ?: break
                                    if (!change.pressed) break
                                    val offset = change.position - down.position
                                    // Only leftward movement counts. A drag to the right is
                                    // clamped to 0 and never cancels.
                                    dragXPx = offset.x.coerceAtMost(0f)
                                    // Lock is tested before dismiss on every event. An upward move
                                    // past 70 dp therefore wins, even if the same event also
                                    // passes the cancel distance.
                                    if (-offset.y > lockThresholdPx) {
                                        isLocked = true
                                        dragXPx = 0f
                                        break
                                    }
                                    if (-dragXPx > dismissThresholdPx) {
                                        cancelled = true
                                        break
                                    }
                                }
                                // When locked, the gesture ends with the recorder still running.
                                // Only the discard or send buttons of the locked bar finish it.
                                if (isLocked) return@awaitEachGesture
                                if (cancelled) {
                                    recorder.cancel()
                                } else {
                                    val file = recorder.stop()
                                    if (file != null) {
                                        callbacks.sendVoice(file, System.currentTimeMillis() - recordStartedAt)
                                    }
                                }
                                isRecording = false
                                dragXPx = 0f
                                voiceSeconds = 0
                            }
                        },
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(Icons.Filled.Mic, contentDescription = null, tint = iconColor())
                    }
                }
            }
        }
        if (showEmojis) {
            showEmojiStickerPicker(
                { emoji ->
                    val start = textState.selection.min
                    val end = textState.selection.max
                    val newText = textState.text.replaceRange(start, end, emoji)
                    textState = TextFieldValue(newText, TextRange(start + emoji.length))
                },
                {
                    val text = textState.text
                    if (text.isNotEmpty()) {
                        // This always deletes the last code point of the whole text, whatever the
                        // cursor position. "hi😀" (length 4) becomes "hi". A multi-code-point emoji
                        // takes several presses.
                        val newText = text.substring(0, text.offsetByCodePoints(text.length, -1))
                        textState = TextFieldValue(newText, TextRange(newText.length))
                    }
                },
                { sticker -> callbacks.sendSticker(sticker) },
                { galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                { item -> callbacks.importSticker(context, item) },
            )
        }
    }

    // The URI is copied so the send callback keeps this image even if pendingPhotoUri changes
    // before it runs.
    val previewUri = pendingPhotoUri
    if (previewUri != null) {
        showImagePreview(previewUri, { pendingPhotoUri = null }) { caption ->
            callbacks.sendImage(previewUri, caption)
            pendingPhotoUri = null
        }
    }

    if (showShare) {
        ActionSheet({ showShare = false }, "Compartir") {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                IconButton(onClick = {
                    showShare = false
                    galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }) {
                    Icon(Icons.Filled.Image, contentDescription = null)
                }
                IconButton(onClick = {
                    showShare = false
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
                        if (uri != null) {
                            capturedImageUri = uri
                            takePictureLauncher.launch(uri)
                        }
                    } else {
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }) {
                    Icon(Icons.Filled.PhotoCamera, contentDescription = null)
                }
                IconButton(onClick = {
                    showShare = false
                    val uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues())
                    if (uri != null) {
                        capturedImageUri = uri
                        captureVideoLauncher.launch(uri)
                    }
                }) {
                    Icon(Icons.Filled.Videocam, contentDescription = null)
                }
                IconButton(onClick = {
                    showShare = false
                    videoPickerLauncher.launch("video/*")
                }) {
                    Icon(Icons.Filled.Image, contentDescription = null)
                }
                IconButton(onClick = {
                    showShare = false
                    audioLauncher.launch("audio/*")
                }) {
                    Icon(Icons.Filled.Mic, contentDescription = null)
                }
                IconButton(onClick = {
                    showShare = false
                    fileLauncher.launch(arrayOf("*/*"))
                }) {
                    Icon(Icons.Filled.AttachFile, contentDescription = null)
                }
            }
        }
    }
}
