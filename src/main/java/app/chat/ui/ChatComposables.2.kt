package app.chat.ui

import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.gson.JsonArray
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Miembro
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.AppDialog
import ui.appColors

/**
 * Audio bubble: play/pause button, waveform with seeking, elapsed time and a speed toggle.
 */
@Composable
fun AudioMessagePlayer(mensaje: Mensaje, esPropio: Boolean) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // State is keyed on the message uuid, so a composable reused for another message starts
    // without the previous player or position.
    val player = remember(mensaje.uuid) { mutableStateOf<MediaPlayer?>(null) }
    val isLoading = remember(mensaje.uuid) { mutableStateOf(false) }
    val isPlaying = remember(mensaje.uuid) { mutableStateOf(false) }
    val position = remember(mensaje.uuid) { mutableIntStateOf(0) }
    // archivoDuracion is in seconds and the player works in milliseconds; null gives 0, which
    // disables seeking and keeps progress at 0.
    val duration = remember(mensaje.uuid) { mutableIntStateOf((mensaje.archivoDuracion ?: 0) * 1000) }
    val speed = remember(mensaje.uuid) { mutableFloatStateOf(1f) }
    val extras = messageExtras(mensaje)
    val isVoiceNote = extras != null && extras.has("nota_voz")
    val waveform = remember(mensaje.uuid) {
        // A non-array "ondas" fails the cast and a non-numeric element throws in asInt; both, like
        // an empty array, fall back to the generated bars.
        runCatching {
            (messageExtras(mensaje)?.get("ondas") as JsonArray?)?.map { it.asInt }
        }.getOrNull()?.takeIf { it.isNotEmpty() } ?: List(40) { index ->
            // Pseudo-random bars derived from the uuid when the message carries no waveform
            val seed = (mensaje.uuid ?: "x").hashCode()
            // base is 6 plus four bits of the seed (6..21), and index % 5 adds 0..4, so bars span
            // 6..25 and the 3..28 clamp never cuts them.
            val base = 6 + ((seed shr (index % 16)) and 0xF)
            (index % 5 + base).coerceIn(3, 28)
        }
    }

    // Restarts whenever isPlaying flips, so position is polled every 200 ms only while playing.
    LaunchedEffect(isPlaying.value) {
        while (isPlaying.value) {
            player.value?.let { position.intValue = it.currentPosition }
            delay(200)
        }
    }

    // Releases the player when the bubble leaves composition or the uuid changes, and clears it so
    // a later tap builds a new one.
    DisposableEffect(mensaje.uuid) {
        onDispose {
            player.value?.release()
            player.value = null
        }
    }

    val accent = if (esPropio) appColors().ownAccent else appColors().primary

    Row(
        modifier = Modifier.width(250.dp).padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(42.dp)
                .clip(CircleShape)
                .background(accent)
                .clickable(enabled = !isLoading.value) {
                    val current = player.value
                    when {
                        current != null && isPlaying.value -> {
                            current.pause()
                            isPlaying.value = false
                        }
                        current != null -> {
                            applyPlaybackSpeed(speed, current)
                            current.start()
                            isPlaying.value = true
                        }
                        else -> {
                            // Disabling the button while loading keeps a second tap from preparing
                            // another player in parallel.
                            isLoading.value = true
                            scope.launch {
                                try {
                                    // prepare() blocks until the source is readable, so it runs on
                                    // the IO dispatcher.
                                    val created = withContext(Dispatchers.IO) {
                                        MediaPlayer().apply {
                                            setDataSource(context, Uri.parse(mensaje.archivoUrl))
                                            prepare()
                                        }
                                    }
                                    // Resetting position to 0 at the end makes the label show the
                                    // total duration again.
                                    created.setOnCompletionListener {
                                        isPlaying.value = false
                                        position.intValue = 0
                                    }
                                    // Keeps the stored duration when the player reports none, as
                                    // MediaPlayer returns -1 for an unknown length.
                                    if (created.duration > 0) {
                                        duration.intValue = created.duration
                                    }
                                    player.value = created
                                    // Applies a speed chosen before the first play.
                                    applyPlaybackSpeed(speed, created)
                                    created.start()
                                    isPlaying.value = true
                                } catch (e: Exception) {
                                    // player stays null here, so the next tap tries to load again.
                                    isPlaying.value = false
                                } finally {
                                    isLoading.value = false
                                }
                            }
                        }
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            if (isLoading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = appColors().onPrimary,
                    strokeWidth = 2.dp
                )
            } else {
                Icon(
                    imageVector = if (isPlaying.value) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = if (isPlaying.value) "Pausar" else "Reproducir",
                    tint = if (esPropio) appColors().ownOnAccent else appColors().onPrimary
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        Column(Modifier.weight(1f)) {
            val progress = if (duration.intValue > 0) {
                (position.intValue.toFloat() / duration.intValue).coerceIn(0f, 1f)
            } else {
                0f
            }
            val inactiveColor = appColors().textSecondary.copy(alpha = 0.6f)
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp)
                    .pointerInput(duration.intValue) {
                        detectTapGestures { offset ->
                            if (duration.intValue > 0 && size.width > 0) {
                                // Maps the tap to a time, e.g. x = 150 on a 300 px wide bar with
                                // 40000 ms gives 20000 ms. With no player yet only the displayed
                                // position moves.
                                val target = ((offset.x / size.width).coerceIn(0f, 1f) * duration.intValue).toInt()
                                position.intValue = target
                                player.value?.seekTo(target)
                            }
                        }
                    }
            ) {
                val count = waveform.size
                if (count == 0) return@Canvas
                // At least 1, so an all-zero waveform draws flat bars instead of dividing by zero.
                val highest = (waveform.maxOrNull() ?: 1).coerceAtLeast(1)
                val slot = size.width / count
                // Each bar fills 60% of its slot and is centred, e.g. 200 px over 40 bars gives a
                // 5 px slot, a 3 px bar and a 1 px gap on each side.
                val barWidth = slot * 0.6f
                waveform.forEachIndexed { index, level ->
                    val barHeight = size.height * level / highest
                    // A bar is lit once its centre is passed, e.g. bar 9 of 40 sits at 0.2375 and
                    // lights when progress reaches that.
                    val color = if ((index + 0.5f) / count <= progress) accent else inactiveColor
                    drawRoundRect(
                        color = color,
                        topLeft = Offset(index * slot + (slot - barWidth) / 2, (size.height - barHeight) / 2),
                        size = Size(barWidth, barHeight),
                        cornerRadius = CornerRadius(barWidth / 2)
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = formatDuration(
                        if (!isPlaying.value && position.intValue <= 0) duration.intValue else position.intValue
                    ),
                    modifier = Modifier.weight(1f),
                    color = appColors().textMuted,
                    style = MaterialTheme.typography.labelSmall
                )
                if (isVoiceNote) {
                    Icon(
                        imageVector = Icons.Filled.Mic,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = if (!isPlaying.value) appColors().textSecondary else accent
                    )
                }
            }
        }
        Spacer(Modifier.width(6.dp))
        val current = speed.floatValue
        // Any speed other than 1.5 or 2 is labelled 1x.
        val speedLabel = if (current == 1.5f) "1.5x" else if (current == 2.0f) "2x" else "1x"
        Text(
            text = speedLabel,
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(appColors().surfaceVariant.copy(alpha = 0.3f))
                .clickable {
                    // Cycles 1x → 1.5x → 2x → 1x.
                    speed.floatValue = when (speed.floatValue) {
                        1f -> 1.5f
                        1.5f -> 2f
                        else -> 1f
                    }
                    // Without a player the new speed is only stored and is applied when playback
                    // first starts.
                    player.value?.let { applyPlaybackSpeed(speed, it) }
                }
                .padding(horizontal = 7.dp, vertical = 3.dp),
            color = appColors().textMuted,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Dialog to request money from a member; when [completed] is set it only reports [result] and closes.
 */
@Composable
fun RequestMoneyDialog(
    miembro: Miembro?,
    completed: Boolean,
    result: String,
    onResult: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Once completed, the dialog closes and reports result a single time, and nothing of the form
    // is built.
    if (completed) {
        LaunchedEffect(Unit) {
            onDismiss()
            onResult(result)
        }
        return
    }
    val scope = rememberCoroutineScope()
    val currencies = remember { mutableStateListOf<String>() }
    val currency = remember { mutableStateOf("USDT") }
    val amount = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val sending = remember { mutableStateOf(false) }

    // The list starts empty, so this puts the default currency first as the only option unless
    // others are added.
    LaunchedEffect(Unit) {
        if (currency.value !in currencies) {
            currencies.add(0, currency.value)
        }
    }

    AppDialog(
        onDismiss,
        "Pedir dinero",
        if (miembro != null) "A " + miembro.nombreMostrar else null,
        false
    ) {
        Column {
            Row {
                currencies.forEach { code ->
                    TextButton(onClick = { currency.value = code }) {
                        Text(code)
                    }
                }
            }
            OutlinedTextField(
                value = amount.value,
                onValueChange = {
                    amount.value = it
                    error.value = null
                },
                label = { Text("Monto (${currency.value})") },
                singleLine = true,
                enabled = !sending.value
            )
            OutlinedTextField(
                value = note.value,
                onValueChange = { note.value = it },
                label = { Text("Nota") },
                enabled = !sending.value
            )
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(
                onClick = {
                    if (amount.value.replace(',', '.').toDoubleOrNull() == null) {
                        error.value = "Monto inválido"
                    } else {
                        // Disables the fields and the button so a second tap cannot submit again.
                        sending.value = true
                        scope.launch {
                            sending.value = false
                            onDismiss()
                        }
                    }
                },
                enabled = !sending.value
            ) {
                Text("Enviar")
            }
        }
    }
}

/**
 * Setting playbackParams throws if the player is in a wrong state or the speed is unsupported. The
 * chosen speed stays in state and is tried again on the next start.
 */
fun applyPlaybackSpeed(speed: MutableFloatState, player: MediaPlayer) {
    try {
        player.playbackParams = PlaybackParams().setSpeed(speed.floatValue)
    } catch (e: Throwable) {
        // ignored: the player keeps its current speed
    }
}
