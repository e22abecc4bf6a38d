/*
 * Builds the status feature's screens in Compose: a list of users' states sorted into unseen, seen
 * and muted sections, a full-screen pager viewer that plays each user's text, image, video or
 * voice states in turn, and a composer for publishing new states to a chosen audience. The list
 * fetches states through Api.call, stores them in StatusCache.estados and writes its on-screen
 * user order to StatusCache.userOrder. The viewer reads both, so it pages through users in list
 * order and starts each user at their first unseen state. Server actions go through
 * StatusRepository, and every caught failure becomes a message via Api.errorMessage. The composer
 * keeps recording, camera and gallery state in MutableState holders that it passes to the
 * top-level helpers, which must keep those files and flags in step.
 */
@file:JvmName("StateComposables")

package app.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.view.HapticFeedbackConstants
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import app.chat.ui.AudioRecorder as VoiceRecorder
import coil.compose.AsyncImage
import com.galbelia.app.datos.Estado
import com.galbelia.app.datos.Lista
import com.galbelia.app.datos.VistaEstado
import java.io.File
import java.time.Duration
import java.time.Instant
import app.support2.CoroutineRunner as Api
import app.support2.b8_2
import app.support2.l7_2
import app.support2.n9_2
import app.support2.z6_2
import app.support2.z7_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.chat.AppState as AppGraph
import app.chat.FeatureFlags
import app.support2.ColorUtil.contrastRatio
import app.chat.AppHelpers.Companion.camera_fileUri as createCaptureFile
import app.ui3.AppBottomSheet
import app.ui3.ErrorBanner
import app.common.EmptyState as MessageView
import androidx.compose.material3.pulltorefresh.PullToRefreshBox as RefreshableBox
import app.ui3.StatusFonts
import app.ui3.appColors
import app.ui3.parseInstant

/**
 * Background colors offered in the composer. The first entry is the initial choice. Each hex is
 * parsed with parseColorOrDefault, so an entry that failed to parse would show the theme
 * background instead.
 */
@JvmField
val colorPalette = listOf(
    "#00A080",
    "#7C6AEF",
    "#E0527A",
    "#F29B38",
    "#2E86DE",
    "#222222",
    "#8E24AA",
    "#00897B",
    "#C62828",
    "#5D4037",
    "#455A64",
    "#AD1457",
    "#FCD116",
    "#003893",
    "#F472B6",
    "#06B6D4",
    "#9BE15D",
    "#F97316",
    "#E5E7EB",
    "#000000",
)

/**
 * Quick reactions shown under other users' states. The tapped string is sent unchanged to
 * StatusRepository.react, and viewersSheet groups reactions by exact string value.
 */
val reactionEmojis = listOf("❤️", "😂", "😮", "😢", "👏", "🔥", "🙏", "😍")

/**
 * Each triple holds the audience key sent to publish, its label and its icon. newStateScreen looks
 * up the current key with first {}, which throws when nothing matches, so audience must only ever
 * hold one of these four keys. "contactos" is the starting value. "contactos_excepto" and
 * "solo_con" are the two keys that go through the contact picker.
 */
val audienceOptions = listOf(
    Triple("contactos", "Mis contactos", Icons.Filled.Group),
    Triple("contactos_excepto", "Mis contactos excepto...", uh.l_2.a()),
    Triple("solo_con", "Solo compartir con...", kb.k_2.d()),
    Triple("publico", "Todos", Icons.Filled.Public),
)

/** Avatar surrounded by one ring segment per state; seen segments are drawn muted. */
@Composable
@JvmName("showStateBadge")
fun showStateBadge(total: Int, seenCount: Int, size: Dp, content: @Composable () -> Unit) {
    val primary = appColors().primary
    val seenColor = appColors().muted.copy(alpha = 0.6f)
    Box(Modifier.size(size), contentAlignment = Alignment.Center) {
        Canvas(Modifier.size(size)) {
            // A total of zero or less is drawn as one full ring. With total 3, sweep is 120
            // degrees and the 6-degree gap leaves 114 degrees per arc. A single state draws one
            // 360-degree arc with no gap.
            val segments = total.coerceAtLeast(1)
            val sweep = 360f / segments
            val gap = if (segments > 1) 6f else 0f
            // Segments run clockwise from the top (-90 degrees), and the first seenCount of them
            // are muted. Each arc starts half a gap past its boundary, so segment 1 of 3 starts at
            // -90 + 120 + 3 = 33 degrees.
            for (i in 0 until segments) {
                drawArc(
                    color = if (i < seenCount) seenColor else primary,
                    startAngle = -90f + i * sweep + gap / 2f,
                    sweepAngle = sweep - gap,
                    useCenter = false,
                    style = Stroke(width = 3.dp.toPx(), cap = StrokeCap.Round),
                )
            }
        }
        // The 5 dp inset keeps the avatar inside the 3 dp stroke so the ring stays visible around
        // it.
        Box(Modifier.padding(5.dp)) {
            content()
        }
    }
}

/**
 * A null value falls back to the first palette hex. Color.parseColor throws on a malformed string,
 * and runCatching then returns the theme background, so "#GG0000" gives the background color.
 */
fun parseColorOrDefault(value: String?): ComposeColor = runCatching {
    ComposeColor(Color.parseColor(value ?: "#00A080"))
}.getOrDefault(appColors().background)

fun timeAgo(value: String?): String {
    // An unparseable or null timestamp yields an empty label, so rows and the viewer header show
    // nothing rather than failing.
    val instant = parseInstant(value) ?: return ""
    val minutes = Duration.between(instant, Instant.now()).toMinutes()
    // Minutes are truncated at every step. 59 gives "hace 59 min", 90 gives "hace 1 h", 1500 (25
    // h) gives "ayer", and 3000 gives 3000 / 1440 = 2, so "hace 2 dias". A timestamp in the future
    // gives negative minutes and therefore "ahora".
    return when {
        minutes < 1 -> "ahora"
        minutes < 60 -> "hace $minutes min"
        minutes < 60 * 24 -> "hace ${minutes / 60} h"
        minutes < 60 * 48 -> "ayer"
        else -> "hace ${minutes / (60 * 24)} dias"
    }
}

fun contrastTextColor(value: String?): ComposeColor {
    // The value goes through parseColorOrDefault, so a bad or null hex is judged against the same
    // fallback color that the background actually shows.
    val background = parseColorOrDefault(value).toArgb()
    // Dark text when it contrasts at least as well as white on this background.
    return ComposeColor(
        if (contrastRatio(background, 0xFF111111.toInt()) >= contrastRatio(background, Color.WHITE)) {
            0xFF111111.toInt()
        } else {
            Color.WHITE
        },
    )
}

/**
 * Downloads the media for archivoUuid and then plays it in a PlayerView without controls. It
 * reports (position, duration) every 100 ms through onProgress and calls onFinished when playback
 * reaches STATE_ENDED. The paused flag only toggles playWhenReady and never rebuilds the player.
 */
