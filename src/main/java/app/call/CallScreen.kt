/*
 * Draws the call screen in Compose from a CallState. CallContent shows either a compact view when
 * minimized or a full layout: video area, name and status, remaining-time warning, notice, group
 * grid and the controls for the current phase. Video goes through VideoTrackView, which keeps one
 * LiveKit TextureViewRenderer per room and attaches it to a track while it is composed. A `now`
 * state ticks once a second during EN_CURSO and drives every timer. The phase-specific text and
 * controls match on the ordinal of CallPhase, and the in-call buttons pass numeric codes to
 * CallControlsAction.
 */
package app.call

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.PhoneDisabled
import androidx.compose.material.icons.filled.SignalCellularAlt
import androidx.compose.material.icons.filled.SignalCellularAlt1Bar
import androidx.compose.material.icons.filled.SignalCellularAlt2Bar
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.VideocamOff
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.Room
import io.livekit.android.room.track.VideoTrack
import kotlinx.coroutines.delay
import livekit.org.webrtc.RendererCommon
import app.ui3.ItemComposables.VerifiedAvatar as Avatar
import app.ui3.appColors
import app.ui3.formatDuration as formatTimer
import app.ui3.parseInstant

/**
 * Circular 64dp button with its label underneath. When `active`, the colors invert to a white
 * container with black content; otherwise the container uses `tint` with white content. The
 * default tint is read from appColors() at each call.
 */
@Composable
fun CallControlButton(
  icon: ImageVector,
  label: String,
  tint: Color = appColors().controlBackground,
  active: Boolean = false,
  onClick: () -> Unit,
) {
  Column(horizontalAlignment = Alignment.CenterHorizontally) {
    FilledIconButton(
      onClick = onClick,
      modifier = Modifier.size(64.dp),
      shape = CircleShape,
      colors = IconButtonDefaults.filledIconButtonColors(
        containerColor = if (active) Color.White else tint,
        contentColor = if (active) Color.Black else Color.White,
      ),
    ) {
      Icon(icon, contentDescription = label)
    }
    Text(
      text = label,
      modifier = Modifier.padding(top = 6.dp),
      color = appColors().textSecondary,
      style = MaterialTheme.typography.labelSmall,
    )
  }
}

