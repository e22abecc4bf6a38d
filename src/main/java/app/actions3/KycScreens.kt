/*
 * Runs three camera steps of an identity check: a document photo with live quality hints, auto
 * capture and a review, a front-camera selfie, and a liveness video that follows a timed list of
 * actions. All three bind the camera through CameraPreview. On the document path, frame statistics
 * from a background analyzer are posted to the main thread and turned into one hint and a ready
 * flag. Ready starts takePhoto, which saves a JPEG and crops it with cropToFrame, using the same
 * documentFrame geometry the overlay draws. The review then runs isBlurry off the main thread. On
 * the liveness path, a countdown effect starts the recording, a step effect walks the actions
 * within a capped duration and then stops it, and the Finalize event hands over the video unless
 * the user has left.
 */
@file:JvmName("KycScreensKt")
@file:JvmMultifileClass

package app.actions3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.media.ExifInterface
import android.os.Build
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.PrimaryButton
import app.ui.SecondaryButton
import app.ui3.appColors
import app.actions3.ImageMetrics as FrameStats
import app.ui.performHaptic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Document photo with the back camera: live quality hints, auto capture and a review step. */
@Composable
fun DocumentCaptureScreen(
    title: String,
    onCaptured: (File) -> Unit,
    onBack: () -> Unit,
    onCancel: () -> Unit,
) {
    val context = LocalContext.current
    val view = LocalView.current
    // The use case is remembered because CameraPreview keys its binding on the use-case list. A
    // new instance on each recomposition would make that list unequal and rebind the camera.
    val imageCapture = remember {
        ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
            .setResolutionSelector(
                ResolutionSelector.Builder()
                    .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
                    .setResolutionStrategy(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY)
                    .build(),
            )
            .build()
    }
    val camera = remember { mutableStateOf<Camera?>(null) }
    val capturedFile = remember { mutableStateOf<File?>(null) }
    val blurry = remember { mutableStateOf(false) }
    val capturing = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // The laid-out pixel size of the screen box. takePhoto reads it to map the drawn frame onto
    // the photo. It is zero until layout, and in that case cropToFrame leaves the photo uncropped.
    val previewSize = remember { mutableStateOf(IntSize.Zero) }
    val scope = rememberCoroutineScope()
    // The newest analysed frame. Null means no frame has arrived yet, or takePhoto has just
    // cleared it; either way there is no hint and the screen is not ready.
    val frameStats = remember { mutableStateOf<FrameStats?>(null) }
    // The best sharpness seen while this screen is composed. It only ever rises, so the relative
    // focus check at 241 compares each frame against the sharpest frame so far, including frames
    // from before a retake.
    val peakSharpness = remember { mutableStateOf(0.0) }
    // Set when the camera cannot bind analysis next to capture. It turns off hints, auto capture
    // and the auto-capture toggle, and adds the hold-still wording to the instructions.
    val analysisUnavailable = remember { mutableStateOf(false) }
    val autoCapture = remember { mutableStateOf(true) }
    val mainExecutor: Executor = remember { context.mainExecutor }
    // A single thread runs frames one after another. The effect below shuts it down when the
    // screen leaves composition.
    val analysisExecutor: ExecutorService = remember { Executors.newSingleThreadExecutor() }
    DisposableEffect(Unit) {
        onDispose { analysisExecutor.shutdown() }
    }
    val analyzer = remember {
        // The analyzer calls back on the analysis thread. Posting to the main executor keeps every
        // write to Compose state on the main thread, and both fields change in the same runnable.
        FrameAnalyzer { stats ->
            mainExecutor.execute {
                if (stats.sharpness > peakSharpness.value) peakSharpness.value = stats.sharpness
                frameStats.value = stats
            }
        }
    }
    // KEEP_ONLY_LATEST drops frames while the analyzer is busy, so the hints follow the newest
    // frame instead of a queued backlog.
    val imageAnalysis = remember {
        ImageAnalysis.Builder()
            .setResolutionSelector(
                ResolutionSelector.Builder()
                    .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
                    .build(),
            )
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also { it.setAnalyzer(analysisExecutor, analyzer) }
    }

    // Once a photo exists, only the review is composed. The early return removes CameraPreview
    // from composition, and its dispose step unbinds the camera until Repeat clears the file.
    val file = capturedFile.value
    if (file != null) {
        // Keyed on the file, so each new capture is measured again. blurry stays false until the
        // check ends, so the normal question shows first.
        LaunchedEffect(file) {
            blurry.value = withContext(Dispatchers.Default) { isBlurry(file) }
        }
        // An inSampleSize of 4 decodes a quarter of the width and height, the same decode isBlurry
        // measures. A failed decode yields null and shows no image.
        val bitmap = remember(file) {
            BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = 4 })
        }
        // Deletes the rejected photo and returns to the camera. takePhoto cleared frameStats, so
        // ready stays false until a fresh frame passes every check, and only then can auto capture
        // fire again.
        val retake = {
            file.delete()
            capturedFile.value = null
            blurry.value = false
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "Revise la foto",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            if (bitmap != null) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp)),
                )
            }
            Text(
                text = if (blurry.value) "La foto salio borrosa y seguramente la rechazaran. " +
                    "Repitala: apoye los codos, aleje un poco el telefono y espere a que enfoque."
                else "¿Se leen bien todos los datos y se ven las cuatro esquinas?",
                color = if (blurry.value) appColors().error else Color.White,
                textAlign = TextAlign.Center,
            )
            // The button order swaps: for a blurry photo Repeat becomes the primary action, and
            // using the photo anyway becomes the secondary one.
            if (blurry.value) {
                PrimaryButton("Repetir", onClick = retake)
                SecondaryButton("Usar de todas formas", onClick = { onCaptured(file) })
            } else {
                PrimaryButton("Usar esta foto", onClick = { onCaptured(file) })
                SecondaryButton("Repetir", onClick = retake)
            }
        }
        return
    }

    val stats = frameStats.value
    // Only the first failing check sets the hint, in this order: too dark, too bright, reflection,
    // movement, then focus. For example, a frame with brightness 240 says there is too much light
    // even if it is also out of focus.
    var hint: String? = null
    if (!analysisUnavailable.value && stats != null) {
        val brightness = stats.brightness
        if (brightness < 55.0) {
            hint = "Falta luz: acerquese a una ventana o encienda una luz"
        } else if (brightness > 235.0) {
            hint = "Mucha luz directa: corra el documento a la sombra"
        } else if (stats.reflection > 0.05) {
            hint = "Hay un reflejo sobre el documento: incline un poco el telefono"
        } else if (stats.movement >= 4.0) {
            hint = "Quedese quieto"
        } else {
            val sharpness = stats.sharpness
            // Focus fails when sharpness is under 30, or under 70 % of the peak. With a peak of
            // 120 the bar is 84, so a frame at 80 is flagged even though it clears 30.
            if (sharpness < 30.0 || sharpness < peakSharpness.value * 0.7) {
                hint = "Enfocando... acerque el documento hasta que llene el marco"
            }
        }
    }
    // Ready needs working analysis, at least one frame, and no hint.
    val ready = !analysisUnavailable.value && stats != null && hint == null
    // Relaunched on every change of ready or of the toggle. A capture starts only on entering
    // ready with auto capture on and no photo pending, and takePhoto ignores calls while one is
    // running.
    LaunchedEffect(ready, autoCapture.value) {
        if (ready && autoCapture.value && capturedFile.value == null) {
            takePhoto(view, context, scope, capturing, frameStats, imageCapture, camera, previewSize, capturedFile, errorMessage)
        }
    }
    // White while no statistics are available, primary when ready, error colour while a hint is
    // showing.
    val frameColor = if (!analysisUnavailable.value && stats != null) {
        if (ready) appColors().primary else appColors().error
    } else {
        Color.White
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .onSizeChanged {
                previewSize.value = it
                // Packs the size into one Long, with the width in the upper 32 bits and the height
                // in the lower 32 bits. For example, 1080 × 2340 becomes (1080 shl 32) or 2340.
                // Height is never negative, so the or cannot spill into the width bits.
                analyzer.packedSize = (it.width.toLong() shl 32) or it.height.toLong()
            },
    ) {
        // Analysis goes in as an extra use case. A camera that cannot run it next to capture still
        // previews and captures, and onExtraUnavailable switches the screen to manual mode.
        CameraPreview(
            front = false,
            useCases = listOf(imageCapture),
            onError = { errorMessage.value = it },
            modifier = Modifier.fillMaxSize(),
            onCamera = { camera.value = it },
            extraUseCases = listOf(imageAnalysis),
            onExtraUnavailable = { analysisUnavailable.value = true },
        )
        Canvas(Modifier.fillMaxSize()) {
            // This is the same geometry cropToFrame maps onto the photo, so the saved crop matches
            // this outline plus a small margin.
            val frame = documentFrame(size.width, size.height)
            drawRoundRect(
                color = frameColor,
                topLeft = Offset(frame.left, frame.top),
                size = Size(frame.width(), frame.height()),
                cornerRadius = CornerRadius(12.dp.toPx()),
                style = Stroke(width = if (ready) 4.dp.toPx() else 2.dp.toPx()),
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
            }
            Text(
                title,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The capturing message takes precedence over hints. takePhoto also clears frameStats,
            // so no stale hint remains during a capture.
            if (isCapturing(capturing)) {
                StatusPill("Tomando la foto... no se mueva", appColors().primary)
            } else if (hint != null) {
                StatusPill(hint, appColors().error)
            } else if (ready) {
                StatusPill(
                    if (autoCapture.value) "¡Perfecto! No se mueva, la foto se toma sola"
                    else "¡Perfecto! Toque el boton",
                    appColors().primary,
                )
            }
            Text(
                text = if (analysisUnavailable.value) "Ponga el documento sobre una mesa oscura y acerque el telefono hasta que llene el marco. " +
                    "Luz de lado, sin reflejos. Al tocar el boton, quedese quieto hasta que vibre."
                else "Ponga el documento sobre una mesa oscura y acerque el telefono hasta que llene el marco. " +
                    "Luz de lado, sin reflejos.",
                color = Color.White,
                textAlign = TextAlign.Center,
            )
            errorMessage.value?.let {
                Text(it, color = appColors().error, textAlign = TextAlign.Center)
            }
            // The manual shutter calls takePhoto whether or not the frame is ready. It is disabled
            // while a capture is running.
            Box(
                modifier = Modifier
                    .size(78.dp)
                    .clip(CircleShape)
                    .border(4.dp, if (ready) appColors().primary else Color.White, CircleShape)
                    .padding(6.dp)
                    .clip(CircleShape)
                    .background(if (capturing.value) Color.Gray else Color.White)
                    .clickable(enabled = !capturing.value) {
                        takePhoto(view, context, scope, capturing, frameStats, imageCapture, camera, previewSize, capturedFile, errorMessage)
                    },
                contentAlignment = Alignment.Center,
            ) {
                if (capturing.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(28.dp),
                        color = appColors().primary,
                        strokeWidth = 3.dp,
                    )
                }
            }
            // The auto-capture toggle appears only when analysis is bound, because auto capture
            // depends on the ready flag.
            if (!analysisUnavailable.value) {
                TextButton(onClick = { autoCapture.value = !autoCapture.value }) {
                    Text(
                        if (autoCapture.value) "Foto automatica: si" else "Foto automatica: no",
                        color = Color.White,
                    )
                }
            }
            TextButton(onClick = onCancel) {
                Text("Cancelar", color = Color.White)
            }
        }
    }
}