@Composable
fun videoPlayer(
    archivoUuid: String,
    mime: String?,
    paused: Boolean,
    onProgress: (Long, Long) -> Unit,
    onFinished: () -> Unit,
) {
    val context = LocalContext.current
    // Both holders are keyed on archivoUuid, so moving to another state starts again from the
    // spinner instead of showing the previous file or error.
    val file = remember(archivoUuid) { mutableStateOf<File?>(null) }
    val loadError = remember(archivoUuid) { mutableStateOf<String?>(null) }
    LaunchedEffect(archivoUuid) {
        try {
            file.value = StatusRepository.downloadMedia(context, archivoUuid, mime)
        } catch (e: Exception) {
            loadError.value = Api.errorMessage(e)
        }
    }
    val video = file.value
    // The error check comes before the null-file check, so a failed download replaces the spinner
    // instead of leaving it running.
    if (loadError.value != null) {
        MessageView(n9_2.a(), "No se pudo cargar el video", loadError.value)
    } else if (video == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = ComposeColor.Gray)
        }
    } else {
        // The player is built once per downloaded file and starts as soon as it is prepared. The
        // paused effect below then sets playWhenReady to the viewer's current state.
        val player = remember(video) {
            ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(Uri.fromFile(video)))
                prepare()
                playWhenReady = true
            }
        }
        // onDispose releases the player when this composable leaves composition or the file
        // changes, so each file's player lives exactly as long as it is shown.
        DisposableEffect(player) {
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) onFinished()
                }
            }
            player.addListener(listener)
            onDispose {
                player.removeListener(listener)
                player.release()
            }
        }
        // Keyed on paused, so every press, sheet or page change in the viewer pauses or resumes
        // the existing player.
        LaunchedEffect(paused) {
            player.playWhenReady = !paused
        }
        // The player is muted while ToggleState.isOn() returns true. The effect reruns only when a
        // recomposition sees that call return a different value.
        LaunchedEffect(ToggleState.isOn()) {
            player.volume = if (ToggleState.isOn()) 0f else 1f
        }
        // The loop runs until the effect is cancelled together with the player. The duration is
        // coerced to at least 0 because Media3 reports a negative value while the length is
        // unknown. Callers treat a zero duration as no progress yet.
        LaunchedEffect(player) {
            while (true) {
                onProgress(player.currentPosition, player.duration.coerceAtLeast(0L))
                delay(100)
            }
        }
        // factory runs once, so the view keeps the player it was given. Turning the controller off
        // leaves taps to the viewer's own gesture handler.
        AndroidView(
            factory = {
                PlayerView(it).apply {
                    this.player = player
                    useController = false
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Same download-and-play flow as videoPlayer, but for an audio file. It is drawn over the state's
 * background color, with text and icon tinted by contrastTextColor so they stay readable, and it
 * shows a microphone circle that pulses while playing.
 */
@Composable
fun voiceNotePlayer(
    archivoUuid: String,
    mime: String?,
    colorFondo: String?,
    paused: Boolean,
    onProgress: (Long, Long) -> Unit,
    onFinished: () -> Unit,
) {
    val context = LocalContext.current
    val file = remember(archivoUuid) { mutableStateOf<File?>(null) }
    val loadError = remember(archivoUuid) { mutableStateOf<String?>(null) }
    LaunchedEffect(archivoUuid) {
        try {
            file.value = StatusRepository.downloadMedia(context, archivoUuid, mime)
        } catch (e: Exception) {
            loadError.value = Api.errorMessage(e)
        }
    }
    val tint = contrastTextColor(colorFondo)
    Box(
        Modifier.fillMaxSize().background(parseColorOrDefault(colorFondo)),
        contentAlignment = Alignment.Center,
    ) {
        val audio = file.value
        if (loadError.value != null) {
            MessageView(zb.b_2.a(), "No se pudo cargar la nota de voz", loadError.value)
        } else if (audio == null) {
            CircularProgressIndicator(color = tint)
        } else {
            val player = remember(audio) {
                ExoPlayer.Builder(context).build().apply {
                    setMediaItem(MediaItem.fromUri(Uri.fromFile(audio)))
                    prepare()
                    playWhenReady = true
                }
            }
            // level is a value from 0 to 1 derived from the playback position, not from the audio
            // signal. It only drives the circle's scale.
            val level = remember { mutableFloatStateOf(0f) }
            DisposableEffect(player) {
                val listener = object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_ENDED) onFinished()
                    }
                }
                player.addListener(listener)
                onDispose {
                    player.removeListener(listener)
                    player.release()
                }
            }
            LaunchedEffect(paused) {
                player.playWhenReady = !paused
            }
            LaunchedEffect(player) {
                while (true) {
                    onProgress(player.currentPosition, player.duration.coerceAtLeast(0L))
                    // Position is cut into 120 ms steps that cycle through 0 to 5, and each step
                    // is divided by 5. At 240 ms the step is 2, so level is 0.4. At 600 ms the
                    // step is 5, so level is 1.0. At 720 ms it wraps back to 0. While not playing,
                    // level drops to 0.
                    level.floatValue = if (player.isPlaying) ((player.currentPosition / 120L) % 6L) / 5f else 0f
                    delay(100)
                }
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The microphone circle pulses with playback.
                val scale = level.floatValue * 0.18f + 1f
                // Scale runs from 1.0 at level 0 to 1.18 at level 1. graphicsLayer scales only the
                // drawing, so the 150 dp layout slot and the text below do not move.
                Box(
                    Modifier.size(150.dp)
                        .graphicsLayer {
                            scaleX = scale
                            scaleY = scale
                        }
                        .clip(CircleShape)
                        .background(tint.copy(alpha = 0.15f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(zb.b_2.a(), null, Modifier.size(72.dp), tint = tint)
                }
                Spacer(Modifier.height(14.dp))
                Text("Estado de voz", color = tint, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/**
 * Shows the current user's own states on top and other users' groups in "Recientes", "Vistos" and
 * "Silenciados" sections. The screen also offers pull-to-refresh, a long-press sheet for muting
 * and buttons that open the composer.
 */
@Composable
fun statesScreen(navController: NavController) {
    // The list starts from StatusCache.estados, so returning to the screen shows the last result
    // at once. The spinner appears only when that cache is empty. LaunchedEffect(Unit) then
    // fetches once each time the screen enters composition.
    val estados = remember { mutableStateOf(StatusCache.estados) }
    val loading = remember { mutableStateOf(StatusCache.estados.isEmpty()) }
    val refreshing = remember { mutableStateOf(false) }
    val loadError = remember { mutableStateOf<String?>(null) }
    val selected = remember { mutableStateOf<Estado?>(null) }
    val scope = rememberCoroutineScope()
    val view = LocalView.current
    LaunchedEffect(Unit) {
        fetchStates(estados, loadError, loading, refreshing)
    }

    // Own states form one row, oldest first. Tapping it opens the viewer with the current user's
    // uuid.
    val mine = estados.value.filter { it.esMio == true }.sortedBy { it.creadoEn }
    val others = estados.value.filter { it.esMio != true }
    // Each group holds one user's states, oldest first. States without usuarioUuid all fall into
    // one shared group under the empty key. A group with any muted state goes to muted, a group
    // with any unseen state goes to Recientes, and the rest go to Vistos, so each group lands in
    // exactly one section.
    val groups = others.groupBy { it.usuarioUuid ?: "" }.values.map { group -> group.sortedBy { it.creadoEn } }
    val notMuted = groups.filter { group -> group.none { it.silenciado == true } }
    val unseen = notMuted.filter { group -> group.any { it.visto != true } }.sortedByDescending { it.last().creadoEn }
    val seen = notMuted.filter { group -> group.all { it.visto == true } }.sortedByDescending { it.last().creadoEn }
    // Each section is sorted by its newest state, latest first. The statement below runs on every
    // recomposition. It leaves out own states and groups whose first state has no usuarioUuid, so
    // a viewer opened from the own row pages through that single user only.
    val muted = groups.filter { group -> group.any { it.silenciado == true } }.sortedByDescending { it.last().creadoEn }
    // The viewer pages through users in the same order as the list.
    StatusCache.userOrder = (unseen + seen + muted).mapNotNull { it.first().usuarioUuid }

    // Navigation uses the group's user uuid. A group whose first state has no uuid does nothing on
    // tap.
    val open: (List<Estado>) -> Unit = { group ->
        group.first().usuarioUuid?.let { navController.navigate("ver_estado/$it") }
    }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            Text(
                "Estados",
                Modifier.padding(start = 20.dp, top = 16.dp, bottom = 8.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
            ErrorBanner(loadError.value)
            // Pull-to-refresh sets refreshing before launching so the indicator shows at once.
            // fetchStates clears it in its finally block whether the request succeeds or fails.
            RefreshableBox(
                refreshing.value,
                {
                    refreshing.value = true
                    scope.launch { fetchStates(estados, loadError, loading, refreshing) }
                },
                Modifier.fillMaxSize(),
            ) {
                LazyColumn(Modifier.fillMaxSize()) {
                    if (mine.isNotEmpty()) {
                        item { stateRow(mine, Modifier, { open(mine) }, {}) }
                    }
                    // The centered spinner shows only during a first load with no groups yet. A
                    // pull refresh relies on the RefreshableBox indicator instead.
                    if (loading.value && groups.isEmpty()) {
                        item {
                            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator()
                            }
                        }
                    }
                    // Sections render in the same order used for StatusCache.userOrder. A section
                    // with no groups omits its title as well.
                    listOf("Recientes" to unseen, "Vistos" to seen, "Silenciados" to muted).forEach { (title, section) ->
                        if (section.isNotEmpty()) {
                            item { sectionTitle(title) }
                            items(section) { group ->
                                stateRow(
                                    group,
                                    Modifier,
                                    { open(group) },
                                    {
                                        // A long press selects the group's newest state, which
                                        // opens the mute sheet below. That state's silenciado
                                        // value decides whether the sheet offers mute or unmute.
                                        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                                        selected.value = group.last()
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }
        Column(
            Modifier.align(Alignment.BottomEnd).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The small edit button and the camera button both open the same "nuevo_estado" route.
            SmallFloatingActionButton(
                onClick = { navController.navigate("nuevo_estado") },
                containerColor = appColors().secondaryContainer,
                contentColor = appColors().onSecondaryContainer,
            ) {
                Icon(Icons.Filled.Edit, null)
            }
            FloatingActionButton(
                onClick = { navController.navigate("nuevo_estado") },
                shape = RoundedCornerShape(18.dp),
                containerColor = appColors().primary,
                contentColor = appColors().onPrimary,
            ) {
                Icon(Icons.Filled.CameraAlt, null)
            }
        }
        // The sheet closes before the request starts. The mute applies to the whole user through
        // target.usuarioUuid. On success a refresh reloads the list so the row moves between
        // sections. A failure only sets loadError.
        selected.value?.let { target ->
            val isMuted = target.silenciado == true
            AppBottomSheet({ selected.value = null }, null, null, false) {
                TextButton(onClick = {
                    selected.value = null
                    scope.launch {
                        try {
                            StatusRepository.setMuted(target.usuarioUuid, !isMuted)
                            refreshing.value = true
                            fetchStates(estados, loadError, loading, refreshing)
                        } catch (e: Exception) {
                            loadError.value = Api.errorMessage(e)
                        }
                    }
                }) {
                    Text(if (isMuted) "Dejar de silenciar" else "Silenciar")
                }
            }
        }
    }
}

/**
 * Replaces estados with the server list, turning null data into an empty list, and mirrors it into
 * StatusCache.estados for the viewer. On failure the previous list stays and only loadError
 * changes. loading and refreshing are cleared on both paths, so neither spinner can stay on.
 */
suspend fun fetchStates(
    estados: MutableState<List<Estado>>,
    loadError: MutableState<String?>,
    loading: MutableState<Boolean>,
    refreshing: MutableState<Boolean>,
) {
    try {
        val lista: Lista<Estado> = Api.call { it.estados() }
        estados.value = lista.data ?: emptyList()
        StatusCache.estados = estados.value
        loadError.value = null
    } catch (e: Exception) {
        loadError.value = Api.errorMessage(e)
    } finally {
        loading.value = false
        refreshing.value = false
    }
}

/**
 * Draws one user's row from a group ordered oldest first. The newest state supplies the avatar,
 * name, time and muted icon, while the ring shows one segment per state. Media states show their
 * image through AppGraph.mediaUrl. Text states show the first character of nombreMostrar on their
 * background color.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun stateRow(estados: List<Estado>, modifier: Modifier, onClick: () -> Unit, onLongClick: () -> Unit) {
    val estado = estados.last()
    val seenCount = estados.count { it.visto == true }
    Row(
        modifier.fillMaxWidth()
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        showStateBadge(estados.size, seenCount, 62.dp) {
            Box(
                Modifier.fillMaxSize().clip(CircleShape).background(parseColorOrDefault(estado.colorFondo)),
                contentAlignment = Alignment.Center,
            ) {
                val archivoUuid = estado.archivoUuid
                // Any non-text type that has a file uuid, including video and audio, is loaded as
                // an image through the app's image loader. A text state, or one without a file,
                // shows the initial instead.
                if (estado.tipo != "texto" && archivoUuid != null) {
                    AsyncImage(
                        model = AppGraph.mediaUrl(archivoUuid),
                        contentDescription = null,
                        imageLoader = AppGraph.imageLoader(),
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    // A null name becomes "", and take(1) of "" is "", so the avatar is left
                    // blank.
                    Text((estado.nombreMostrar ?: "").take(1), color = contrastTextColor(estado.colorFondo))
                }
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(
                estado.nombreMostrar ?: "",
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // A newest state from 5 minutes ago in a group of 3 reads "hace 5 min · 3 estados". A
            // single state shows only the time.
            Text(
                timeAgo(estado.creadoEn) + (if (estados.size > 1) " · ${estados.size} estados" else ""),
                color = appColors().secondaryText,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        if (estado.silenciado == true) {
            Icon(b8_2.b(), "Silenciado", Modifier.size(18.dp), tint = appColors().muted)
        }
    }
}

/**
 * Moves to the next state and restarts the timer progress, or calls onExhausted on the last state.
 * It is shared by forward taps, the text/image timer and the players' end callbacks. With 3 states
 * at index 2, the index stays at 2 and onExhausted decides what follows.
 */
fun advanceStory(estados: List<Estado>, onExhausted: () -> Unit, index: MutableIntState, progress: MutableFloatState) {
    if (index.intValue < estados.size - 1) {
        index.intValue++
        progress.floatValue = 0f
    } else {
        onExhausted()
    }
}

/**
 * One viewer page for a single user. It reads that user's states from StatusCache.estados, not the
 * network, and starts at the first unseen one. A single paused flag stops the timer and players
 * whenever the page is not current, is held down, has the reply field focused, or has a sheet or
 * dialog open. Running off either end calls onPrevious or onFinished so the pager can change
 * users.
 */
@Composable
fun stateDetail(
    usuarioUuid: String,
    active: Boolean,
    onFinished: () -> Unit,
    onPrevious: () -> Unit,
    navController: NavController,
    onClose: () -> Unit,
) {
    val estadosUser = remember { mutableStateListOf<Estado>() }
    val index = remember { mutableIntStateOf(0) }
    val progress = remember { mutableFloatStateOf(0f) }
    val pressed = remember { mutableStateOf(false) }
    val inputFocused = remember { mutableStateOf(false) }
    val viewers = remember { mutableStateOf<List<VistaEstado>?>(null) }
    val showDelete = remember { mutableStateOf(false) }
    val showMenu = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(true) }
    val reply = remember { mutableStateOf("") }
    val toast = remember { mutableStateOf<String?>(null) }
    val flyingReaction = remember { mutableStateOf<String?>(null) }
    val duration = remember { mutableStateOf(0L) }
    val position = remember { mutableStateOf(0L) }
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val view = LocalView.current

    // Reruns when usuarioUuid changes. indexOfFirst returns -1 when every state is seen, and
    // coerceAtLeast turns that into 0, so a fully seen user starts at the oldest state. A user
    // with nothing cached gets an empty list, which shows the unavailable message once loading is
    // false.
    LaunchedEffect(usuarioUuid) {
        estadosUser.clear()
        estadosUser.addAll(StatusCache.estados.filter { it.usuarioUuid == usuarioUuid }.sortedBy { it.creadoEn })
        index.intValue = estadosUser.indexOfFirst { it.visto != true }.coerceAtLeast(0)
        loading.value = false
    }
    val estado = estadosUser.getOrNull(index.intValue)
    // Each condition pauses on its own. For example, an active page becomes paused while a finger
    // is held down, because pressed is true, and resumes on release. An open viewers sheet, delete
    // dialog or menu pauses it the same way.
    val paused = !(
        active && !pressed.value && !inputFocused.value && viewers.value == null &&
            !showDelete.value && !showMenu.value
        )
    // Marks a state seen only when this page is current, the state belongs to someone else and it
    // is not already seen. Errors are swallowed by runCatching. The local visto values stay as
    // they were, so sections change only after the list refetches.
    LaunchedEffect(estado?.estadoUuid, active) {
        if (active && estado != null && estado.esMio != true && estado.visto != true) {
            runCatching { StatusRepository.markSeen(estado.estadoUuid) }
        }
    }
    // Text and image states advance on a timer; video and audio follow their players.
    LaunchedEffect(estado?.estadoUuid, paused) {
        // The effect restarts on every pause change without resetting progress, so a resumed state
        // continues where it stopped. Each 50 ms tick adds 0.01, so a full run takes 100 ticks,
        // about 5 seconds. The clamp stops at exactly 1 before advancing.
        if (estado == null || paused || estado.tipo == "video" || estado.tipo == "audio") return@LaunchedEffect
        while (progress.floatValue < 1f) {
            delay(50)
            progress.floatValue = (progress.floatValue + 0.01f).coerceAtMost(1f)
        }
        advanceStory(estadosUser, onFinished, index, progress)
    }
    // Runs whenever the shown state changes, whatever caused the change, so the timer and the
    // players' position and duration never carry over to the next state.
    LaunchedEffect(estado?.estadoUuid) {
        progress.floatValue = 0f
        position.value = 0L
        duration.value = 0L
    }
    // Text and image states use the timer. Video and audio use position over duration, so 3000 of
    // 12000 ms gives 0.25. Before the player reports a positive duration, the fraction stays 0.
    val fraction = if (estado?.tipo != "video" && estado?.tipo != "audio") {
        progress.floatValue
    } else if (duration.value > 0L) {
        (position.value.toFloat() / duration.value).coerceIn(0f, 1f)
    } else {
        0f
    }

    Box(Modifier.fillMaxSize().background(ComposeColor.Black)) {
        Box(
            Modifier.fillMaxSize().pointerInput(estadosUser.size, index.intValue) {
                detectTapGestures(
                    onPress = {
                        pressed.value = true
                        tryAwaitRelease()
                        pressed.value = false
                    },
                    onTap = { offset ->
                        focusManager.clearFocus()
                        if (!inputFocused.value) {
                            // A tap in the left third of the width steps back. At the first state
                            // it calls onPrevious so the pager can move to the previous user. Any
                            // other tap advances and may call onFinished. Taps do not navigate
                            // while the reply field is recorded as focused.
                            if (offset.x < size.width / 3f) {
                                if (index.intValue > 0) {
                                    index.intValue--
                                    progress.floatValue = 0f
                                } else {
                                    onPrevious()
                                }
                            } else {
                                advanceStory(estadosUser, onFinished, index, progress)
                            }
                        }
                    },
                )
            },
        ) {
            if (loading.value) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = ComposeColor.White)
                }
            } else if (estado != null) {
                val archivoUuid = estado.archivoUuid
                when {
                    estado.tipo == "texto" -> {
                        Box(
                            Modifier.fillMaxSize().background(parseColorOrDefault(estado.colorFondo)).padding(32.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            val texto = estado.texto ?: ""
                            // Font size shrinks with length. Under 40 characters it is 34 sp, 40
                            // to 119 is 26 sp, 120 to 299 is 20 sp, and 300 or more is 16 sp. Line
                            // height is 1.25 times the chosen size.
                            val fontSize = when {
                                texto.length < 40 -> 34.sp
                                texto.length < 120 -> 26.sp
                                texto.length >= 300 -> 16.sp
                                else -> 20.sp
                            }
                            Text(
                                texto,
                                color = contrastTextColor(estado.colorFondo),
                                fontSize = fontSize,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = StatusFonts.fontFamily(estado.fuente),
                                textAlign = TextAlign.Center,
                                lineHeight = fontSize * 1.25f,
                            )
                        }
                    }
                    // The players write into position and duration for the progress bar and
                    // advance when playback ends. A non-text state without archivoUuid matches no
                    // branch and leaves only the black background.
                    estado.tipo == "video" && archivoUuid != null -> videoPlayer(
                        archivoUuid,
                        estado.mime,
                        paused,
                        { pos, total ->
                            position.value = pos
                            duration.value = total
                        },
                        { advanceStory(estadosUser, onFinished, index, progress) },
                    )
                    estado.tipo == "audio" && archivoUuid != null -> voiceNotePlayer(
                        archivoUuid,
                        estado.mime,
                        estado.colorFondo,
                        paused,
                        { pos, total ->
                            position.value = pos
                            duration.value = total
                        },
                        { advanceStory(estadosUser, onFinished, index, progress) },
                    )
                    // Any other type with a file is shown as an image. ContentScale.Fit keeps the
                    // whole picture visible over the black background.
                    archivoUuid != null -> AsyncImage(
                        model = AppGraph.mediaUrl(archivoUuid),
                        contentDescription = null,
                        imageLoader = AppGraph.imageLoader(),
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                }
            } else {
                // Shown once loading has ended and no state exists at the current index, for
                // example a user with no cached states or after the index leaves the list.
                MessageView(n9_2.a(), "Este estado ya no esta disponible", null)
            }
        }

        // The whole top overlay fades out while the screen is held, so the content can be seen
        // unobstructed.
        AnimatedVisibility(visible = !pressed.value, enter = fadeIn(), exit = fadeOut()) {
            Column(Modifier.fillMaxWidth().statusBarsPadding().padding(8.dp)) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Bars before the current index are full, the current bar shows fraction, and
                    // later bars are empty. At index 1 of 3 with fraction 0.4, the bars read 1,
                    // 0.4 and 0.
                    estadosUser.indices.forEach { i ->
                        LinearProgressIndicator(
                            progress = {
                                when {
                                    i < index.intValue -> 1f
                                    i == index.intValue -> fraction
                                    else -> 0f
                                }
                            },
                            modifier = Modifier.weight(1f).height(2.dp),
                            color = ComposeColor.White,
                            trackColor = ComposeColor.White.copy(alpha = 0.3f),
                        )
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onClose) {
                        Icon(Icons.Filled.Close, null, tint = ComposeColor.White)
                    }
                    Column(Modifier.weight(1f)) {
                        Text(estado?.nombreMostrar ?: "", color = ComposeColor.White, fontWeight = FontWeight.SemiBold)
                        Text(timeAgo(estado?.creadoEn), color = ComposeColor.White.copy(alpha = 0.8f))
                    }
                    // Opening the menu sets showMenu, which also pauses playback. The sheet's only
                    // action, delete, appears only for the user's own states.
                    IconButton(onClick = { showMenu.value = true }) {
                        Icon(Icons.Filled.MoreVert, null, tint = ComposeColor.White)
                    }
                }
            }
        }

        val caption = estado?.texto
        // A caption appears over media states only, and only when texto is not blank. It sits
        // higher above other users' states so it clears the reactions row and the reply field.
        if (estado != null && estado.tipo != "texto" && caption != null && caption.isNotBlank() && !pressed.value) {
            Text(
                caption,
                Modifier.align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(bottom = if (estado.esMio == true) 90.dp else 130.dp)
                    .background(ComposeColor.Black.copy(alpha = 0.45f))
                    .padding(16.dp),
                color = ComposeColor.White,
                textAlign = TextAlign.Center,
            )
        }

        if (estado != null && !pressed.value) {
            Column(
                Modifier.align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(ComposeColor.Transparent, ComposeColor.Black.copy(alpha = 0.45f))))
                    .navigationBarsPadding()
                    .imePadding()
                    .padding(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The toast sits above the bottom controls and is shown only while the screen is
                // not held.
                toast.value?.let { message ->
                    Text(
                        message,
                        Modifier.clip(RoundedCornerShape(16.dp))
                            .background(ComposeColor.Black.copy(alpha = if (appColors().isDark) 0.6f else 0.4f))
                            .padding(horizontal = 14.dp, vertical = 6.dp),
                        color = ComposeColor.White,
                    )
                    // The toast clears after 2 seconds. A different message restarts the wait, but
                    // setting the same text again while it shows does not.
                    LaunchedEffect(message) {
                        delay(2000)
                        toast.value = null
                    }
                    Spacer(Modifier.height(8.dp))
                }
                // Own states get a viewer-count button. Other users' states get quick reactions
                // and a reply field.
                if (estado.esMio == true) {
                    Row(
                        Modifier.clip(RoundedCornerShape(24.dp))
                            .background(ComposeColor.White.copy(alpha = 0.15f))
                            .clickable {
                                scope.launch {
                                    // Viewers load on tap, and a failure is ignored, so nothing
                                    // opens. A non-null list both opens viewersSheet and pauses
                                    // playback through the paused flag.
                                    runCatching { StatusRepository.viewers(estado.estadoUuid) }
                                        .onSuccess { viewers.value = it }
                                }
                            }
                            .padding(horizontal = 18.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(l7_2.e(), null, tint = ComposeColor.White)
                        // A null totalVistas shows "0 vistas". Only exactly 1 uses the singular
                        // "vista".
                        val total = estado.totalVistas ?: 0
                        Text(
                            "  $total " + (if (estado.totalVistas != 1) "vistas" else "vista"),
                            color = ComposeColor.White,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                } else {
                    // The reactions row hides while the reply field has focus, leaving room for
                    // the keyboard.
                    if (!inputFocused.value) {
                        LazyRow(Modifier.padding(bottom = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            items(reactionEmojis) { emoji ->
                                Text(
                                    emoji,
                                    Modifier.clickable {
                                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                                        // The flying animation starts at once, before the request
                                        // finishes. A failed reaction shows the error as a toast.
                                        flyingReaction.value = emoji
                                        scope.launch {
                                            try {
                                                StatusRepository.react(estado.estadoUuid, emoji)
                                            } catch (e: Exception) {
                                                toast.value = Api.errorMessage(e)
                                            }
                                        }
                                    }.padding(4.dp),
                                    fontSize = 28.sp,
                                )
                            }
                        }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        val fieldShape = RoundedCornerShape(24.dp)
                        // Focus changes feed inputFocused, which pauses the state while typing and
                        // suppresses tap navigation.
                        BasicTextField(
                            value = reply.value,
                            onValueChange = { reply.value = it },
                            modifier = Modifier.weight(1f)
                                .clip(fieldShape)
                                .border(1.dp, ComposeColor.White.copy(alpha = 0.6f), fieldShape)
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                                .onFocusChanged { inputFocused.value = it.isFocused },
                            textStyle = TextStyle(color = ComposeColor.White, fontSize = 16.sp),
                            cursorBrush = SolidColor(ComposeColor.White),
                            decorationBox = { inner ->
                                Box {
                                    if (reply.value.isEmpty()) {
                                        Text("Responder...", color = ComposeColor.White.copy(alpha = 0.6f))
                                    }
                                    inner()
                                }
                            },
                        )
                        // The send button appears only when the reply has non-blank text.
                        if (reply.value.isNotBlank()) {
                            Spacer(Modifier.width(8.dp))
                            Box(
                                Modifier.size(46.dp)
                                    .clip(CircleShape)
                                    .background(appColors().primary)
                                    .clickable {
                                        // The text is trimmed before sending. The field is cleared
                                        // only on success, so a failed reply stays in place to be
                                        // sent again.
                                        val texto = reply.value.trim()
                                        focusManager.clearFocus()
                                        scope.launch {
                                            try {
                                                StatusRepository.reply(estado.estadoUuid, texto)
                                                reply.value = ""
                                                toast.value = "Respuesta enviada"
                                            } catch (e: Exception) {
                                                toast.value = Api.errorMessage(e)
                                            }
                                        }
                                    },
                                contentAlignment = Alignment.Center,
                            ) {
                                Icon(z7_2.d(), "Enviar", tint = appColors().onPrimary)
                            }
                        }
                    }
                }
            }
        }

        // The emoji grows from 0.3 to 1.6 over 600 ms while alpha is 1.6 minus the scale, clamped
        // to 0..1. It stays fully opaque until the scale passes 0.6, is 0.6 at scale 1.0 and is
        // gone at 1.6, and is then cleared. Because the animation is keyed on the emoji, tapping
        // the same one mid-flight does not restart it.
        flyingReaction.value?.let { emoji ->
            val anim = remember(emoji) { Animatable(0.3f) }
            LaunchedEffect(emoji) {
                anim.animateTo(1.6f, tween(600))
                flyingReaction.value = null
            }
            Text(
                emoji,
                Modifier.align(Alignment.Center).graphicsLayer {
                    scaleX = anim.value
                    scaleY = anim.value
                    alpha = (1.6f - anim.value).coerceIn(0f, 1f)
                },
                fontSize = 96.sp,
            )
        }
    }

    if (showMenu.value && estado != null) {
        AppBottomSheet({ showMenu.value = false }, null, null, false) {
            if (estado.esMio == true) {
                TextButton(onClick = {
                    showMenu.value = false
                    showDelete.value = true
                }) {
                    Text("Eliminar estado")
                }
            }
        }
    }
    // A non-null viewers list keeps the sheet open and the page paused. Dismissing it sets the
    // list back to null, which resumes playback.
    viewers.value?.let { list ->
        viewersSheet(list, estado) { viewers.value = null }
    }
    if (showDelete.value && estado != null) {
        AlertDialog(
            onDismissRequest = { showDelete.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showDelete.value = false
                    scope.launch {
                        // On success the state is removed from the local list only, not from
                        // StatusCache.estados. An empty list closes the viewer. Otherwise the
                        // index is clamped, so deleting the last of 3 at index 2 moves to index 1.
                        // A failure is ignored, and the dialog has already closed.
                        runCatching { StatusRepository.delete(estado.estadoUuid) }.onSuccess {
                            estadosUser.remove(estado)
                            if (estadosUser.isEmpty()) {
                                onClose()
                            } else {
                                index.intValue = index.intValue.coerceAtMost(estadosUser.size - 1)
                            }
                        }
                    }
                }) {
                    Text("Eliminar")
                }
            },
            dismissButton = {
                TextButton(onClick = { showDelete.value = false }) {
                    Text("Cancelar")
                }
            },
            icon = { Icon(Icons.Filled.Delete, null) },
            title = { Text("Eliminar estado") },
            text = { Text("Este estado dejara de estar visible.") },
        )
    }
}

/**
 * Starts a fresh recording. Any earlier kept file is deleted and cleared first, so at most one
 * recording exists at a time. Then seconds restart and recording turns on, which starts the timer
 * effect in newStateScreen. If recorder.start throws, recording stays off, the earlier file is
 * already gone and the microphone error is shown.
 */
fun recordAudioTo(
    recorder: VoiceRecorder,
    context: Context,
    errorMessage: MutableState<String?>,
    recordedFile: MutableState<File?>,
    seconds: MutableIntState,
    recording: MutableState<Boolean>,
) {
    errorMessage.value = null
    try {
        recordedFile.value?.delete()
        recordedFile.value = null
        recorder.start(context)
        seconds.intValue = 0
        recording.value = true
    } catch (e: Exception) {
        errorMessage.value = "No se pudo usar el microfono"
    }
}

/**
 * Composer with three modes. textMode on is text, voiceMode on is voice, and both off is media.
 * Text and voice use the chosen palette color as background, while media uses black. Publishing
 * sends the trimmed text, color, font, media or audio, and audience through
 * StatusRepository.publish, then pops back on success.
 */
@Composable
fun newStateScreen(navController: NavController) {
    val onBack: () -> Unit = { navController.popBackStack() }
    val textMode = remember { mutableStateOf(true) }
    val text = remember { mutableStateOf("") }
    val colorHex = remember { mutableStateOf(colorPalette.first()) }
    val voiceMode = remember { mutableStateOf(false) }
    val font = remember { mutableStateOf("predeterminada") }
    val recordedFile = remember { mutableStateOf<File?>(null) }
    val seconds = remember { mutableIntStateOf(0) }
    val recording = remember { mutableStateOf(false) }
    val amplitude = remember { mutableIntStateOf(1) }
    val recorder = remember { VoiceRecorder() }
    // Leaving the screen discards any recording in progress and deletes a kept voice file, so
    // unpublished audio does not remain on disk.
    DisposableEffect(Unit) {
        onDispose {
            recorder.discard()
            recordedFile.value?.delete()
        }
    }
    // mediaUri is what gets previewed and published. photoFile and photoUri track the capture in
    // flight. shownPhotoFile is the camera file currently previewed, so a cancelled capture can
    // fall back to it.
    val mediaUri = remember { mutableStateOf<Uri?>(null) }
    val isVideo = remember { mutableStateOf(false) }
    val photoFile = remember { mutableStateOf<File?>(null) }
    val photoUri = remember { mutableStateOf<Uri?>(null) }
    val shownPhotoFile = remember { mutableStateOf<File?>(null) }
    val audience = remember { mutableStateOf("contactos") }
    val selectedContacts = remember { mutableStateListOf<String>() }
    val showAudienceSheet = remember { mutableStateOf(false) }
    val pickerMode = remember { mutableStateOf<String?>(null) }
    val publishing = remember { mutableStateOf(false) }
    val uploadProgress = remember { mutableStateOf<Pair<String, Float>?>(null) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // A picked item replaces any camera photo: the capture file is deleted and the capture state
    // cleared. isVideo comes from the content resolver's MIME type, and an unknown type counts as
    // not video. A cancelled pick, with a null uri, changes nothing.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            photoFile.value?.delete()
            photoFile.value = null
            shownPhotoFile.value = null
            photoUri.value = null
            mediaUri.value = uri
            isVideo.value = context.contentResolver.getType(uri)?.startsWith("video") == true
            textMode.value = false
            voiceMode.value = false
        }
    }
    // A refused permission shows the same microphone error as a failed start.
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            recordAudioTo(recorder, context, errorMessage, recordedFile, seconds, recording)
        } else {
            errorMessage.value = "No se pudo usar el microfono"
        }
    }
    // Recording is limited to one minute.
    LaunchedEffect(recording.value) {
        // Each pass samples the amplitude every 100 ms. Every 10th tick adds one second, so
        // seconds counts whole seconds. At 60 the recording stops and is kept, which sets
        // recording false and ends the loop. Any change of recording restarts the effect with
        // ticks at 0.
        var ticks = 0
        while (recording.value) {
            delay(100)
            amplitude.intValue = recorder.sampleAmplitude()
            ticks++
            if (ticks % 10 == 0) {
                seconds.intValue++
                if (seconds.intValue >= 60) stopRecording(recorder, recording, seconds, recordedFile, true)
            }
        }
    }
    // On success the new file becomes the preview, and the previous preview file is deleted unless
    // it is the same file. On cancel the new file is deleted and photoFile goes back to the file
    // still shown, so the delete after publishing removes the right file.
    val takePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { ok ->
        if (ok) {
            if (shownPhotoFile.value != photoFile.value) shownPhotoFile.value?.delete()
            shownPhotoFile.value = photoFile.value
            mediaUri.value = photoUri.value
            isVideo.value = false
            voiceMode.value = false
            textMode.value = false
        } else {
            photoFile.value?.delete()
            photoFile.value = shownPhotoFile.value
            photoUri.value = null
        }
    }
    val cameraPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // capturePhoto creates the target file and stores it in photoFile and photoUri before
            // the camera opens, so the callback above can find it.
            capturePhoto(context, takePicture, photoFile, photoUri)
        } else {
            errorMessage.value = "No se pudo usar la camara"
        }
    }

    // Media mode forces a black background with white controls. Text and voice modes use the
    // chosen color and its contrast color, so the same palette drives both of those modes.
    val background = if (!textMode.value && !voiceMode.value) ComposeColor.Black else parseColorOrDefault(colorHex.value)
    val foreground = if (!textMode.value && !voiceMode.value) ComposeColor.White else contrastTextColor(colorHex.value)

    Box(Modifier.fillMaxSize().background(background).imePadding()) {
        if (voiceMode.value) {
            Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                // While recording, scale grows with amplitude: 0 gives 1.0 and 31 gives 31 / 31 *
                // 0.35 + 1 = 1.35. When idle it stays at 1.
                val scale = if (recording.value) amplitude.intValue / 31f * 0.35f + 1f else 1f
                Box(
                    Modifier.size(120.dp)
                        .graphicsLayer {
                            scaleX = scale
                            scaleY = scale
                        }
                        .clip(CircleShape)
                        .background(if (recording.value) appColors().danger else foreground.copy(alpha = 0.18f))
                        .clickable {
                            // A tap while recording stops and keeps it, provided it lasted at
                            // least one second. Otherwise it records directly when the microphone
                            // permission is already granted, or asks first and records from the
                            // permission callback.
                            if (recording.value) {
                                stopRecording(recorder, recording, seconds, recordedFile, true)
                            } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                                PackageManager.PERMISSION_GRANTED
                            ) {
                                recordAudioTo(recorder, context, errorMessage, recordedFile, seconds, recording)
                            } else {
                                micPermission.launch(Manifest.permission.RECORD_AUDIO)
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        if (recording.value) z6_2.g() else zb.b_2.a(),
                        if (recording.value) "Terminar" else "Grabar",
                        Modifier.size(56.dp),
                        tint = if (recording.value) ComposeColor.White else foreground,
                    )
                }
                Spacer(Modifier.height(16.dp))
                // Seconds are shown as minutes and zero-padded seconds, so 42 shows "0:42" and the
                // 60-second cap shows "1:00".
                Text(
                    if (recording.value) {
                        "%d:%02d · toque para terminar".format(seconds.intValue / 60, seconds.intValue % 60)
                    } else if (recordedFile.value != null) {
                        "Listo: %d:%02d de voz. Toque para grabar de nuevo".format(seconds.intValue / 60, seconds.intValue % 60)
                    } else {
                        "Toque el micrófono y hable (hasta 1 minuto)"
                    },
                    color = foreground,
                    textAlign = TextAlign.Center,
                )
            }
        } else if (textMode.value) {
            val length = text.value.length
            // Uses the same size steps as the viewer's text states, so the preview matches how the
            // published text will look.
            val fontSize = if (length < 40) {
                34.sp
            } else if (length >= 120) {
                if (length < 300) 20.sp else 16.sp
            } else {
                26.sp
            }
            Box(
                Modifier.fillMaxSize().padding(horizontal = 28.dp, vertical = 120.dp),
                contentAlignment = Alignment.Center,
            ) {
                BasicTextField(
                    value = text.value,
                    onValueChange = { text.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(
                        color = foreground,
                        fontSize = fontSize,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = StatusFonts.fontFamily(font.value),
                        textAlign = TextAlign.Center,
                        lineHeight = fontSize * 1.25f,
                    ),
                    cursorBrush = SolidColor(foreground),
                    decorationBox = { inner ->
                        Box(contentAlignment = Alignment.Center) {
                            if (text.value.isEmpty()) {
                                Text(
                                    "Escriba un estado",
                                    color = foreground.copy(alpha = 0.6f),
                                    fontSize = fontSize,
                                    fontFamily = StatusFonts.fontFamily(font.value),
                                    textAlign = TextAlign.Center,
                                )
                            }
                            inner()
                        }
                    },
                )
            }
        } else {
            // Photos and videos share the same AsyncImage preview. For a video, the "Video" label
            // below is the only marker.
            mediaUri.value?.let { uri ->
                AsyncImage(
                    model = uri,
                    contentDescription = null,
                    imageLoader = AppGraph.imageLoader(),
                    modifier = Modifier.fillMaxSize().padding(vertical = 80.dp),
                    contentScale = ContentScale.Fit,
                )
            }
            if (isVideo.value) {
                Box(
                    Modifier.align(Alignment.Center)
                        .clip(RoundedCornerShape(12.dp))
                        .background(ComposeColor.Black.copy(alpha = if (appColors().isDark) 0.6f else 0.4f))
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                ) {
                    Text("Video", color = ComposeColor.White)
                }
            }
        }

        Row(
            Modifier.fillMaxWidth().statusBarsPadding().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = foreground)
            }
            Spacer(Modifier.weight(1f))
            // Stops and discards any recording, flips text mode and leaves voice mode. Turning
            // text off with no media chosen shows the media prompt.
            IconButton(onClick = {
                stopRecording(recorder, recording, seconds, recordedFile, false)
                textMode.value = !textMode.value
                voiceMode.value = false
            }) {
                Icon(
                    Icons.Filled.TextFields,
                    null,
                    tint = if (textMode.value && !voiceMode.value) appColors().primary else foreground,
                )
            }
            if (FeatureFlags.voiceStatusEnabled()) {
                // The voice toggle appears only when FeatureFlags.voiceStatusEnabled() is true.
                // Entering voice mode turns text off, so leaving voice mode lands in media mode.
                IconButton(onClick = {
                    voiceMode.value = !voiceMode.value
                    if (voiceMode.value) textMode.value = false
                }) {
                    Icon(zb.b_2.a(), null, tint = if (voiceMode.value) appColors().primary else foreground)
                }
            }
            // A running recording is discarded before the picker opens.
            IconButton(onClick = {
                stopRecording(recorder, recording, seconds, recordedFile, false)
                galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
            }) {
                Icon(Icons.Filled.PhotoLibrary, null, tint = foreground)
            }
            // The recording is discarded and any old error cleared first. The camera then opens
            // directly when permission is held, or after the permission callback grants it.
            IconButton(onClick = {
                stopRecording(recorder, recording, seconds, recordedFile, false)
                errorMessage.value = null
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    capturePhoto(context, takePicture, photoFile, photoUri)
                } else {
                    cameraPermission.launch(Manifest.permission.CAMERA)
                }
            }) {
                Icon(Icons.Filled.PhotoCamera, null, tint = foreground)
            }
        }

        Column(
            Modifier.align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(ComposeColor.Black.copy(alpha = if (textMode.value) 0.15f else 0.5f))
                .navigationBarsPadding()
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // In media mode the panel shows a caption field once media is chosen, otherwise a
            // prompt. Text and voice modes show the palette. Text mode adds font choices, and
            // voice mode adds a caption field once a recording has been kept.
            if (!textMode.value && !voiceMode.value) {
                if (mediaUri.value != null) {
                    BasicTextField(
                        value = text.value,
                        onValueChange = { text.value = it },
                        modifier = Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(24.dp))
                            .background(ComposeColor.White.copy(alpha = 0.15f))
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        textStyle = TextStyle(color = ComposeColor.White, fontSize = 16.sp),
                        cursorBrush = SolidColor(ComposeColor.White),
                        decorationBox = { inner ->
                            Box {
                                if (text.value.isEmpty()) {
                                    Text("Agregue un texto...", color = ComposeColor.White.copy(alpha = 0.6f))
                                }
                                inner()
                            }
                        },
                    )
                } else {
                    Text(
                        "Elija una foto o un video, o tome una foto",
                        Modifier.fillMaxWidth(),
                        color = ComposeColor.White,
                        textAlign = TextAlign.Center,
                    )
                }
            } else {
                Row(
                    Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // The selected color gets a 3 dp border and the others 1 dp, both in the
                    // foreground color so they stay visible on the current background.
                    colorPalette.forEach { hex ->
                        Box(
                            Modifier.size(32.dp)
                                .clip(CircleShape)
                                .background(parseColorOrDefault(hex))
                                .border(if (hex == colorHex.value) 3.dp else 1.dp, foreground, CircleShape)
                                .clickable { colorHex.value = hex },
                        )
                    }
                }
                if (textMode.value) {
                    Row(
                        Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Options arrive as key and label pairs. The chosen key is stored in font,
                        // which is sent to publish as fuente, and each label is drawn in its own
                        // font.
                        StatusFonts.options().forEach { (key, label) ->
                            val chosen = key == font.value
                            Text(
                                label,
                                Modifier.clip(RoundedCornerShape(16.dp))
                                    .background(foreground.copy(alpha = if (chosen) 0.25f else 0.08f))
                                    .clickable { font.value = key }
                                    .padding(horizontal = 12.dp, vertical = 6.dp),
                                color = foreground,
                                fontWeight = if (chosen) FontWeight.Bold else FontWeight.Normal,
                                fontFamily = StatusFonts.fontFamily(key),
                            )
                        }
                    }
                }
                if (voiceMode.value && recordedFile.value != null) {
                    BasicTextField(
                        value = text.value,
                        onValueChange = { text.value = it },
                        modifier = Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(24.dp))
                            .background(foreground.copy(alpha = 0.12f))
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        textStyle = TextStyle(color = foreground, fontSize = 16.sp),
                        cursorBrush = SolidColor(foreground),
                        decorationBox = { inner ->
                            Box {
                                if (text.value.isEmpty()) {
                                    Text("Agregue un texto...", color = foreground.copy(alpha = 0.6f))
                                }
                                inner()
                            }
                        },
                    )
                }
            }
            // Shows the label and percentage from publish's onProgress, truncated, so 0.456 reads
            // 45%.
            uploadProgress.value?.let { (label, fraction) ->
                Text(
                    "$label ${(100 * fraction).toInt()}%",
                    color = ComposeColor.White,
                    style = MaterialTheme.typography.bodyMedium,
                )
                LinearProgressIndicator(
                    progress = { fraction },
                    modifier = Modifier.fillMaxWidth(),
                    color = ComposeColor.White,
                    trackColor = ComposeColor.White.copy(alpha = 0.3f),
                )
            }
            errorMessage.value?.let {
                Text(it, color = ComposeColor(0xFFFFB4AB), style = MaterialTheme.typography.bodySmall)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Throws if audience ever holds a key missing from audienceOptions.
                val option = audienceOptions.first { it.first == audience.value }
                Row(
                    Modifier.weight(1f)
                        .clip(RoundedCornerShape(20.dp))
                        .background(ComposeColor.White.copy(alpha = 0.18f))
                        .clickable { showAudienceSheet.value = true }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(option.third, null, Modifier.size(18.dp), tint = ComposeColor.White)
                    Spacer(Modifier.width(6.dp))
                    // The trailing dots are removed and a count is added only for the two
                    // restricted keys. With two contacts chosen, "Solo compartir con..." reads
                    // "Solo compartir con (2)".
                    Text(
                        option.second.replace("...", "") +
                            if (selectedContacts.isNotEmpty() &&
                                listOf("contactos_excepto", "solo_con").contains(audience.value)
                            ) {
                                " (${selectedContacts.size})"
                            } else {
                                ""
                            },
                        color = ComposeColor.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                Spacer(Modifier.width(12.dp))
                // Voice mode needs a kept recording, text mode needs non-blank text and media mode
                // needs a mediaUri. Publishing is blocked while a publish or a recording is
                // running. "solo_con" also needs at least one contact, while "contactos_excepto"
                // may have none. A blocked tap does nothing, and only the button color shows the
                // state.
                val canPublish = !publishing.value && !recording.value &&
                    (
                        if (voiceMode.value) {
                            recordedFile.value != null
                        } else if (textMode.value) {
                            text.value.isNotBlank()
                        } else {
                            mediaUri.value != null
                        }
                        ) &&
                    (audience.value != "solo_con" || selectedContacts.isNotEmpty())
                FloatingActionButton(
                    onClick = {
                        if (canPublish) {
                            publishing.value = true
                            errorMessage.value = null
                            scope.launch {
                                try {
                                    // Media is withheld in voice mode and audio outside it.
                                    // modoTexto tells the repository whether this is a text state
                                    // even if a uri from an earlier pick is still held. duracion
                                    // is the whole-second count from the recording timer.
                                    StatusRepository.publish(
                                        context = context,
                                        texto = text.value.trim(),
                                        colorFondo = colorHex.value,
                                        fuente = font.value,
                                        modoTexto = textMode.value,
                                        media = if (voiceMode.value) null else mediaUri.value,
                                        esVideo = isVideo.value,
                                        audio = if (voiceMode.value) recordedFile.value else null,
                                        duracion = seconds.intValue,
                                        audiencia = audience.value,
                                        contactos = selectedContacts.toList(),
                                        onProgress = { label, fraction -> uploadProgress.value = label to fraction },
                                    )
                                    // After success the captured photo file is deleted and the
                                    // screen pops. The finally block clears the publishing flag
                                    // and the progress on both paths, so the button comes back
                                    // after a failure.
                                    photoFile.value?.delete()
                                    onBack()
                                } catch (e: Exception) {
                                    errorMessage.value = Api.errorMessage(e)
                                } finally {
                                    publishing.value = false
                                    uploadProgress.value = null
                                }
                            }
                        }
                    },
                    shape = CircleShape,
                    containerColor = if (canPublish) appColors().primary else ComposeColor.DarkGray,
                    contentColor = appColors().onPrimary,
                ) {
                    if (publishing.value) {
                        CircularProgressIndicator(Modifier.size(24.dp), color = appColors().onPrimary, strokeWidth = 2.dp)
                    } else {
                        Icon(z7_2.d(), null)
                    }
                }
            }
        }
    }

    if (showAudienceSheet.value) {
        AppBottomSheet(
            { showAudienceSheet.value = false },
            "Quien puede ver este estado",
            "Los estados desaparecen a las 24 horas",
            false,
        ) {
            Column {
                audienceOptions.forEach { (key, label, icon) ->
                    Row(
                        Modifier.fillMaxWidth()
                            .clickable {
                                showAudienceSheet.value = false
                                // Picking a restricted option closes the sheet and opens the
                                // contact picker. The selection is cleared only when switching to
                                // a different key, so reopening the same option keeps earlier
                                // picks. The audience itself changes when the picker is dismissed.
                                // Other options apply at once and clear the contacts.
                                if (key == "contactos_excepto" || key == "solo_con") {
                                    if (audience.value != key) selectedContacts.clear()
                                    pickerMode.value = key
                                } else {
                                    audience.value = key
                                    selectedContacts.clear()
                                }
                            }
                            .padding(horizontal = 20.dp, vertical = 14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(icon, null)
                        Spacer(Modifier.width(16.dp))
                        Text(label, Modifier.weight(1f))
                        RadioButton(selected = key == audience.value, onClick = null)
                    }
                }
            }
        }
    }
    // Dismissing the picker, by "Listo" or by closing the sheet, commits the mode as the audience,
    // even with nothing selected.
    pickerMode.value?.let { mode ->
        selectionSheet(if (mode == "solo_con") "Solo compartir con" else "Ocultar a", selectedContacts) {
            audience.value = mode
            pickerMode.value = null
        }
    }
}

/**
 * Loads contacts once as (uuid, name) pairs and toggles uuids in the caller's list. That list must
 * be observable for the checkboxes and the count to update; newStateScreen passes a snapshot state
 * list. The search filters by name, ignoring case, and an empty query matches every contact.
 */
@Composable
fun selectionSheet(title: String, selected: MutableList<String>, onDismiss: () -> Unit) {
    val contacts = remember { mutableStateListOf<Pair<String, String>>() }
    val query = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(true) }
    val loadError = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) {
        try {
            // A load failure shows in the banner while the list stays empty. The spinner stops on
            // both paths.
            contacts.addAll(StatusRepository.contacts())
        } catch (e: Exception) {
            loadError.value = Api.errorMessage(e)
        } finally {
            loading.value = false
        }
    }
    AppBottomSheet(onDismiss, title, "${selected.size} seleccionados", false) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            BasicTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            )
            if (loading.value) {
                CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            }
            ErrorBanner(loadError.value)
            LazyColumn(Modifier.weight(1f, fill = false)) {
                items(contacts.filter { it.second.contains(query.value, ignoreCase = true) }) { (uuid, nombre) ->
                    Row(
                        Modifier.fillMaxWidth()
                            .clickable { if (uuid in selected) selected.remove(uuid) else selected.add(uuid) }
                            .padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Checkbox(checked = uuid in selected, onCheckedChange = null)
                        Spacer(Modifier.width(12.dp))
                        Text(nombre)
                    }
                }
            }
            TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
                Text("Listo")
            }
        }
    }
}

