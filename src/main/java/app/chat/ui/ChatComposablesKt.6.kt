package app.chat.ui

import android.content.Context
import android.net.Uri
import android.os.SystemClock

import app.ui.screens.ChatRepository
import app.ui.screens.ChatUiLambda
import app.ui.screens.NotificationToneContent
import app.ui.screens.PollOptionsContent
import app.ui.screens.ScreenContent
import app.ui.screens.SheetContentLambda
import com.galbelia.app.datos.ChatDetalle
import com.galbelia.app.datos.ChatInfo
import com.galbelia.app.datos.Mensaje
import app.sticker.ba_2
import app.sticker.ha_2
import app.sticker.ia_2
import app.chat.ChatSettings
import app.chat.ChatTheme
import app.chat.MediaFiles
import app.chat.Suggestion
import app.chat.SuggestionDetector
import app.ui3.PaletteHolder
import app.ui3.UiComponents

import org.json.JSONObject

import java.time.Instant
import java.time.LocalDate
import kotlin.math.roundToInt

lateinit var ComposableSlotB: w2.c_2
lateinit var ComposableSlotE: w2.c_2
lateinit var cameraLauncher: w2.c_2
lateinit var chatTypography: w2.c_2
lateinit var chatColors: w2.c_2
lateinit var lambdaSlot10: w2.c_2
lateinit var detailLoadState: w2.c_2
lateinit var ComposableSlotM: w2.c_2
lateinit var lambdaS: w2.c_2

fun showChatTheme(changed: Int, chatId: String, onDismiss: () -> Unit, composer: o2.r_2) {
    composer.e0(-950292400)
    val dirtyId = if ((changed and 6) == 0) (if (composer.f(chatId)) 4 else 2) or changed else changed
    val dirty = if ((changed and 0x30) == 0) dirtyId or (if (composer.h(onDismiss)) 32 else 16) else dirtyId
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val context = composer.j(a4.w0_2.b) as Context
        val empty = o2.l_2.a
        var rememberedScope = composer.Q()
        if (rememberedScope === empty) {
            rememberedScope = o2.y_2.n(composer)
            composer.m0(rememberedScope)
        }
        val scope = rememberedScope as ug.w_2
        val version = ChatSettings.version.e()
        // Bits 1..3 equal to 4 mean chatId was judged changed since the last composition.
        val chatIdChanged = (dirty and 0xe) == 4
        val reload = composer.d(version) or chatIdChanged
        var rememberedTheme = composer.Q()
        // The theme is read again whenever the settings version moves or the chat changes;
        // otherwise the remembered one is kept.
        if (reload || rememberedTheme === empty) {
            rememberedTheme = ChatSettings.chatTheme(chatId)
            composer.m0(rememberedTheme)
        }
        // A chat with no saved theme gets one with every field null.
        val theme = rememberedTheme as ChatTheme? ?: ChatTheme(null, null, null, null)
        var rememberedPreview = composer.Q()
        if (rememberedPreview === empty) {
            rememberedPreview = o2.y_2.y(null)
            composer.m0(rememberedPreview)
        }
        @Suppress("UNCHECKED_CAST")
        val previewState = rememberedPreview as o2.b1_2<Any?>
        val contract = i6.e0_2(5, false)
        // The launcher callback captures the theme, so it must be rebuilt whenever the theme or
        // chat changes or it would apply stale values.
        val callbackChanged = composer.h(scope) or composer.h(context) or chatIdChanged or composer.f(theme)
        var rememberedCallback = composer.Q()
        if (callbackChanged || rememberedCallback === empty) {
            rememberedCallback = ChatUiLambda(scope, context, chatId, theme, previewState)
            composer.m0(rememberedCallback)
        }
        @Suppress("UNCHECKED_CAST")
        val launcher = kb.z8_2.e(contract, rememberedCallback as (Any?) -> Unit, composer, 0)
        UiComponents.BottomSheet(
            onDismiss, "Tema de este chat", "Solo lo ve usted, en este tel\u00e9fono", false,
            w2.i_2.d(403478771, SheetContentLambda(theme, chatId, onDismiss, launcher, previewState, 7, false), composer),
            composer, ((dirty shr 3) and 0xe) or 0x61b0, 8
        )
    } else {
        composer.W()
    }
    // Lets this sheet recompose on its own with the same arguments and changed flags.
    val scopeUpdate = composer.u()
    if (scopeUpdate != null) {
        scopeUpdate.d = ModeDispatcher(chatId, onDismiss, changed, 0)
    }
}

