/*
 * Polls about every 100 ms while running is true. Each pass writes the whole seconds since the
 * call and the recorder's sampled amplitude into the shared states, and stopRecording runs once 60
 * seconds are reached.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.chat.ui.AudioRecorder
import java.io.File
import kotlinx.coroutines.delay

/** Updates elapsed seconds and level while recording; recording is finished once 60 seconds are reached. */
suspend fun ElapsedTimeTicker(
    recorder: AudioRecorder,
    running: MutableState<Boolean>,
    seconds: MutableIntState,
    progress: MutableIntState,
    status: MutableState<File?>
) {
    val started = System.currentTimeMillis()
    while (true) {
        if (!running.value) {
            return
        }
        // Integer division truncates, so 61,500 ms gives 61.
        seconds.intValue = ((System.currentTimeMillis() - started) / 1000).toInt()
        progress.intValue = recorder.sampleAmplitude()
        if (seconds.intValue >= 60) {
            stopRecording(recorder, running, seconds, status, true)
        }
        delay(100L)
    }
}