/**
 * Section header in the primary color, spaced to line up with the rows' horizontal padding.
 */
@Composable
fun sectionTitle(text: String) {
    Text(
        text,
        Modifier.padding(start = 20.dp, top = 14.dp, bottom = 4.dp),
        color = appColors().primary,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelLarge,
    )
}

/** Pages through the users' states starting at [usuarioUuid]; dragging down closes it. */
@Composable
fun statusViewer(navController: NavController, usuarioUuid: String) {
    val onBack: () -> Unit = { navController.popBackStack() }
    // If the uuid appears in the order written by statesScreen, the pager covers all listed users;
    // otherwise it holds just this user. remember without keys means later changes to
    // StatusCache.userOrder do not reshuffle open pages.
    val users = remember {
        StatusCache.userOrder.let { if (it.contains(usuarioUuid)) it else listOf(usuarioUuid) }
    }
    // indexOf finds the uuid by how users was built. The coercion keeps the page at 0 in any other
    // case.
    val pagerState = rememberPagerState(users.indexOf(usuarioUuid).coerceAtLeast(0)) { users.size }
    val scope = rememberCoroutineScope()
    val dragOffset = remember { mutableFloatStateOf(0f) }
    BackHandler { onBack() }
    Box(
        Modifier.fillMaxSize()
            .background(ComposeColor.Black)
            .pointerInput(Unit) {
                // Drags only accumulate downward, since the offset is clamped at 0. On release
                // beyond 300 px the viewer closes; otherwise it snaps back. Dragging 200 px down
                // then 150 px up leaves 50 px, which snaps back.
                detectVerticalDragGestures(
                    onDragEnd = {
                        if (dragOffset.floatValue > 300f) onBack() else dragOffset.floatValue = 0f
                    },
                    onDragCancel = { dragOffset.floatValue = 0f },
                ) { _, dragAmount ->
                    dragOffset.floatValue = (dragOffset.floatValue + dragAmount).coerceAtLeast(0f)
                }
            }
            .graphicsLayer { translationY = dragOffset.floatValue },
    ) {
        // Only the current page is active, so neighbouring pages composed by the pager stay
        // paused. Finishing the last user closes the viewer, and going back from the first user
        // does nothing.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            stateDetail(
                usuarioUuid = users[page],
                active = pagerState.currentPage == page,
                onFinished = {
                    if (page < users.size - 1) {
                        scope.launch { pagerState.animateScrollToPage(page + 1) }
                    } else {
                        onBack()
                    }
                },
                onPrevious = {
                    if (page > 0) scope.launch { pagerState.animateScrollToPage(page - 1) }
                },
                navController = navController,
                onClose = onBack,
            )
        }
    }
}