fun launchCamera(
    context: Context,
    permissionLauncher: h.i_2,
    videoLauncher: h.i_2,
    photoLauncher: h.i_2,
    captureUri: o2.b1_2<Uri?>,
    isVideo: Boolean
) {
    // Without camera permission only the request is made; no capture file is created and nothing
    // is launched.
    if (kb.a0_2.c(context, "android.permission.CAMERA") != 0) {
        permissionLauncher.g("android.permission.CAMERA")
        return
    }
    val uri = MediaFiles.createCaptureFile(context, if (isVideo) "mp4" else "jpg").first as Uri
    // The target uri is stored before launching so the result handler can find the captured file.
    captureUri.value = uri
    if (isVideo) {
        videoLauncher.g(uri)
        return
    }
    photoLauncher.g(uri)
}

fun showDisappearingMessages(info: ChatInfo?, viewModel: ChatViewModel, onDismiss: () -> Unit, composer: o2.r_2, changed: Int) {
    composer.e0(389792059)
    var dirty = if ((changed and 6) == 0) (if (composer.f(info)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(viewModel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onDismiss)) 256 else 128)
    }
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        // Zero seconds is used when info is null.
        val seconds = info?.mensajesTemporalesSeg ?: 0
        // In groups only the owner and admins may change the timer.
        val canEdit = info?.tipo != "grupo" || info?.miRol == "propietario" || info?.miRol == "admin"
        UiComponents.BottomSheet(
            onDismiss, "Mensajes temporales", "Los mensajes nuevos desaparecen para todos despues del tiempo elegido.",
            false, w2.i_2.d(1323128760, DisappearingTimerContent(canEdit, viewModel, onDismiss, seconds), composer),
            composer, ((dirty shr 6) and 0xe) or 0x61b0, 8
        )
    } else {
        composer.W()
    }
    val scopeUpdate = composer.u()
    if (scopeUpdate != null) {
        scopeUpdate.d = ScreenContent(info, viewModel, onDismiss, changed, 2)
    }
}

fun textValue(state: o2.b1_2<o4.x_2>): o4.x_2 {
    return state.value
}

fun iconTextRow(changed: Int, tint: Long, text: String, icon: n3.f_2, composer: o2.r_2) {
    composer.e0(1621854169)
    var dirty = (if (composer.f(icon)) 32 else 16) or changed
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.e(tint)) 256 else 128)
    }
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val modifier = a3.n_2.P
        val rowModifier = androidx.compose.foundation.layout.a_2.n(modifier, 24f, 12f, 0f, 4f, 4)
        val measurePolicy = s1.c1_2.a(s1.i_2.a, a3.d_2.Z, composer, 48)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = a3.a_2.c(rowModifier, composer)
        val factory = z3.j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.p0()
        }
        o2.y_2.D(measurePolicy, z3.j_2.f, composer)
        o2.y_2.D(localMap, z3.j_2.e, composer)
        val setHash = z3.j_2.g
        if (composer.S || composer.Q() != compositeKeyHash) {
            ga.c_2.s(compositeKeyHash, composer, compositeKeyHash, setHash)
        }
        o2.y_2.D(materialized, z3.j_2.d, composer)
        k2.m4_2.b(
            icon, null, androidx.compose.foundation.layout.c_2.m(modifier, 18f), tint, composer,
            ((dirty shr 3) and 0xe) or 0x1b0 or ((dirty shl 3) and 0x1c00), 0
        )
        s1.b_2.a(androidx.compose.foundation.layout.c_2.q(modifier, 8f), composer)
        ba_2.b(
            text, null, PaletteHolder.colors().secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.j(ia_2.a) as ha_2).m, composer, 6, 0, 65530
        )
        composer.q(true)
    } else {
        composer.W()
    }
    val scopeUpdate = composer.u()
    if (scopeUpdate != null) {
        scopeUpdate.d = ParamScreenCall(changed, tint, text, icon)
    }
}

