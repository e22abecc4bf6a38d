// Stand-in for CameraX's camera-core (androidx.camera.core), which no registry here serves: the
// classes and members the KYC screens and FrameAnalyzer call, under their real names and with
// their real constants. There is no camera device: frames, photos and the preview come from one
// image (standin.camera.CameraImage); ProcessCameraProvider binds and unbinds the use cases.
package androidx.camera.core

import android.net.Uri
import android.util.Size
import androidx.camera.core.resolutionselector.ResolutionSelector
import standin.camera.CameraImage
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/**
 * Camera has no members in this stub, unlike CameraX, whose Camera exposes getCameraControl and
 * getCameraInfo.
 */
interface Camera

class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1

        @JvmField
        val DEFAULT_FRONT_CAMERA = CameraSelector(LENS_FACING_FRONT)

        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector(LENS_FACING_BACK)
    }
}

/** A use case is live between bindToLifecycle and unbind. */
abstract class UseCase {
    @Volatile
    internal var bound = false

    internal open fun onBind() {}

    internal open fun onUnbind() {}
}

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause)

interface ImageInfo {
    val rotationDegrees: Int
}

interface ImageProxy : AutoCloseable {
    interface PlaneProxy {
        val buffer: ByteBuffer
        val rowStride: Int
        val pixelStride: Int
    }

    val planes: Array<PlaneProxy>
    val width: Int
    val height: Int
    val imageInfo: ImageInfo

    override fun close()
}

/** One frame of the camera image: its luma plane only, upright (rotation 0). */
internal class ImageFrame(private val onClose: () -> Unit) : ImageProxy {
    private val image = CameraImage.current()
    private val luma = ByteBuffer.wrap(CameraImage.luma(image))
    override val width = image.width
    override val height = image.height
    /**
     * Each frame carries only the luma plane, unlike CameraX's default YUV_420_888 frames, which
     * have three planes (Y, U and V).
     */
    override val planes: Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
        override val buffer: ByteBuffer get() = luma
        override val rowStride: Int get() = width
        override val pixelStride: Int get() = 1
    })
    override val imageInfo: ImageInfo = object : ImageInfo {
        // The rotation is always 0 here, unlike CameraX, which reports the rotation that makes the
        // frame upright.
        override val rotationDegrees: Int get() = 0
    }

    override fun close() = onClose()
}

class SurfaceRequest internal constructor(val resolution: Size)

class Preview private constructor() : UseCase() {
    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }

    private var provider: SurfaceProvider? = null

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        provider = surfaceProvider
        if (bound) request()
    }

    override fun onBind() = request()

    private fun request() {
        val image = CameraImage.current()
        provider?.onSurfaceRequested(SurfaceRequest(Size(image.width, image.height)))
    }

    class Builder {
        /**
         * The selector is ignored in this stub; in CameraX it picks the output resolution.
         */
        fun setResolutionSelector(resolutionSelector: ResolutionSelector): Builder = this

        fun build(): Preview = Preview()
    }
}

class ImageAnalysis private constructor(val backpressureStrategy: Int) : UseCase() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    private var executor: Executor? = null
    private var analyzer: Analyzer? = null
    private var feeder: Thread? = null

    /**
     * Frames come at most every 100 ms and one at a time, whatever the backpressure strategy. In
     * CameraX, STRATEGY_BLOCK_PRODUCER can queue several images.
     */
    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    fun clearAnalyzer() {
        analyzer = null
    }

    /** While bound, hands the analyzer a frame every 100 ms, the next only once it closed the last. */
    override fun onBind() {
        val thread = Thread {
            val free = java.util.concurrent.Semaphore(1)
            try {
                while (bound) {
                    val a = analyzer
                    val e = executor
                    if (a != null && e != null && free.tryAcquire()) {
                        val frame = ImageFrame { free.release() }
                        e.execute { a.analyze(frame) }
                    }
                    Thread.sleep(100)
                }
            } catch (_: InterruptedException) {
            } catch (_: java.util.concurrent.RejectedExecutionException) {
            }
        }
        thread.isDaemon = true
        feeder = thread
        thread.start()
    }

    override fun onUnbind() {
        feeder?.interrupt()
        feeder = null
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
        const val STRATEGY_BLOCK_PRODUCER = 1
    }

    class Builder {
        private var strategy = STRATEGY_KEEP_ONLY_LATEST

        fun setResolutionSelector(resolutionSelector: ResolutionSelector): Builder = this

        fun setBackpressureStrategy(strategy: Int): Builder = apply { this.strategy = strategy }

        fun build(): ImageAnalysis = ImageAnalysis(strategy)
    }
}

/**
 * The capture mode is stored but never used here.
 */
class ImageCapture private constructor(val captureMode: Int) : UseCase() {
    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build(): OutputFileOptions = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)

        fun onError(exception: ImageCaptureException)
    }

    /** Writes the camera image to the file as a JPEG; fails as CameraX does when not bound. */
    fun takePicture(outputFileOptions: OutputFileOptions, executor: Executor, imageSavedCallback: OnImageSavedCallback) {
        if (!bound) {
            executor.execute { imageSavedCallback.onError(ImageCaptureException(ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null)) }
            return
        }
        try {
            CameraImage.writeJpeg(outputFileOptions.file)
            executor.execute { imageSavedCallback.onImageSaved(OutputFileResults(Uri.fromFile(outputFileOptions.file))) }
        } catch (e: java.io.IOException) {
            executor.execute { imageSavedCallback.onError(ImageCaptureException(ERROR_FILE_IO, "Failed to write temp file", e)) }
        }
    }

    companion object {
        const val CAPTURE_MODE_MAXIMIZE_QUALITY = 0
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
        const val ERROR_FILE_IO = 1
        const val ERROR_CAMERA_CLOSED = 3
    }

    class Builder {
        private var mode = CAPTURE_MODE_MINIMIZE_LATENCY

        fun setCaptureMode(captureMode: Int): Builder = apply { mode = captureMode }

        fun setResolutionSelector(resolutionSelector: ResolutionSelector): Builder = this

        fun build(): ImageCapture = ImageCapture(mode)
    }
}