@Composable
fun viewersSheet(vistas: List<VistaEstado>, estado: Estado?, onDismiss: () -> Unit) {
    // Reactions are counted per emoji and sorted by count, highest first. Reactions ❤️, 😂 and ❤️
    // give "❤️ 2   😂 1". Viewers without a reaction are left out of the counts but still listed
    // below.
    val reactions = vistas.mapNotNull { it.reaccion }.groupingBy { it }.eachCount().entries
        .sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value })
    // A null estado or an unknown audiencia value shows "Mis contactos".
    val audience = when (estado?.audiencia) {
        "publico" -> "Todos"
        "solo_con" -> "Solo algunas personas"
        "contactos_excepto" -> "Mis contactos excepto algunos"
        else -> "Mis contactos"
    }
    AppBottomSheet(onDismiss, "Visto por ${vistas.size}", "Visible para: $audience", false) {
        Column(Modifier.fillMaxWidth()) {
            if (reactions.isNotEmpty()) {
                Text(
                    reactions.joinToString("   ") { "${it.key} ${it.value}" },
                    Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                )
            }
            vistas.forEach { vista ->
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(vista.nombreMostrar ?: "", Modifier.weight(1f))
                    vista.reaccion?.let { Text(it) }
                }
            }
        }
    }
}

/**
 * Points the capture state at a new file before launching the camera, which writes the photo to the
 * new uri.
 */
