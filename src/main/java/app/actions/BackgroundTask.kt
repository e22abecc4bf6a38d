/*
 * Runs one of several suspending jobs chosen by kind, each reading its input from the single
 * target slot. The jobs collect interaction, model, pointer or room event streams, drive a
 * magnifier, wait on a Job, read a stored item list, or downscale an image. The file constructor
 * fixes kind 11 with a size limit, and the other constructor sets maxSize to 0; only the image
 * branch reads maxSize. Kind 1 returns a list and the image branch returns a File.
 */
package app.actions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Magnifier
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.lifecycle.r_2
import c2.CursorAlphaState
import c6.StoredData
import collectors.InteractionCollector
import io.livekit.android.room.Room
import java.io.File
import app.sticker.InteractionStateNode
import app.sticker.LatestValueMapper
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapLatest
import m9.ModelCollector
import m9.ObservingModel
import n1.GestureNode
import n1.InteractionSourceNode
import n1.MagnifierElementNode
import readers.ModelStateReader
import roomevents.RoomEventCollector
import shared.NodeGestures
import storage.StoreOwner
import t3.PointerInputNode
import w1.DefaultPageState
import w1.PageState
import x5.DataProvider

/**
 * Suspending block whose behaviour is selected by [kind]; kind 11 downscales an image file.
 */
class BackgroundTask private constructor(
    private val kind: Int,
    private val target: Any?,
    private val maxSize: Int
) : suspend (CoroutineScope) -> Any? {

    constructor(file: File, maxSize: Int) : this(11, file, maxSize)

    constructor(target: Any?, kind: Int) : this(kind, target, 0)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val cursorState = target as CursorAlphaState
                coroutineScope(r_2(cursorState, null, 2))
                Unit
            }
            1 -> {
                // Only the first value of the provider's data flow is taken. If the flow is empty
                // or that value is null, an empty list is returned.
                val data = ((target as StoreOwner).delegate.value as DataProvider).data()
                val stored = data.firstOrNull() as StoredData?
                stored?.items() ?: emptyList<Any?>()
            }
            2 -> {
                (target as Job).join()
                Unit
            }
            3 -> {
                val node = target as InteractionStateNode
                val holder = kotlin.jvm.internal.y_2()
                node.interactionSource.interactions().collect(InteractionCollector(4, holder, node))
                Unit
            }
            // Moved word for word into app.ui2.BackgroundTask, which DeferredStartup launches.
            4 -> app.ui2.BackgroundTask(target, null, 4).invoke(scope)
            5 -> {
                val model = target as ObservingModel
                // mapLatest cancels the mapping of an older snapshot value once a newer one
                // arrives, so the collector only receives results for the latest model state.
                snapshotFlow(ModelStateReader(9, model))
                    .mapLatest(LatestValueMapper(model, null, 8))
                    .collect(ModelCollector(model))
                Unit
            }
            6 -> {
                val node = target as InteractionSourceNode
                val firstHolder = kotlin.jvm.internal.y_2()
                val secondHolder = kotlin.jvm.internal.y_2()
                val thirdHolder = kotlin.jvm.internal.y_2()
                node.interactionSource.interactions()
                    .collect(InteractionTracker(firstHolder, secondHolder, thirdHolder, node, 3))
                Unit
            }
            7 -> {
                NodeGestures.handle(target as GestureNode, null)
                Unit
            }
            8 -> {
                val node = target as MagnifierElementNode
                // Refresh the magnifier content once per frame after each draw signal.
                while (true) {
                    node.drawSignals?.receive()
                    if (node.magnifier != null) {
                        // Waiting for the next frame puts the update after the signalled draw. The
                        // magnifier is read again after the wait, and nothing is updated if it has
                        // become null.
                        withFrameMillis { }
                        node.magnifier?.let { (it.platformMagnifier as Magnifier).update() }
                    }
                }
            }
            9 -> {
                val node = target as PointerInputNode
                val block = node.pointerBlock
                // A pointer block set on the node takes precedence; otherwise the event handler is
                // invoked with the node as receiver.
                if (block != null) {
                    block.invoke(node)
                } else {
                    val handler: PointerInputEventHandler = node.eventHandler
                    with(handler) { node.invoke() }
                }
                Unit
            }
            10 -> (target as Room).events.events.collect(RoomEventCollector())
            else -> {
                val file = target as File
                // This pass reads only outWidth and outHeight without allocating pixels. If they
                // cannot be read they stay non-positive, and the original file is returned.
                val boundsOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(file.path, boundsOptions)
                val largest = max(boundsOptions.outWidth, boundsOptions.outHeight)

                // The image is resampled when its longer side exceeds maxSize or the file is at
                // least 1,500,000 bytes, even if its dimensions already fit.
                if (largest > 0 && (largest > maxSize || file.length() >= 1_500_000L)) {
                    var sampleSize = 1
                    // Doubles the sample size while the decoded longer side would stay at least
                    // maxSize. For largest 4000 and maxSize 1024, 4000/2 = 2000 passes but 4000/4
                    // = 1000 does not, so sampleSize is 2.
                    while (largest / (sampleSize * 2) >= maxSize) sampleSize *= 2

                    val decodeOptions = BitmapFactory.Options().apply { inSampleSize = sampleSize }
                    // If the full decode fails, the original file is returned.
                    val bitmap = BitmapFactory.decodeFile(file.path, decodeOptions) ?: return file

                    // In the example, a 2000 px bitmap gives scale 0.512 and is scaled to 1024 px
                    // on its longer side. A scale of 1 or more keeps the decoded bitmap unchanged.
                    val scale = maxSize.toFloat() / max(bitmap.width, bitmap.height)
                    val scaled = if (scale < 1f)
                        Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
                    else bitmap

                    // The result is written next to the source as a JPEG at quality 85. The name
                    // keeps the text before the last dot, so photo.png becomes photo_r.jpg.
                    val outputFile = File(file.parentFile, "${file.name.substringBeforeLast(".")}_r.jpg")
                    outputFile.outputStream().use {
                        scaled.compress(Bitmap.CompressFormat.JPEG, 85, it)
                    }
                    outputFile
                } else {
                    file
                }
            }
        }
    }
}