/** Starts a capture unless one is already running; the result is cropped to the document frame. */
fun takePhoto(
    view: View,
    context: Context,
    scope: CoroutineScope,
    capturing: MutableState<Boolean>,
    frameStats: MutableState<FrameStats?>,
    imageCapture: ImageCapture,
    camera: MutableState<Camera?>,
    previewSize: MutableState<IntSize>,
    capturedFile: MutableState<File?>,
    errorMessage: MutableState<String?>,
) {
    // Both the auto-capture effect and the shutter call this function, so this guard keeps
    // captures from overlapping.
    if (isCapturing(capturing)) return
    capturing.value = true
    // Clearing the statistics drops ready and the hint until the next analysed frame arrives,
    // which keeps the auto-capture effect from firing again right away.
    frameStats.value = null
    performHaptic(view)
    val file = newCaptureFile(context, "jpg")
    // Runs in the screen's coroutine scope, so a capture is tied to the screen being composed.
    scope.launch {
        try {
            // Turns the saved-file callback into a suspension: success resumes normally, and an
            // error resumes with the exception, which lands in the catch below.
            suspendCancellableCoroutine<Unit> { continuation ->
                imageCapture.takePicture(
                    ImageCapture.OutputFileOptions.Builder(file).build(),
                    ContextCompat.getMainExecutor(context),
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            continuation.resume(Unit)
                        }

                        override fun onError(exception: ImageCaptureException) {
                            continuation.resumeWithException(exception)
                        }
                    },
                )
            }
            // The preview size is read after the save, at crop time. A zero size makes cropToFrame
            // return without touching the file.
            val size = previewSize.value
            // Decoding and re-encoding are blocking work, so they run on the IO dispatcher. The
            // cropped image overwrites the same file.
            withContext(Dispatchers.IO) { cropToFrame(file, size.width, size.height) }
            // Setting the file switches the screen to its review branch.
            capturedFile.value = file
        } catch (e: Exception) {
            // A failure during capture or cropping shows its message, and the file is not handed
            // to the review.
            errorMessage.value = e.message
        } finally {
            // Runs on both success and failure, so the shutter is re-enabled in every case.
            capturing.value = false
        }
    }
}

