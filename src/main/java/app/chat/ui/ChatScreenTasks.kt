@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.chat.ui

import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.actions.StickerEngine
import app.ui.screens.ApiCall
import com.galbelia.app.datos.ChatDetalle
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

fun finishRecording(
    recorder: AudioRecorder,
    callbacks: ChatScreenCallbacks,
    duration: MutableIntState,
    startedAt: MutableState<Long>,
    isRecording: MutableState<Boolean>,
    isLocked: MutableState<Boolean>,
    dragOffset: MutableState<Float>,
    send: Boolean
) {
    // Any duration under one second is reported as one second, so a sent voice note never carries
    // zero seconds.
    var seconds = duration.intValue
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
        val file = recorder.stopRecording()
        if (file != null && file.length() > 0L) {
            callbacks.onVoiceNote.invoke(file, seconds, waveform)
        }
    } else {
        recorder.discard()
    }
    // The recording state is reset on every path, whether the note was sent, dropped or cancelled.
    isRecording.value = false
    isLocked.value = false
    dragOffset.value = 0f
    duration.intValue = 0
}

suspend fun loadChatDetail(chatId: String, detail: MutableState<ChatDetalle?>, error: MutableState<String?>) {
    try {
        detail.value = kb.d8_2.a(ApiCall(22, chatId, null)) as ChatDetalle
        // A successful load clears any earlier error.
        error.value = null
    } catch (e: Exception) {
        // On failure the previous detail value stays in place and only the error is set.
        error.value = kb.d8_2.c(e)
    }
}

/**
 * The reload after a payment (ChatSuspendTask.submitPayment): the amount and receipt typed for it
 * are cleared and the loading and refreshing flags end. The list is left as it is: nothing in the
 * repo says where it is loaded from.
 */
fun reloadData(
    valor: MutableState<String>,
    items: androidx.compose.runtime.snapshots.SnapshotStateList<Any?>,
    message: MutableState<String?>,
    recibo: MutableState<String>,
    loading: MutableState<Boolean>,
    refreshing: MutableState<Boolean>
) {
    valor.value = ""
    recibo.value = ""
    loading.value = false
    refreshing.value = false
}

fun launchInScope(scope: CoroutineScope, state: MutableState<Boolean>, block: Function1<Any, Unit>) {
    // The block and state are handed to StickerEngine, and the coroutine is started in the given
    // scope.
    ug.y_2.v(scope, null, StickerEngine(block, state, null), 3)
}