fun isSet(state: o2.b1_2<Boolean>): Boolean {
    return state.value
}

fun showNotificationTone(changed: Int, chatId: String, onDismiss: () -> Unit, composer: o2.r_2) {
    composer.e0(159020623)
    var dirty = if ((changed and 6) == 0) (if (composer.f(chatId)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onDismiss)) 32 else 16)
    }
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val context = composer.j(a4.w0_2.b) as Context
        val version = ChatSettings.version.e()
        val chatIdChanged = (dirty and 0xe) == 4
        // Like the theme sheet, the tone is read again on a settings version change or a new
        // chatId.
        val reload = composer.d(version) or chatIdChanged
        var rememberedTone = composer.Q()
        if (reload || rememberedTone === o2.l_2.a) {
            rememberedTone = ChatSettings.notificationTone(chatId)
            composer.m0(rememberedTone)
        }
        // A null tone is passed on unchanged to the content.
        val tone = rememberedTone as String?
        UiComponents.BottomSheet(
            onDismiss, "Tono de los avisos", "Para los mensajes de este chat", false,
            w2.i_2.d(-1578686350, NotificationToneContent(chatId, context, tone, 6), composer),
            composer, ((dirty shr 3) and 0xe) or 0x61b0, 8
        )
    } else {
        composer.W()
    }
    val scopeUpdate = composer.u()
    if (scopeUpdate != null) {
        scopeUpdate.d = ModeDispatcher(chatId, onDismiss, changed, 1)
    }
}

fun setFlag(state: o2.b1_2<Boolean>, value: Boolean) {
    state.value = value
}

fun showPollVotes(mensaje: Mensaje, onDismiss: () -> Unit, composer: o2.r_2, changed: Int) {
    composer.e0(196761722)
    val dirtyMessage = if ((changed and 6) == 0) (if (composer.h(mensaje)) 4 else 2) or changed else changed
    val dirty = if ((changed and 0x30) == 0) dirtyMessage or (if (composer.h(onDismiss)) 32 else 16) else dirtyMessage
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val empty = o2.l_2.a
        val rememberedVotes = composer.Q()
        val votes = (if (rememberedVotes === empty) ga.c_2.q(composer) else rememberedVotes) as y2.p_2
        var rememberedLoading = composer.Q()
        if (rememberedLoading === empty) {
            rememberedLoading = o2.y_2.y(true)
            composer.m0(rememberedLoading)
        }
        @Suppress("UNCHECKED_CAST")
        val loadingState = rememberedLoading as o2.b1_2<Boolean>
        val uuid = mensaje.uuid
        val messageChanged = composer.h(mensaje)
        var rememberedLoader = composer.Q()
        // The vote loader runs keyed on the message uuid and is rebuilt when the message object
        // changes.
        if (messageChanged || rememberedLoader === empty) {
            rememberedLoader = a3.u_2(mensaje, votes, loadingState, null, 12)
            composer.m0(rememberedLoader)
        }
        @Suppress("UNCHECKED_CAST")
        o2.y_2.h(uuid, rememberedLoader as suspend ug.w_2.() -> Unit, composer)
        val contentChanged = composer.f(mensaje.contenido)
        var rememberedJson = composer.Q()
        if (contentChanged || rememberedJson === empty) {
            // Malformed or missing content gives a null object, which leads to no options and the
            // title "Votos".
            rememberedJson = runCatching { JSONObject(mensaje.contenido ?: "") }.getOrNull()
            composer.m0(rememberedJson)
        }
        val json = rememberedJson as JSONObject?
        val array = json?.optJSONArray("opciones")
        val options: List<String> = if (array != null) {
            val length = array.length()
            val list = ArrayList<String>(length)
            // optString never throws, so a missing entry becomes an empty string and the list
            // keeps its length.
            for (index in 0 until length) {
                list.add(array.optString(index))
            }
            list
        } else {
            emptyList()
        }
        // Any failure reading the poll flag, or a missing flag, treats the poll as not anonymous.
        val anonymous = runCatching {
            MessageRenderer.jsonObject(mensaje, "encuesta")?.o("anonima")?.b()
        }.getOrNull() == true
        val title = json?.optString("pregunta") ?: "Votos"
        val subtitle = if (anonymous) {
            "Encuesta anonima: solo ves tu propio voto"
        } else {
            // A null voter count is shown as 0.
            o4.n_2.g(mensaje.votantes ?: 0, " personas votaron")
        }
        UiComponents.BottomSheet(
            onDismiss, title, subtitle, false,
            w2.i_2.d(1002638813, PollOptionsContent(options, mensaje, loadingState, votes, 2), composer),
            composer, ((dirty shr 3) and 0xe) or 0x6000, 8
        )
    } else {
        composer.W()
    }
    val scopeUpdate = composer.u()
    if (scopeUpdate != null) {
        scopeUpdate.d = MessageSheetRestart(mensaje, onDismiss, changed, 1)
    }
}