fun isCapturing(capturing: MutableState<Boolean>): Boolean {
    return capturing.value
}

/** Selfie with the front camera inside the face oval. */
@Composable
fun SelfieCaptureScreen(
    onCaptured: (File) -> Unit,
    onBack: () -> Unit,
    onCancel: () -> Unit,
) {
    val context = LocalContext.current
    val view = LocalView.current
    // Uses default resolution selection and no analysis. The saved file goes to onCaptured without
    // cropping or a blur check.
    val imageCapture = remember {
        ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
            .build()
    }
    val capturing = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
    ) {
        CameraPreview(
            front = true,
            useCases = listOf(imageCapture),
            onError = { errorMessage.value = it },
            modifier = Modifier.fillMaxSize(),
        )
        FaceOverlay(null)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
            }
            Text(
                "Selfie",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "Ponga su cara dentro del ovalo, de frente, sin gafas ni gorra y con buena luz.",
                color = Color.White,
                textAlign = TextAlign.Center,
            )
            errorMessage.value?.let {
                Text(it, color = appColors().error, textAlign = TextAlign.Center)
            }
            Box(
                modifier = Modifier
                    .size(78.dp)
                    .clip(CircleShape)
                    .border(4.dp, Color.White, CircleShape)
                    .padding(6.dp)
                    .clip(CircleShape)
                    .background(if (capturing.value) Color.Gray else Color.White)
                    .clickable(enabled = !capturing.value) {
                        // The enabled flag reflects the last composition. This guard stops a
                        // second tap that arrives before recomposition from starting another
                        // capture.
                        if (capturing.value) return@clickable
                        capturing.value = true
                        errorMessage.value = null
                        performHaptic(view)
                        val file = newCaptureFile(context, "jpg")
                        // The callbacks run on the main executor, so the state writes in them
                        // happen on the main thread. No coroutine is used, so the result is not
                        // tied to the screen's scope.
                        imageCapture.takePicture(
                            ImageCapture.OutputFileOptions.Builder(file).build(),
                            ContextCompat.getMainExecutor(context),
                            object : ImageCapture.OnImageSavedCallback {
                                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                                    capturing.value = false
                                    onCaptured(file)
                                }

                                override fun onError(exception: ImageCaptureException) {
                                    capturing.value = false
                                    errorMessage.value = exception.message
                                }
                            },
                        )
                    },
            )
            TextButton(onClick = onCancel) {
                Text("Cancelar", color = Color.White)
            }
        }
    }
}

