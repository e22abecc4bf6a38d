package com.galbelia.app

import androidx.navigation.NavController
import app.support2.ResultadoIdentidadCard
import com.galbelia.app.datos.ResultadoIdentidad
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ExifInterface
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.actions3.CameraOpenTask
import app.chat.ui.AudioRecorder
import app.actions3.FileResetAction
import app.actions3.FrameAnalyzer
import app.actions3.ImageMetrics
import app.actions3.InputStateUpdater
import app.actions3.RecordingCallback
import app.actions3.StateResetAction
import app.actions3.cropToFrame
import app.actions3.documentFrame
import app.actions3.isBlurry
import app.call.CallContent
import app.call.CallPhase
import app.call.CallState
import app.call.ConnectionQualityIndicator
import app.support2.packFloats
import com.google.common.util.concurrent.Futures
import java.io.File
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The identity (KYC) capture's rules (the document frame and crop, blur and live-frame measures,
 * recording, inputs, the camera's failure), a chat voice note's file, the call screen's status texts
 * and the navigator's routes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdentityCallRulesTest : ActivityTestBase() {

    private val app = RuntimeEnvironment.getApplication()

    private fun file(name: String) = File(app.cacheDir, name).also { it.parentFile!!.mkdirs() }

    private fun write(bitmap: Bitmap, name: String, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG): File =
        file(name).also { f -> f.outputStream().use { bitmap.compress(format, 90, it) } }

    /** A camera frame of one luma plane, [pixel] giving each raw pixel's value. */
    private fun frame(w: Int, h: Int, rotation: Int, pixel: (Int, Int) -> Int): f0.j1_2 {
        val bytes = ByteArray(w * h) { i -> pixel(i % w, i / w).toByte() }
        return f0.j1_2(object : ImageProxy {
            override val planes: Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
                override val buffer: ByteBuffer = ByteBuffer.wrap(bytes)
                override val rowStride = w
                override val pixelStride = 1
            })
            override val width = w
            override val height = h
            override val imageInfo = object : ImageInfo { override val rotationDegrees = rotation }
            override fun close() {}
        })
    }

    private fun FrameAnalyzer.viewSize(w: Int, h: Int) { packedSize = (w.toLong() shl 32) or h.toLong() }

    @Test
    fun theDocumentFrameIsAnIdCardShapeAcross88PercentOfTheWidthAboveCentre() {
        val frame = documentFrame(1000f, 2000f)
        assertEquals(880f, frame.width(), 0.01f)
        assertEquals(1.586f, frame.width() / frame.height(), 0.001f)
        assertEquals(60f, frame.left, 0.01f)
        // The space above is the free height / 2.4, so less than the space below.
        assertEquals((2000f - frame.height()) / 2.4f, frame.top, 0.01f)
    }

    @Test
    fun aPhotoIsCroppedToTheFrameUprightAndAnUnmeasuredPreviewKeepsItWhole() {
        val photo = Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        // Before the preview is measured (size 0) the photo is left as it is.
        val whole = write(photo, "whole.jpg", Bitmap.CompressFormat.JPEG)
        val before = whole.readBytes()
        cropToFrame(whole, 0, 2340)
        assertArrayEquals(before, whole.readBytes())

        // The comment's worked example: tagged 90, a 1080x2340 preview keeps upright columns 622 to
        // 2377 and rows 1174 to 2329, written upright.
        val turned = write(photo, "turned.jpg", Bitmap.CompressFormat.JPEG)
        ExifInterface(turned.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "6"); saveAttributes() }
        cropToFrame(turned, 1080, 2340)
        val turnedBounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(turned.path, it) }
        assertEquals(1755, turnedBounds.outWidth)
        assertEquals(1155, turnedBounds.outHeight)

        // A mirrored tag (2) counts as no rotation: the 4000x3000 photo is cropped as it lies.
        val mirrored = write(photo, "mirrored.jpg", Bitmap.CompressFormat.JPEG)
        ExifInterface(mirrored.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "2"); saveAttributes() }
        cropToFrame(mirrored, 1080, 2340)
        val mirroredBounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(mirrored.path, it) }
        assertEquals(2657 - 1342, mirroredBounds.outWidth)
        assertEquals(1746 - 881, mirroredBounds.outHeight)
    }

    @Test
    fun aFlatPhotoIsBlurryASharpOneIsNotAndAnUnreadableFileIsNot() {
        val flat = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        assertTrue(isBlurry(write(flat, "flat.png")))
        val sharp = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        for (x in 0 until 400) for (y in 0 until 400) sharp.setPixel(x, y, if ((x / 16 + y / 16) % 2 == 0) Color.BLACK else Color.WHITE)
        assertFalse(isBlurry(write(sharp, "sharp.png")))
        assertFalse(isBlurry(file("notanimage.jpg").apply { writeText("not an image") }))
    }

    @Test
    fun liveFramesAreMeasuredOnlyWithAViewSizeAndMotionIsAgainstThePreviousFrame() {
        val seen = mutableListOf<ImageMetrics>()
        val analyzer = FrameAnalyzer { m: ImageMetrics -> seen += m }
        // No view size yet: nothing is measured.
        assertNull(analyzer.computeMetrics(frame(200, 160, 0) { _, _ -> 100 }))

        analyzer.viewSize(200, 160)
        // The first frame has nothing to compare with: motion 99.
        assertEquals(ImageMetrics(100.0, 0.0, 0.0, 99.0), analyzer.computeMetrics(frame(200, 160, 0) { _, _ -> 100 }))
        // Then each frame is compared with the one before; 252 and up counts as overexposed.
        assertEquals(ImageMetrics(253.0, 1.0, 0.0, 153.0), analyzer.computeMetrics(frame(200, 160, 0) { _, _ -> 253 }))
        // A frame rotated 90 is measured where the guide falls in its raw pixels (x 20..131, y 12..188).
        val rotated = analyzer.computeMetrics(frame(160, 200, 90) { x, y -> if (x in 20 until 131 && y in 12 until 188) 200 else 0 })!!
        assertEquals(200.0, rotated.brightness, 0.0)
        // Stripes two pixels wide are sharp (the live hints' focus floor is 30).
        assertTrue(analyzer.computeMetrics(frame(200, 160, 0) { x, _ -> if ((x / 2) % 2 == 0) 0 else 200 })!!.sharpness > 30)
        // A guide under 16 pixels high measures nothing.
        analyzer.viewSize(20, 20)
        assertNull(analyzer.computeMetrics(frame(20, 20, 0) { _, _ -> 100 }))

        // The analyzer hands measured frames to its listener and drops the unmeasured ones.
        analyzer.a(frame(20, 20, 0) { _, _ -> 100 })
        assertTrue(seen.isEmpty())
        analyzer.viewSize(200, 160)
        analyzer.a(frame(200, 160, 0) { _, _ -> 100 })
        assertEquals(1, seen.size)
    }

    @Test
    fun aFinishedRecordingKeepsTheVideoOnlyWithoutAnErrorAndAFailedOneDeletesIt() {
        val video = file("video.mp4").apply { writeText("video") }
        val done = mutableListOf<File>()
        val recording = o2.j1_2<Any?>(false)
        val counter = o2.g1_2(7)
        val busy = o2.j1_2<Any?>("grabando")
        val error = o2.j1_2<Any?>(null)
        val callback = RecordingCallback(video, View(app), { f: Any? -> done += f as File }, recording, counter, busy, error)

        callback.accept(object : w0.m0_2() {})
        assertEquals(true, recording.value)
        assertEquals(0, counter.e())
        // Code 2 (source inactive) still keeps the file.
        callback.accept(object : w0.j0_2(2) {})
        assertEquals(listOf(video), done)
        assertTrue(video.exists())
        assertNull(busy.value)
        assertNull(error.value)

        busy.value = "grabando"
        callback.accept(object : w0.j0_2(4) {})
        assertFalse(video.exists())
        assertEquals(-1, counter.e())
        assertEquals("No se pudo grabar el video. Intente de nuevo.", error.value)
        assertNull(busy.value)
        assertEquals(1, done.size)
    }

    @Test
    fun aVoiceNoteThatStopHandedOverOutlivesTheNextRecording() {
        val recorder = AudioRecorder()
        recorder.start(app)
        // Robolectric's MediaRecorder writes nothing: the clip's bytes stand in for what it records.
        val nota = recorder.outputFile!!.apply { writeText("voz") }
        assertEquals(nota, recorder.stopRecording())
        recorder.start(app)
        recorder.discard()
        assertTrue(nota.exists())
    }

    @Test
    fun discardingACaptureDeletesItsFileAndClearsItsState() {
        val photo = file("captura.jpg").apply { writeText("x") }
        val state = o2.j1_2<Any?>(photo)
        StateResetAction(state, 17).invoke()
        assertFalse(photo.exists())
        assertNull(state.value)
        // With no capture it only clears.
        StateResetAction(state, 17).invoke()
        assertNull(state.value)

        val retake = file("retoma.jpg").apply { writeText("x") }
        val fileState = o2.j1_2<Any?>(retake)
        val flag = o2.j1_2<Any?>(true)
        FileResetAction(retake, fileState, flag, 0).invoke()
        assertFalse(retake.exists())
        assertNull(fileState.value)
        assertEquals(false, flag.value)
    }

    @Test
    fun typedInputIsFilteredCappedOrDroppedWhenTooLong() {
        val state = o2.j1_2<Any?>("")
        // A code: upper-cased, letters, digits and '-' only, at most 9.
        InputStateUpdater(state, 12).invoke("ab 12-c!")
        assertEquals("AB12-C", state.value)
        InputStateUpdater(state, 12).invoke("abcdefghijk")
        assertEquals("ABCDEFGHI", state.value)
        // A capped field keeps its first 120 characters.
        InputStateUpdater(state, 0).invoke("a".repeat(130))
        assertEquals("a".repeat(120), state.value)
        // A limited field takes an edit up to its limit (500) and drops a longer one, keeping the text before it.
        InputStateUpdater(state, 5).invoke("b".repeat(500))
        assertEquals("b".repeat(500), state.value)
        InputStateUpdater(state, 5).invoke("Hola")
        InputStateUpdater(state, 5).invoke("c".repeat(501))
        assertEquals("Hola", state.value)
        // Trimmed field.
        InputStateUpdater(state, 9).invoke("  ana  ")
        assertEquals("ana", state.value)
    }

    @Test
    fun aCameraThatFailsToOpenReportsItAndBindsNothing() {
        val errors = mutableListOf<String>()
        val provider = Ref.ObjectRef<ProcessCameraProvider?>()
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
        var bound = false
        CameraOpenTask(DisposableEffectScope(), provider, false, emptyList(), { errors += it },
            Futures.immediateFailedFuture(IllegalStateException("sin camara")), PreviewView(app), { bound = true }, owner, emptyList(), {}).run()
        assertEquals(listOf("No se pudo abrir la camara"), errors)
        assertNull(provider.element)
        assertFalse(bound)
    }

    @Test
    fun twoFloatsPackWithTheFirstInTheHighBitsAndANegativeSecondDoesNotSpillIntoIt() {
        val packed = packFloats(1.5f, -2f)
        assertEquals(1.5f, Float.fromBits((packed ushr 32).toInt()), 0f)
        assertEquals(-2f, Float.fromBits(packed.toInt()), 0f)
    }

    /** Draws [content] in a bare activity and gives it with its texts. */
    private fun show(content: @Composable () -> Unit): ComponentActivity =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().also { it.setContent(content = content); ShadowLooper.idleMainLooper() }

    private fun shown(activity: ComponentActivity): List<String> =
        nodes(activity.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun anIdentityCheckReadsVerifiedUnverifiedOrNotFound() {
        val nav = NavController(app)
        val activity = show {
            Column {
                ResultadoIdentidadCard(ResultadoIdentidad(resultado = "verificado"), "celular", "3001112233", nav)
                ResultadoIdentidadCard(ResultadoIdentidad(resultado = "sin_verificar"), "celular", "3004445566", nav)
                ResultadoIdentidadCard(ResultadoIdentidad(resultado = "bloqueado"), "correo", "x@example.com", nav)
            }
        }
        assertEquals(
            listOf("Es una persona verificada", "3001112233", "Tiene cuenta, pero no ha verificado su identidad", "3004445566",
                "No encontramos una persona con ese dato", "x@example.com"),
            shown(activity),
        )
    }

    @Test
    fun onlyAWeakOrLostConnectionIsLabelled() {
        val activity = show {
            Column {
                ConnectionQualityIndicator("perdida")
                ConnectionQualityIndicator("mala")
                ConnectionQualityIndicator("excelente")
                ConnectionQualityIndicator("desconocida")
            }
        }
        assertEquals(listOf(" Reconectando...", " Conexion debil"), shown(activity))
    }

    @Test
    fun theCallStatusFollowsThePhaseAndAFinishedCallThatLastedCanBeRatedOnce() {
        val state = mutableStateOf(CallState(uuid = "c1", type = "video", name = "Beto", phase = CallPhase.ENTRANTE))
        val rated = mutableListOf<Int>()
        val activity = show { CallContent(state.value, false, {}, {}, {}, {}, { rated += it }, {}) }
        assertTrue(shown(activity).toString(), "Videollamada entrante" in shown(activity))

        // In a call with two others: the time from the start (none yet: 0:00) and the people in it.
        state.value = CallState(uuid = "c1", name = "Beto", phase = CallPhase.EN_CURSO, remoteCount = 2)
        ShadowLooper.idleMainLooper()
        assertTrue(shown(activity).toString(), "0:00 \u00b7 3 personas" in shown(activity))

        // Ended without a reason: the default text and the length; it lasted, so it can be rated.
        state.value = CallState(uuid = "c1", name = "Beto", phase = CallPhase.TERMINADA, finalDurationSec = 65)
        ShadowLooper.idleMainLooper()
        assertTrue(shown(activity).toString(), "Llamada finalizada \u00b7 1:05" in shown(activity))
        val star = { n: Int ->
            nodes(activity.window.decorView, merged = true).first { "$n estrellas" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        }
        star(4).config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(4), rated)
        assertTrue(shown(activity).toString(), "Gracias por calificar" in shown(activity))
        assertTrue(star(5).config.contains(SemanticsProperties.Disabled))

        // Ended with a reason and no length: the reason alone, and nothing to rate.
        state.value = CallState(uuid = "c2", name = "Beto", phase = CallPhase.TERMINADA, reason = "Sin respuesta")
        ShadowLooper.idleMainLooper()
        assertTrue(shown(activity).toString(), "Sin respuesta" in shown(activity))
        assertFalse(shown(activity).toString(), "Como estuvo la calidad de la llamada?" in shown(activity))
    }
}
