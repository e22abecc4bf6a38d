// Stand-in for CameraX's camera-video (androidx.camera.video), which no registry here serves: the
// recorder the liveness and chat video screens call, under its real names and constants. There is
// no encoder: a recording writes the stand-in camera image (standin.camera.CameraImage) to its file
// and reports Start, then Finalize when stopped. The events also carry the minified names the
// decompiled code tests them by (w0.o0, w0.m0_2, w0.j0_2).
package androidx.camera.video

import android.content.Context
import androidx.camera.core.UseCase
import androidx.core.util.Consumer
import standin.camera.CameraImage
import java.io.File
import java.util.concurrent.Executor

class Quality private constructor(val name: String) {
    companion object {
        @JvmField
        val SD = Quality("SD")

        @JvmField
        val HD = Quality("HD")
    }
}

class FallbackStrategy private constructor(val quality: Quality) {
    companion object {
        @JvmStatic
        fun lowerQualityOrHigherThan(quality: Quality): FallbackStrategy = FallbackStrategy(quality)
    }
}

class QualitySelector private constructor(val qualities: List<Quality>, val fallbackStrategy: FallbackStrategy) {
    companion object {
        @JvmStatic
        fun fromOrderedList(qualities: List<Quality>, fallbackStrategy: FallbackStrategy): QualitySelector = QualitySelector(qualities, fallbackStrategy)
    }
}

/**
 * The size limit is never enforced in this stub.
 */
class FileOutputOptions private constructor(val file: File, val fileSizeLimit: Long) {
    class Builder(private val file: File) {
        private var limit = 0L

        fun setFileSizeLimit(fileSizeLimitInBytes: Long): Builder = apply { limit = fileSizeLimitInBytes }

        fun build(): FileOutputOptions = FileOutputOptions(file, limit)
    }
}

interface VideoOutput

class OutputResults(val outputUri: android.net.Uri)

abstract class VideoRecordEvent : w0.o0() {
    class Start internal constructor() : w0.m0_2()

    class Finalize internal constructor(private val outputResults: OutputResults, error: Int, val cause: Throwable?) : w0.j0_2(error) {
        val error: Int get() = b

        fun getOutputResults(): OutputResults = outputResults

        fun hasError(): Boolean = error != ERROR_NONE

        companion object {
            const val ERROR_NONE = 0
            const val ERROR_SOURCE_INACTIVE = 4
            const val ERROR_ENCODING_FAILED = 6
        }
    }
}

/**
 * The quality selector and bit rate are stored but never used here.
 */
class Recorder private constructor(val qualitySelector: QualitySelector?, val targetVideoEncodingBitRate: Int) : VideoOutput {
    @Volatile
    internal var active = false

    fun prepareRecording(context: Context, fileOutputOptions: FileOutputOptions): PendingRecording = PendingRecording(this, fileOutputOptions)

    class Builder {
        private var selector: QualitySelector? = null
        private var bitRate = 0

        fun setQualitySelector(qualitySelector: QualitySelector): Builder = apply { selector = qualitySelector }

        fun setTargetVideoEncodingBitRate(bitrate: Int): Builder = apply { bitRate = bitrate }

        fun build(): Recorder = Recorder(selector, bitRate)
    }
}

class PendingRecording internal constructor(private val recorder: Recorder, private val options: FileOutputOptions) {
    fun start(listenerExecutor: Executor, listener: Consumer<in VideoRecordEvent>): Recording {
        val recording = Recording(recorder, options, listenerExecutor, listener)
        // Only Start and then Finalize are sent, unlike CameraX, which also sends Status events
        // during a recording.
        listenerExecutor.execute { listener.accept(VideoRecordEvent.Start()) }
        return recording
    }
}

class Recording internal constructor(
    private val recorder: Recorder,
    private val options: FileOutputOptions,
    private val executor: Executor,
    private val listener: Consumer<in VideoRecordEvent>,
) : AutoCloseable {
    private var stopped = false

    /** Ends the recording: the file is written and Finalize is reported, once. */
    fun stop() {
        if (stopped) return
        stopped = true
        val results = OutputResults(android.net.Uri.fromFile(options.file))
        val event = if (!recorder.active) {
            VideoRecordEvent.Finalize(results, VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE, IllegalStateException("The video source is not active"))
        } else {
            try {
                // Writes one still JPEG image to the file, unlike CameraX, which finalizes an
                // encoded video.
                CameraImage.writeJpeg(options.file)
                VideoRecordEvent.Finalize(results, VideoRecordEvent.Finalize.ERROR_NONE, null)
            } catch (e: java.io.IOException) {
                VideoRecordEvent.Finalize(results, VideoRecordEvent.Finalize.ERROR_ENCODING_FAILED, e)
            }
        }
        executor.execute { listener.accept(event) }
    }

    override fun close() = stop()
}

class VideoCapture<T : VideoOutput> private constructor(val output: T) : UseCase() {
    override fun onBind() {
        (output as? Recorder)?.active = true
    }

    override fun onUnbind() {
        (output as? Recorder)?.active = false
    }

    companion object {
        @JvmStatic
        fun <T : VideoOutput> withOutput(videoOutput: T): VideoCapture<T> = VideoCapture(videoOutput)
    }
}