/** Liveness check: records a short front-camera video while the user follows the given actions. */
@Composable
fun LivenessScreen(
    actions: List<String>,
    actionLabel: (String) -> String,
    onRecorded: (File) -> Unit,
    onBack: () -> Unit,
    onCancel: () -> Unit,
) {
    val context = LocalContext.current
    val view = LocalView.current
    // Asks for HD, then SD, and otherwise falls back to the nearest quality at or below SD, or
    // above it. The target bitrate is 3,000,000 bits per second.
    val recorder = remember {
        Recorder.Builder()
            .setQualitySelector(
                QualitySelector.fromOrderedList(
                    listOf(Quality.HD, Quality.SD),
                    FallbackStrategy.lowerQualityOrHigherThan(Quality.SD),
                ),
            )
            .setTargetVideoEncodingBitRate(3000000)
            .build()
    }
    val videoCapture = remember { VideoCapture.withOutput(recorder) }
    val recording = remember { mutableStateOf<Recording?>(null) }
    // -1 means idle, showing the intro or the countdown. Zero and above index into steps.
    val step = remember { mutableIntStateOf(-1) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // Zero means no countdown. Values 3 to 1 are shown as the large number.
    val countdown = remember { mutableIntStateOf(0) }
    val preparing = remember { mutableStateOf(false) }
    // Set when the user leaves mid-recording, so the partial video is not handed over.
    val abandoned = remember { mutableStateOf(false) }
    // An empty action list falls back to a single default action, so steps.size is never zero and
    // the divisions below are safe.
    val steps = if (actions.isEmpty()) listOf("mirar_al_frente") else actions
    // Allows 3 s per action plus 2.5 s of preparation, capped at 14.5 s. Three actions give 11,500
    // ms. Five actions would give 17,500 ms and are capped at 14,500 ms.
    val total = steps.size * 3000L + 2500L
    val durationMs = if (total > 14500L) 14500L else total
    // Zero while preparing. During step i it is (i + 1) / n: with n = 3, step 0 shows 0.33. Each
    // change animates over 600 ms.
    val progress = animateFloatAsState(
        targetValue = if (step.intValue >= 0 && !preparing.value) (step.intValue + 1).toFloat() / steps.size else 0f,
        animationSpec = tween(600),
        label = "progreso",
    )
    // Keyed on the countdown value, so each decrement restarts the effect. The sequence 3 → 2 → 1
    // takes one second per number, and the recording starts one second after 1 appears.
    LaunchedEffect(countdown.intValue) {
        if (countdown.intValue <= 0) return@LaunchedEffect
        delay(1000)
        if (countdown.intValue > 1) {
            countdown.intValue -= 1
            return@LaunchedEffect
        }
        countdown.intValue = 0
        // Cleared before starting, so an earlier back press or dispose does not suppress this
        // recording.
        abandoned.value = false
        val file = newCaptureFile(context, "mp4")
        recording.value = videoCapture.output
            .prepareRecording(context, FileOutputOptions.Builder(file).build())
            .start(ContextCompat.getMainExecutor(context)) { event ->
                if (event is VideoRecordEvent.Finalize) {
                    recording.value = null
                    // An error returns to the intro, which shows the message, so the user can
                    // start again.
                    if (event.hasError()) {
                        step.intValue = -1
                        preparing.value = false
                        errorMessage.value = event.cause?.message
                    } else if (!abandoned.value) {
                        onRecorded(file)
                    }
                }
            }
        preparing.value = true
        // Setting step to 0 flips the key of the step effect below to true, which starts the timed
        // sequence.
        step.intValue = 0
        performHaptic(view)
    }
    // Keyed on the boolean rather than the index, so moving from step 0 to step 1 does not restart
    // the effect. When an error resets step to -1, the key changes and the running loop is
    // cancelled.
    LaunchedEffect(step.intValue >= 0) {
        if (step.intValue < 0) return@LaunchedEffect
        // During the 2.5 s preparation the screen asks the user to face the camera, and the
        // progress arc stays at zero.
        delay(2500)
        preparing.value = false
        // Splits the capped time evenly between the actions. With 5 actions, (14,500 − 2,500) / 5
        // gives 2,400 ms each.
        val stepMs = (durationMs - 2500L) / steps.size
        for (index in steps.indices) {
            step.intValue = index
            performHaptic(view)
            delay(stepMs)
        }
        // Stopping after the last action produces the Finalize event that delivers the file.
        recording.value?.stop()
    }
    DisposableEffect(Unit) {
        // Leaving composition marks the recording as abandoned before stopping it, so its Finalize
        // event does not deliver a partial video.
        onDispose {
            abandoned.value = true
            recording.value?.stop()
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
    ) {
        CameraPreview(
            front = true,
            useCases = listOf(videoCapture),
            onError = { errorMessage.value = it },
            modifier = Modifier.fillMaxSize(),
        )
        FaceOverlay(if (step.intValue >= 0) progress.value else null)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The flag is set before stop() for the same reason: the Finalize triggered by this
            // stop must not call onRecorded.
            IconButton(onClick = {
                abandoned.value = true
                recording.value?.stop()
                onBack()
            }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
            }
            Text(
                "Prueba de vida",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.weight(1f))
            if (recording.value != null) {
                Row(
                    modifier = Modifier.padding(end = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        Modifier
                            .size(10.dp)
                            .clip(CircleShape)
                            .background(Color.Red),
                    )
                    Text("  Grabando", color = Color.White)
                }
            }
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The display order is countdown, then preparation, then the current step, then the
            // intro with its Start button.
            if (countdown.intValue > 0) {
                Text(
                    countdown.intValue.toString(),
                    color = Color.White,
                    fontSize = 64.sp,
                    fontWeight = FontWeight.Bold,
                )
            } else if (step.intValue >= 0 && preparing.value) {
                Text("Preparese", color = appColors().primary, fontWeight = FontWeight.Bold)
                Text(
                    "Mire al frente",
                    color = Color.White,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Text("Mantenga la cara dentro del ovalo", color = Color.White.copy(alpha = 0.7f))
            } else if (step.intValue >= 0) {
                Text(
                    "Paso " + (step.intValue + 1) + " de " + steps.size,
                    color = appColors().primary,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    actionLabel(steps[step.intValue]),
                    color = Color.White,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Text("Mantenga la cara dentro del ovalo", color = Color.White.copy(alpha = 0.7f))
            } else {
                Text(
                    "Va a grabar un video corto. Haga cada accion cuando aparezca en pantalla, " +
                        "con movimientos amplios y sosteniendolos hasta que cambie el texto:",
                    color = Color.White,
                    textAlign = TextAlign.Center,
                )
                steps.forEachIndexed { index, action ->
                    Text("${index + 1}. " + actionLabel(action), color = Color.White.copy(alpha = 0.85f))
                }
                errorMessage.value?.let {
                    Text(it, color = appColors().error, textAlign = TextAlign.Center)
                }
                // Setting the countdown to 3 starts the countdown effect above.
                PrimaryButton("Empezar", onClick = { countdown.intValue = 3 })
                TextButton(onClick = onCancel) {
                    Text("Cancelar", color = Color.White)
                }
            }
        }
    }
}

/** Face oval overlay; [progress] adds a progress arc around it. */
@Composable
fun FaceOverlay(progress: Float?) {
    val color = appColors().primary
    Canvas(Modifier.fillMaxSize()) {
        // The oval is 70 % of the width, with a height of 1.35 times that width. On a 1080 px wide
        // screen it is 756 × 1020.6. Dividing the spare height by 2.4 instead of 2 places it above
        // centre.
        val ovalWidth = size.width * 0.7f
        val ovalSize = Size(ovalWidth, ovalWidth * 1.35f)
        val topLeft = Offset((size.width - ovalSize.width) / 2f, (size.height - ovalSize.height) / 2.4f)
        drawOval(Color.White, topLeft, ovalSize, style = Stroke(width = 3.dp.toPx()))
        if (progress != null) {
            // The arc starts at the top (−90°) and sweeps clockwise by 360° × progress along the
            // oval's bounds.
            drawArc(
                color = color,
                startAngle = -90f,
                sweepAngle = 360f * progress,
                useCenter = false,
                topLeft = topLeft,
                size = ovalSize,
                style = Stroke(width = 6.dp.toPx()),
            )
        }
    }
}

/**
 * Black bold text on a rounded background. Callers pass the primary colour for good states and the
 * error colour for problems.
 */
@Composable
fun StatusPill(text: String, color: Color) {
    Text(
        text,
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(color)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        color = Color.Black,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}

/** Camera preview bound to the lifecycle; [extraUseCases] are dropped if the camera can't bind them too. */
@Composable
fun CameraPreview(
    front: Boolean,
    useCases: List<UseCase>,
    onError: (String) -> Unit,
    modifier: Modifier,
    onCamera: (Camera) -> Unit = {},
    extraUseCases: List<UseCase> = emptyList(),
    onExtraUnavailable: () -> Unit = {},
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // FILL_CENTER scales the preview to cover the view and crops the overflow, centred.
    // cropToFrame reproduces this mapping with its max scale and centred offsets.
    val previewView = remember {
        PreviewView(context).apply { scaleType = PreviewView.ScaleType.FILL_CENTER }
    }
    // Rebinds only when the camera side or the use-case list changes. Lists compare by their
    // elements.
    DisposableEffect(front, useCases) {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        // The provider is set only once the future completes; disposing earlier unbinds once it
        // does.
        var provider: ProcessCameraProvider? = null
        providerFuture.addListener({
            try {
                val cameraProvider = providerFuture.get()
                provider = cameraProvider
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
                val selector = if (front) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
                // The provider is shared across the process, so earlier bindings are removed
                // before binding this screen's use cases.
                cameraProvider.unbindAll()
                val camera = try {
                    // Binds the preview, the required use cases and the extras in one call. If the
                    // camera cannot support that combination, an IllegalArgumentException leads to
                    // a retry without the extras, but only when extras were given.
                    cameraProvider.bindToLifecycle(lifecycleOwner, selector, preview, *(useCases + extraUseCases).toTypedArray())
                } catch (e: IllegalArgumentException) {
                    if (extraUseCases.isEmpty()) throw e
                    onExtraUnavailable()
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(lifecycleOwner, selector, preview, *useCases.toTypedArray())
                }
                onCamera(camera)
            } catch (e: Exception) {
                // Any failure, including the retried bind, goes to onError, and onCamera is not
                // called.
                onError(e.message ?: e.toString())
            }
        }, ContextCompat.getMainExecutor(context))
        // If the provider is already known, it is unbound at once. Otherwise an unbind is queued
        // for when the future completes.
        onDispose {
            val bound = provider
            if (bound != null) {
                bound.unbindAll()
            } else {
                providerFuture.addListener({ provider?.unbindAll() }, ContextCompat.getMainExecutor(context))
            }
        }
    }
    AndroidView(factory = { previewView }, modifier = modifier)
}

/** Crops the saved photo to the document frame shown on a preview of the given size, applying the EXIF rotation. */
@Throws(IOException::class)
fun cropToFrame(file: File, viewWidth: Int, viewHeight: Int) {
    // Before layout there is no view size to map onto, so the photo stays as saved.
    if (viewWidth <= 0 || viewHeight <= 0) return
    // A bounds-only decode reads the dimensions without loading any pixels.
    val bounds = BitmapFactory.Options()
    bounds.inJustDecodeBounds = true
    BitmapFactory.decodeFile(file.path, bounds)
    val imageWidth = bounds.outWidth
    val imageHeight = bounds.outHeight
    if (imageWidth <= 0 || imageHeight <= 0) return
    // Maps EXIF orientations 3, 6 and 8 to 180°, 90° and 270°. Every other value, including the
    // mirrored ones, is treated as 0°.
    val rotation = when (ExifInterface(file.path).getAttributeInt("Orientation", 1)) {
        3 -> 180
        6 -> 90
        8 -> 270
        else -> 0
    }
    // For 90° and 270°, the stored width and height swap to give the upright size the preview
    // showed.
    val uprightWidth = if (rotation != 90 && rotation != 270) imageWidth else imageHeight
    val uprightHeight = if (rotation != 90 && rotation != 270) imageHeight else imageWidth
    val width = viewWidth.toFloat()
    val height = viewHeight.toFloat()
    // Reproduces FILL_CENTER. For a 1080 × 2340 view and a 3000 × 4000 upright image, the scale is
    // max(0.36, 0.585) = 0.585. The scaled width is 1755, so offsetX = −337.5 and offsetY = 0.
    val scale = Math.max(width / uprightWidth, height / uprightHeight)
    val offsetX = (width - uprightWidth * scale) / 2.0f
    val offsetY = (height - uprightHeight * scale) / 2.0f
    val frame = documentFrame(width, height)
    // Adds 4 % of the frame width on every side, so document edges near the outline are kept.
    val margin = frame.width() * 0.04f
    // Converts view coordinates to upright image pixels. In the example above, (64.8 − 38.0 +
    // 337.5) / 0.585 gives left = 622. The right and bottom edges are clamped to at least left + 1
    // and top + 1, so the rectangle is never empty.
    val left = ((frame.left - margin - offsetX) / scale).toInt().coerceIn(0, uprightWidth - 1)
    val top = ((frame.top - margin - offsetY) / scale).toInt().coerceIn(0, uprightHeight - 1)
    val right = ((frame.right + margin - offsetX) / scale).toInt().coerceIn(left + 1, uprightWidth)
    val bottom = ((frame.bottom + margin - offsetY) / scale).toInt().coerceIn(top + 1, uprightHeight)
    // The region decoder reads pixels in stored orientation, so the upright rectangle is mapped
    // back to stored coordinates. At 180°, for example, both axes are mirrored against the stored
    // width and height.
    val region = when (rotation) {
        90 -> Rect(top, imageHeight - right, bottom, imageHeight - left)
        180 -> Rect(imageWidth - right, imageHeight - bottom, imageWidth - left, imageHeight - top)
        270 -> Rect(imageWidth - bottom, left, imageWidth - top, right)
        else -> Rect(left, top, right, bottom)
    }
    // Clips the mapped rectangle to the stored image.
    region.intersect(0, 0, imageWidth, imageHeight)
    // A region under 2 px in either direction leaves the file unchanged.
    if (region.width() < 2 || region.height() < 2) return
    var sampleSize = 1
    // Doubles the sample size while half the longer side is still at least 2400. A 4000 px region
    // keeps size 1. A 6000 px region gets size 2 and decodes to 3000 px.
    while (Math.max(region.width(), region.height()) / (sampleSize * 2) >= 2400) {
        sampleSize *= 2
    }
    // API 31 and later have an overload without the shareable flag. Older versions use the
    // deprecated one.
    val decoder = if (Build.VERSION.SDK_INT >= 31) {
        BitmapRegionDecoder.newInstance(file.path)
    } else {
        @Suppress("DEPRECATION")
        BitmapRegionDecoder.newInstance(file.path, false)
    }
    // The decoder is recycled in finally, so it is released even when decodeRegion throws.
    var cropped: Bitmap? = try {
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        decoder.decodeRegion(region, options)
    } finally {
        decoder.recycle()
    }
    // A failed region decode leaves the original file in place.
    if (cropped == null) return
    if (rotation != 0) {
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        // Rotates the pixels so the saved file is upright. createBitmap can return the same
        // object, so the source is recycled only when a new bitmap was made.
        val rotated = Bitmap.createBitmap(cropped, 0, 0, cropped.width, cropped.height, matrix, true)
        if (rotated !== cropped) cropped.recycle()
        cropped = rotated
    }
    // Overwrites the original file with the crop as a JPEG at quality 94.
    FileOutputStream(file).use { stream ->
        cropped.compress(Bitmap.CompressFormat.JPEG, 94, stream)
    }
    cropped.recycle()
}

/**
 * Whether the photo came out too blurry to read: the variance of the laplacian of its brightness,
 * measured as [FrameAnalyzer] measures live frames (every second pixel, neighbours two pixels
 * away) on the quarter-size decode the review shows, is under the focus floor of 30 the live
 * hints use. A file that can't be decoded doesn't count as blurry.
 */
fun isBlurry(file: File): Boolean {
    // A file that cannot be decoded counts as sharp.
    val bitmap = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = 4 }) ?: return false
    val width = bitmap.width
    val height = bitmap.height
    // Copies every pixel as a packed ARGB int. After that only the array is needed, so the bitmap
    // is recycled at once.
    val pixels = IntArray(width * height)
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
    bitmap.recycle()
    fun luma(x: Int, y: Int): Int {
        val p = pixels[y * width + x]
        // Integer luma with weights 299, 587 and 114 per thousand, giving values from 0 to 255.
        return (299 * ((p shr 16) and 0xff) + 587 * ((p shr 8) and 0xff) + 114 * (p and 0xff)) / 1000
    }
    var count = 0
    var sum = 0.0
    var sumSquares = 0.0
    // Starts two pixels in and stops two short of each edge, so every neighbour two pixels away
    // stays in bounds. Steps of 2 sample every second pixel in both directions.
    var y = 2
    while (y < height - 2) {
        var x = 2
        while (x < width - 2) {
            // A flat area gives 0. A pixel 10 brighter than four equal neighbours gives −40. Sharp
            // edges produce large values of either sign, which raises the variance.
            val laplacian = (luma(x, y - 2) + luma(x, y + 2) + luma(x - 2, y) + luma(x + 2, y) - 4 * luma(x, y)).toDouble()
            sum += laplacian
            sumSquares += laplacian * laplacian
            count++
            x += 2
        }
        y += 2
    }
    // An image under 5 px in either direction yields no samples and counts as sharp.
    if (count == 0) return false
    val mean = sum / count
    // The variance is computed as the mean of the squares minus the square of the mean.
    return sumSquares / count - mean * mean < 30.0
}

/**
 * Returns a path under a subfolder of the cache directory, named by the current time in
 * milliseconds. Only the folder is created here, and mkdirs does nothing when it already exists.
 */
fun newCaptureFile(context: Context, extension: String): File {
    val dir = File(context.cacheDir, "camara")
    dir.mkdirs()
    val name = "kyc_" + System.currentTimeMillis() + "." + extension
    return File(dir, name)
}

/** ID-card shaped frame (width / height = 1.586) covering 88 % of the width. */
fun documentFrame(width: Float, height: Float): RectF {
    // For a 1080 × 2340 view the frame is 950.4 × 599.2, with left = 64.8 and top = (2340 − 599.2)
    // / 2.4 ≈ 725.3. Dividing the spare height by 2.4 raises the frame above centre, as the face
    // oval does.
    val frameWidth = 0.88f * width
    val frameHeight = frameWidth / 1.586f
    val left = (width - frameWidth) / 2
    val top = (height - frameHeight) / 2.4f
    return RectF(left, top, frameWidth + left, frameHeight + top)
}