@Composable
fun ConnectionQualityIndicator(quality: String?) {
  // The `else -> return` leaves before anything is drawn, so null or any unrecognized string shows
  // no indicator at all. "buena" and "excelente" share the accent color and differ only by bar
  // icon.
  val (icon, color, label) = when (quality) {
    "perdida" -> Triple(Icons.Filled.SignalCellularAlt1Bar, appColors().danger, "Reconectando...")
    "mala" -> Triple(Icons.Filled.SignalCellularAlt1Bar, appColors().warning, "Conexion debil")
    "buena" -> Triple(Icons.Filled.SignalCellularAlt2Bar, appColors().accent, "Buena")
    "excelente" -> Triple(Icons.Filled.SignalCellularAlt, appColors().accent, "Excelente")
    else -> return
  }
  Row(
    modifier = Modifier
      .clip(RoundedCornerShape(16.dp))
      .background(Color.Black.copy(alpha = 0.35f))
      .padding(horizontal = 10.dp, vertical = 4.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The icon carries no content description, so the text below is the only readable label, and
    // only the two weak states get one.
    Icon(icon, null, Modifier.size(16.dp), tint = color)
    // Only weak or lost connections get a text label
    if (quality == "mala" || quality == "perdida") {
      Text(
        text = " $label",
        color = color,
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.labelSmall,
      )
    }
  }
}

/**
 * Rounded tile for one participant. The border is always applied, at 0dp and transparent when
 * silent, so only its width and color change when speaking toggles.
 */
@Composable
fun ParticipantTile(
  participant: Participant,
  room: Room,
  modifier: Modifier,
) {
  val shape = RoundedCornerShape(16.dp)
  val speaking = participant.speaking
  Box(
    modifier = modifier
      .clip(shape)
      .background(Color(0xFF12332B))
      .border(
        if (speaking) 3.dp else 0.dp,
        if (speaking) appColors().accent else Color.Transparent,
        shape,
      ),
    contentAlignment = Alignment.Center,
  ) {
    val track = participant.video
    if (track != null) {
      // Keying on participantId ties the renderer remembered inside VideoTrackView to this
      // participant, so a tile that switches participant builds a new renderer instead of reusing
      // the previous one.
      key(participant.participantId) {
        VideoTrackView(track, room, false, Modifier.fillMaxSize())
      }
    } else {
      // Without a video track the tile falls back to the avatar at size 64, still under the name
      // badge.
      Avatar(null, participant.name, 64)
    }
    Row(
      modifier = Modifier
        .align(Alignment.BottomStart)
        .padding(8.dp)
        .background(Color.Black.copy(alpha = 0.45f), RoundedCornerShape(8.dp))
        .padding(horizontal = 6.dp, vertical = 2.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The mic-off icon appears only for muted participants; otherwise the badge holds just the
      // name, ellipsized to one line.
      if (participant.muted) {
        Icon(
          Icons.Filled.MicOff,
          "Silenciado",
          Modifier.size(14.dp).padding(end = 2.dp),
          tint = Color.White,
        )
      }
      Text(
        text = participant.name,
        color = Color.White,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.labelMedium,
      )
    }
  }
}

/**
 * Full call screen. The callbacks are handed straight to buttons: onAnswer/onReject in the
 * incoming phase, onEnd and onMinimize during the call, and onRate (1 to 5) and onSubmit after it
 * ends.
 */
@Composable
fun CallContent(
  state: CallState,
  minimized: Boolean,
  onAnswer: () -> Unit,
  onReject: () -> Unit,
  onEnd: () -> Unit,
  onMinimize: () -> Unit,
  onRate: (Int) -> Unit,
  onSubmit: () -> Unit,
) {
  // The room is read from CallManager on each composition; while it is null, inCall is false and
  // no video is drawn.
  val room = CallManager.room
  val view = LocalView.current
  // Wall-clock milliseconds refreshed by the loop below; elapsed and remaining times are both
  // computed from it.
  val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
  // Keyed on state.uuid, so a different call starts unrated even if this composable stays in
  // place.
  val rating = remember(state.uuid) { mutableIntStateOf(0) }
  // Restarts on every phase change, cancelling the previous loop. The screen is kept on for all
  // phases except TERMINADA, and the one-second tick runs only while EN_CURSO.
  LaunchedEffect(state.phase) {
    view.keepScreenOn = state.phase != CallPhase.TERMINADA
    while (state.phase == CallPhase.EN_CURSO) {
      now.longValue = System.currentTimeMillis()
      delay(1000)
    }
  }

  // Needs both the in-progress phase and a live room; the minimize button, quality indicator, time
  // warning and group grid all depend on it.
  val inCall = state.phase == CallPhase.EN_CURSO && room != null
  val isGroup = state.participants.size > 1
  // `&&` binds tighter than `||`, so this reads inCall && (remote video exists || (group && video
  // call)). Example: a group audio call with no remote video gives false, so avatars are shown
  // instead.
  val showVideo = inCall && (state.remoteVideos.isNotEmpty() || isGroup && state.isVideo)

  // Compact view: the most relevant video, or avatar and elapsed time
  if (minimized) {
    Box(
      modifier = Modifier.fillMaxSize().background(Color(0xFF071A15)),
      contentAlignment = Alignment.Center,
    ) {
      // Prefers a participant who is speaking and has video, then any participant with video; if
      // neither exists, the avatar and timer are shown.
      val featured = state.participants.firstOrNull { it.speaking && it.video != null }
        ?: state.participants.firstOrNull { it.video != null }
      val track = featured?.video
      if (track != null && room != null) {
        VideoTrackView(track, room, false, Modifier.fillMaxSize())
      } else {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
          Avatar(null, state.name, 56)
          // Elapsed seconds are (now - startedAt) / 1000; a null startedAt makes the difference 0.
          // Example: now 125000, startedAt 60000 gives 65 seconds.
          Text(
            text = formatTimer(((now.longValue - (state.startedAt ?: now.longValue)) / 1000).toInt()),
            color = Color.White,
            style = MaterialTheme.typography.bodySmall,
          )
        }
      }
    }
    // Returning here skips the whole full-size layout below.
    return
  }

  Box(modifier = Modifier.fillMaxSize().background(Color(0xFF071A15))) {
    // Video area
    if (showVideo && room != null) {
      // One-to-one calls show the first remote video full screen with no tiles.
      if (!isGroup) {
        val track = state.remoteVideos.firstOrNull()
        if (track != null) {
          VideoTrackView(track, room, false, Modifier.fillMaxSize())
        }
      } else {
        // The +1 counts the local user alongside the listed participants. Example: 3 participants
        // give 4, so 2 columns.
        val columns = if (state.participants.size + 1 <= 2) 1 else 2
        // The top and bottom padding keep tiles clear of the top bar and the control bar that the
        // overlay Column draws over this grid.
        LazyVerticalGrid(
          columns = GridCells.Fixed(columns),
          modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .padding(start = 6.dp, top = 72.dp, end = 6.dp, bottom = 190.dp),
          verticalArrangement = Arrangement.spacedBy(6.dp),
          horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
          // Items are keyed by participantId so tiles keep their state when the list reorders. A
          // single column uses square tiles; two columns use 0.75, which is taller than wide.
          items(state.participants, key = { it.participantId }) { participant ->
            ParticipantTile(
              participant,
              room,
              Modifier.fillMaxWidth().aspectRatio(if (columns == 1) 1f else 0.75f),
            )
          }
        }
      }
    }

    // Declared after the video area inside the Box, so the text and controls draw on top of the
    // video.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .statusBarsPadding()
        .navigationBarsPadding()
        .padding(24.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // Top bar: minimize + quality
      Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The minimize button exists only during a call; otherwise a 48dp spacer takes its place
        // so the row keeps its height.
        if (inCall) {
          IconButton(onClick = onMinimize) {
            Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = Color.White)
          }
        } else {
          Spacer(Modifier.size(48.dp))
        }
        Spacer(Modifier.weight(1f))
        if (inCall) {
          ConnectionQualityIndicator(state.quality)
        }
      }

      // Avatar when no video is shown
      if (!showVideo) {
        Spacer(Modifier.height(32.dp))
        // The speaking ring is drawn only for one-to-one calls; in a group the width is 0, so the
        // color change has no visible effect.
        val someoneSpeaking = state.participants.any { it.speaking }
        Box(
          modifier = Modifier
            .border(
              if (someoneSpeaking && !isGroup) 3.dp else 0.dp,
              if (someoneSpeaking) appColors().accent else Color.Transparent,
              CircleShape,
            )
            .padding(6.dp),
        ) {
          Avatar(null, state.name, 120)
        }
        Spacer(Modifier.height(20.dp))
      }

      Text(
        text = state.name,
        color = Color.White,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge,
      )
      // The branches follow the declaration order of CallPhase, so reordering or inserting
      // constants changes which text each status shows. Any ordinal above 4 throws.
      val statusText = when (state.phase.ordinal) {
        0 -> if (state.isVideo) "Videollamada entrante" else "Llamada entrante"
        1 -> "Llamando..."
        2 -> "Conectando..."
        // The participant count is shown only when remoteCount exceeds 1 and adds the local user.
        // Example: remoteCount 2 shows " · 3 personas".
        3 -> formatTimer(((now.longValue - (state.startedAt ?: now.longValue)) / 1000).toInt()) +
          (if (state.remoteCount > 1) " \u00b7 ${state.remoteCount + 1} personas" else "")
        // Falls back to a default text when no reason is given and appends the final duration only
        // when it is positive.
        4 -> (state.reason ?: "Llamada finalizada") +
          (if (state.finalDurationSec > 0) " \u00b7 " + formatTimer(state.finalDurationSec) else "")
        else -> throw NoWhenBranchMatchedException()
      }
      Text(
        text = statusText,
        modifier = Modifier.padding(top = 6.dp),
        color = appColors().textSecondary,
      )

      // Remaining time warning in the last five minutes
      if (inCall) {
        // A null parse result means no end time, so no warning is shown.
        val expiresAt = parseInstant(state.endsAt)
        if (expiresAt != null) {
          // Remaining seconds are clamped at 0 so an overdue call shows 0:00 instead of a negative
          // value.
          var remaining = (expiresAt.toEpochMilli() - now.longValue) / 1000
          if (remaining < 0L) {
            remaining = 0L
          }
          // 300 seconds is the five-minute threshold. Example: 125 remaining seconds format as
          // "Quedan 2:05 de llamada", with %02d padding the seconds.
          if (remaining <= 300L) {
            Text(
              text = String.format("Quedan %d:%02d de llamada", remaining / 60, remaining % 60),
              modifier = Modifier.padding(top = 4.dp),
              color = appColors().warning,
              fontWeight = FontWeight.SemiBold,
            )
          }
        }
      }

      // An optional message drawn as a dark pill under the status lines.
      val notice = state.notice
      if (notice != null) {
        Text(
          text = notice,
          modifier = Modifier
            .padding(top = 10.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(Color.Black.copy(alpha = 0.55f))
            .padding(horizontal = 14.dp, vertical = 8.dp),
          color = Color.White,
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.bodyMedium,
        )
      }

      // Group audio call: participant grid
      if (inCall && isGroup && !showVideo) {
        // Audio-only group calls list participants in three columns within a fixed 240dp height;
        // the lazy grid scrolls when there are more rows.
        Spacer(Modifier.height(16.dp))
        LazyVerticalGrid(
          columns = GridCells.Fixed(3),
          modifier = Modifier.fillMaxWidth().height(240.dp),
          verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
          items(state.participants, key = { it.participantId }) { participant ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
              Avatar(null, participant.name, 56)
              Text(
                text = participant.name,
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
              )
            }
          }
        }
      }

      // Takes all the free height so the controls sit at the bottom of the Column.
      Spacer(Modifier.weight(1f))

      // Controls
      when (state.phase.ordinal) {
        // Incoming phase: reject and answer. The answer icon shows a camera for video calls and a
        // phone otherwise.
        0 -> {
          Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
          ) {
            CallControlButton(
              icon = Icons.Filled.CallEnd,
              label = "Rechazar",
              tint = appColors().danger,
              onClick = onReject,
            )
            CallControlButton(
              icon = if (state.isVideo) Icons.Filled.Videocam else Icons.Filled.Call,
              label = "Contestar",
              tint = appColors().accent,
              onClick = onAnswer,
            )
          }
        }
        // Ended phase: rating is offered only when the call lasted more than 0 seconds and has a
        // uuid; otherwise a muted disabled-phone icon is shown.
        4 -> {
          Column(horizontalAlignment = Alignment.CenterHorizontally) {
            if (state.finalDurationSec > 0 && state.uuid != null) {
              Text(
                text = if (rating.intValue > 0) "Gracias por calificar" else "Como estuvo la calidad de la llamada?",
                color = Color.White,
              )
              Row(modifier = Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.Top) {
                // Stars up to the current rating are filled. Example: a rating of 4 fills stars 1
                // to 4 and leaves star 5 as an outline.
                for (star in 1..5) {
                  Icon(
                    imageVector = if (star <= rating.intValue) Icons.Filled.Star else Icons.Filled.StarBorder,
                    contentDescription = "$star estrellas",
                    modifier = Modifier
                      .size(40.dp)
                      .clickable(enabled = rating.intValue == 0) {
                        // Clicks are enabled only while the rating is 0, so at most one rating is
                        // sent per call uuid. The local value is set before onRate so the stars
                        // fill at once.
                        rating.intValue = star
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        onRate(star)
                      },
                    tint = if (star <= rating.intValue) appColors().warning else appColors().textMuted,
                  )
                }
              }
              // "Listo" calls onSubmit whether or not a star was chosen.
              TextButton(onClick = onSubmit) {
                Text("Listo")
              }
            } else {
              Icon(
                Icons.Filled.PhoneDisabled,
                null,
                Modifier.size(40.dp),
                tint = appColors().textMuted,
              )
            }
          }
        }
        else -> {
          // Phases with ordinals 1 to 3 reach this branch, since the status text above throws for
          // higher ordinals.
          Row(
            modifier = Modifier
              .fillMaxWidth()
              .clip(RoundedCornerShape(32.dp))
              .background(Color.Black.copy(alpha = 0.35f))
              .padding(vertical = 14.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
          ) {
            // Shown as active (inverted colors) while the mic is off. Each click builds an action
            // from the view and code 0 and invokes it immediately.
            CallControlButton(
              icon = if (state.micEnabled) Icons.Filled.Mic else Icons.Filled.MicOff,
              label = if (state.micEnabled) "Silenciar" else "Activar",
              active = !state.micEnabled,
              onClick = { CallControlsAction(view, 0)() },
            )
            // Camera controls exist only in video calls, and the flip button appears only while
            // the camera is on.
            if (state.isVideo) {
              CallControlButton(
                icon = if (state.cameraEnabled) Icons.Filled.Videocam else Icons.Filled.VideocamOff,
                label = "Camara",
                active = !state.cameraEnabled,
                onClick = { CallControlsAction(view, 1)() },
              )
              if (state.cameraEnabled) {
                CallControlButton(
                  icon = Icons.Filled.Cameraswitch,
                  label = "Voltear",
                  onClick = { CallControlsAction(view, 2)() },
                )
              }
            }
            // Highlighted while the speaker is on. Code 3 follows the same build-and-invoke
            // pattern as the other buttons.
            CallControlButton(
              icon = Icons.AutoMirrored.Filled.VolumeUp,
              label = "Altavoz",
              active = state.speakerOn,
              onClick = { CallControlsAction(view, 3)() },
            )
          }
          Spacer(Modifier.height(24.dp))
          CallControlButton(
            icon = Icons.Filled.CallEnd,
            label = "Colgar",
            tint = appColors().danger,
            onClick = onEnd,
          )
        }
      }
      Spacer(Modifier.height(16.dp))
    }

    // Local camera preview
    val localVideo = state.localVideo
    // The local preview appears only in one-to-one video calls that have not ended and have a
    // room. It is mirrored when the front camera is in use.
    if (state.isVideo && localVideo != null && room != null && state.phase != CallPhase.TERMINADA && !isGroup) {
      VideoTrackView(
        track = localVideo,
        room = room,
        mirror = state.frontCamera,
        modifier = Modifier
          .align(Alignment.TopEnd)
          .statusBarsPadding()
          .padding(top = 72.dp, end = 16.dp)
          .size(110.dp, 160.dp)
          .clip(RoundedCornerShape(14.dp)),
      )
    }
  }
}

@Composable
fun VideoTrackView(
  track: VideoTrack,
  room: Room,
  mirror: Boolean,
  modifier: Modifier,
) {
  val context = LocalContext.current
  // One renderer per room: it is created and initialized through the room once and rebuilt only if
  // the room changes. Aspect fill crops the video instead of letterboxing it.
  val renderer = remember(room) {
    TextureViewRenderer(context).apply {
      room.initVideoRenderer(this)
      setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
      setEnableHardwareScaler(true)
    }
  }
  // Releases the renderer when it leaves composition or is replaced because the room changed.
  DisposableEffect(renderer) {
    onDispose { renderer.release() }
  }
  // Re-runs when the track or renderer changes, detaching the renderer from the old track before
  // attaching it to the new one.
  DisposableEffect(track, renderer) {
    track.addRenderer(renderer)
    onDispose { track.removeRenderer(renderer) }
  }
  // The factory returns the remembered renderer instead of creating a view, so the same view
  // survives recomposition, and update reapplies the mirror flag each time.
  AndroidView(
    factory = { renderer },
    modifier = modifier,
    update = { it.setMirror(mirror) },
  )
}