fun finishRecording(
    recorder: AudioRecorder,
    callbacks: ChatScreenCallbacks,
    duration: o2.g1_2,
    startedAt: o2.b1_2<Long>,
    isRecording: o2.b1_2<Boolean>,
    isLocked: o2.b1_2<Boolean>,
    dragOffset: o2.b1_2<Float>,
    send: Boolean
) {
    // Any duration under one second is reported as one second, so a sent voice note never carries
    // zero seconds.
    var seconds = duration.e()
    if (seconds < 1) {
        seconds = 1
    }
    val amplitudes = recorder.amplitudes
    // Compresses the recorded amplitudes into at most 64 bars, each in the range 1..31.
    val waveform: List<Int>
    if (amplitudes.isEmpty()) {
        waveform = emptyList()
    } else {
        // Fewer than 64 samples give one bar per sample; more are grouped so the bar count stays
        // at 64.
        var bars = amplitudes.size
        if (64 <= bars) {
            bars = 64
        }
        // With 100 samples, step is 1.5625: bar 0 averages samples 0..0, bar 1 averages samples
        // 1..2 (end 3.125 truncates to 3).
        val step = amplitudes.size.toFloat() / bars
        val list = ArrayList<Int>(bars)
        var index = 0
        while (index < bars) {
            val start = (index * step).toInt()
            index++
            var end = (index * step).toInt()
            // Forces every group to hold at least one sample, so average() never runs on an empty
            // list and returns NaN.
            if (end < start + 1) {
                end = start + 1
            }
            // Keeps the last group inside the list when rounding pushes end past the size.
            if (end > amplitudes.size) {
                end = amplitudes.size
            }
            list.add(amplitudes.subList(start, end).average().roundToInt().coerceIn(1, 31))
        }
        waveform = list
    }
    // Recordings of 700 ms or less are discarded.
    if (send && SystemClock.elapsedRealtime() - startedAt.value > 700L) {
        // Even after the time check, a missing or zero-length file is dropped without calling
        // onVoiceNote.
        val file = recorder.stop()
        if (file != null && file.length() > 0L) {
            callbacks.onVoiceNote.invoke(file, seconds, waveform)
        }
    } else {
        recorder.cancel()
    }
    // The recording state is reset on every path, whether the note was sent, dropped or cancelled.
    isRecording.value = false
    isLocked.value = false
    dragOffset.value = 0f
    duration.g(0)
}

suspend fun loadChatDetail(chatId: String, detail: o2.b1_2<ChatDetalle?>, error: o2.b1_2<String?>) {
    try {
        detail.value = kb.d8_2.a(ChatRepository(22, chatId, null)) as ChatDetalle
        // A successful load clears any earlier error.
        error.value = null
    } catch (e: Exception) {
        // On failure the previous detail value stays in place and only the error is set.
        error.value = kb.d8_2.c(e)
    }
}