fun capturePhoto(
    context: Context,
    launcher: ManagedActivityResultLauncher<Uri, Boolean>,
    photoFile: MutableState<File?>,
    photoUri: MutableState<Uri?>,
) {
    // The earlier photoFile value is replaced without being deleted. takePicture's callback then
    // keeps or deletes files by comparing against shownPhotoFile.
    val (uri, file) = createCaptureFile(context, "jpg")
    photoFile.value = file
    photoUri.value = uri
    launcher.launch(uri)
}

/** Ends an ongoing recording; keeps the file only when asked and at least a second long. */
fun stopRecording(
    recorder: VoiceRecorder,
    recording: MutableState<Boolean>,
    seconds: MutableIntState,
    recordedFile: MutableState<File?>,
    keep: Boolean,
) {
    // Returns at once when nothing is recording, so callers can call it before any mode switch.
    if (!recording.value) return
    recording.value = false
    // A kept recording replaces any earlier file. A discarded recording, or one under one second,
    // leaves recordedFile as it was, which is null because recordAudioTo cleared it when starting.
    // Stopping at 0 seconds discards; the 60-second timer keeps.
    if (keep && seconds.intValue >= 1) {
        recordedFile.value?.delete()
        recordedFile.value = recorder.stopRecording()
        return
    }
    recorder.discard()
}