fun chipButton(
    text: String,
    icon: n3.f_2,
    selected: Boolean,
    modifier: a3.q_2?,
    onClick: () -> Unit,
    composer: o2.r_2,
    changed: Int,
    defaults: Int
) {
    composer.e0(1223169077)
    val dirtyIcon = changed or (if (composer.f(icon)) 32 else 16)
    // When bit 8 of defaults is set the passed modifier is ignored and replaced below.
    val useDefaultModifier = defaults and 8
    var chipModifier = modifier
    val dirtyModifier = if (useDefaultModifier != 0) {
        dirtyIcon or 0xc00
    } else {
        dirtyIcon or (if (composer.f(modifier)) 2048 else 1024)
    }
    val dirty = dirtyModifier or (if (composer.h(onClick)) 16384 else 8192)
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        val base = a3.n_2.P
        if (useDefaultModifier != 0) {
            chipModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
        }
        // The !! holds only because the default branch fills chipModifier when none was passed.
        val sized = androidx.compose.foundation.layout.c_2.g(chipModifier!!, 44f, 0f, 2)
        val corner = 12f
        // Selected chips use the full accent colour, others a faint tint of it.
        val background = if (selected) {
            PaletteHolder.colors().accent
        } else {
            h3.q_2.c(PaletteHolder.colors().accent, 0.14f, 0f, 0f, 0f, 14)
        }
        val chipContent = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.a_2.f(
                androidx.compose.foundation.a_2.b(kb.c7_2.b(sized, z1.e_2.a(corner)), background, h3.h0_2.a),
                false, null, null, onClick, 7
            ),
            corner, 10f
        )
        val measurePolicy = s1.c1_2.a(s1.i_2.e, a3.d_2.Z, composer, 54)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = a3.a_2.c(chipContent, composer)
        val factory = z3.j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.p0()
        }
        o2.y_2.D(measurePolicy, z3.j_2.f, composer)
        o2.y_2.D(localMap, z3.j_2.e, composer)
        val setHash = z3.j_2.g
        if (composer.S || composer.Q() != compositeKeyHash) {
            ga.c_2.s(compositeKeyHash, composer, compositeKeyHash, setHash)
        }
        o2.y_2.D(materialized, z3.j_2.d, composer)
        // Selected chips invert the colours: icon and text use onAccent over the accent
        // background.
        val iconTint = if (selected) PaletteHolder.colors().onAccent else PaletteHolder.colors().accent
        k2.m4_2.b(
            icon, null, androidx.compose.foundation.layout.c_2.m(base, 18f), iconTint, composer,
            ((dirty shr 3) and 0xe) or 0x1b0, 0
        )
        s1.b_2.a(androidx.compose.foundation.layout.c_2.q(base, 6f), composer)
        val textColor = if (selected) PaletteHolder.colors().onAccent else PaletteHolder.colors().accent
        val fontWeight = n4.k_2.T
        val style = (composer.j(ia_2.a) as ha_2).m
        ba_2.b(
            text, null, textColor, 0L, null, fontWeight, null, 0L, u4.k_2(3), 0L, 0, false, 0, 0, style,
            composer, 196614, 0, 64986
        )
        composer.q(true)
    } else {
        composer.W()
    }
    val scopeUpdate = composer.u()
    if (scopeUpdate != null) {
        scopeUpdate.d = MemberRowLambda(text, icon, selected, chipModifier, onClick, changed, defaults)
    }
}

fun findSuggestion(messages: List<Mensaje>, today: LocalDate): Pair<Mensaje, Suggestion>? {
    // Only text messages from the last 48 hours are considered.
    val cutoff = Instant.now().minusSeconds(172800L)
    // The scan stops at the first message older than the cutoff, so it relies on messages arriving
    // here newest first.
    for (mensaje in xf.k_2.M(messages, 12)) {
        // Skips non-text messages, deleted ones and any that still carry a localId.
        if (mensaje.tipo != "texto" || mensaje.eliminado == true || mensaje.localId != null) {
            continue
        }
        // A creation time that Instant.parse rejects skips that message instead of ending the
        // scan.
        val createdAt = runCatching { Instant.parse(mensaje.creadoEn) }.getOrNull() ?: continue
        if (createdAt.isBefore(cutoff)) {
            break
        }
        val uuid = mensaje.uuid ?: continue
        // A uuid in the dismissed set is never suggested again; the first message that yields a
        // suggestion wins.
        if (!ChatSettings.stringSet("sugerencias_descartadas").contains(uuid)) {
            val suggestion = SuggestionDetector.detect(mensaje.contenido, mensaje.esMio == true, today) ?: continue
            return Pair(mensaje, suggestion)
        }
    }
    return null
}
