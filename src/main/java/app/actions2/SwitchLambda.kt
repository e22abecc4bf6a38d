/*
 * Packs many unrelated zero-argument actions into one function type: the constructor's kind
 * selects a branch of invoke, and captured is the one value that branch casts to its expected type
 * and works on. Most branches are short, such as throttling a chat fetch, launching coroutines or
 * saving state. Branch 10 is a full image decode: it reads the bounds, reads the EXIF orientation,
 * chooses sampling and density scaling, decodes, then flips or rotates the bitmap. Branches keep
 * no state of their own between calls, so any state lives in the captured object. Passing a
 * captured value of the wrong type for a kind fails at the cast with ClassCastException.
 */
package app.actions2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.ViewParent
import androidx.core.os.bundleOf
import androidx.lifecycle.g1_2
import androidx.lifecycle.u0_2
import app.bytes.PeekableSource
import app.bytes.StreamWrapper
import app.chat.ChatSettings
import app.chat.ui.ChatActions
import app.chat.ui.ChatFetchTask
import app.chat.ui.ChatViewModel as ChatSender
import app.coroutines.CoroutineBuilders
import app.coroutines.ResultSink
import app.decoding.DecodePaints
import app.decoding.DecodeRequest
import coil.decode.DecodeResult
import app.decoding.DensityMetadata
import app.decoding.ExifData
import app.decoding.ExifMimeTypes
import app.decoding.ExifStream
import app.diagnostics.Logger2
import app.exif.ExifReader
import app.geometry.ShaderSize
import app.guards.ByteHolder
import app.host.HostComponent
import app.host.HostHandle
import app.main.Task
import app.models.ModelHolder
import app.observation.ChangeDispatcher
import app.observation.ObservedScope
import app.painting.Sink
import app.runtime.CompositionScheduler
import app.runtime.SchedulerState
import app.saving.BundleHost
import app.saving.SaveableEntry
import app.schema.TypeDescriptor
import app.schemautil.DescriptorMath
import app.sizeutils.SizeMath
import app.sizing.SizeType
import app.tasks.ChannelBuilder
import app.tasks.Worker
import app.ui3.Combination
import com.galbelia.app.MainActivity
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt

/**
 * Kinds 0 to 18 have their own branches, and every other value, including a negative one, falls to
 * the last branch, which expects a Combination.
 */
class SwitchLambda(val kind: Int, val captured: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val ref = captured as kotlin.jvm.internal.y_2
                // Divides the captured value by 5 and clamps it into 0.1..1, so 2 gives 0.4, 0.3
                // gives 0.1 and 8 gives 1.
                return (ref.P / 5f).coerceIn(0.1f, 1f)
            }
            1 -> {
                val m = captured as g1_2
                return u0_2.h(m)
            }
            2 -> {
                val apply = captured as Float
                return apply
            }
            3 -> {
                val s = captured as ChatSender
                val now = System.currentTimeMillis()
                // Throttles fetches to one per 3000 ms because lastSyncId holds the time of the
                // last launch: after a launch at 10000 ms, a call at 12000 ms is ignored and a
                // call at 13000 ms launches again.
                if (now - s.lastTimestamp < 3000) return Unit
                s.lastTimestamp = now
                // The timestamp is stored before launching, so a second call that arrives while
                // the fetch is still running is also throttled.
                CoroutineBuilders.launch(u0_2.i(s), null, ChatFetchTask(4, null, s), 3)
                return Unit
            }
            4 -> {
                val a = captured as ChatActions
                a.action.invoke()
                return Unit
            }
            5 -> {
                val e = captured as Worker
                // Runs a ChannelBuilder for this worker on the worker's own executor instead of on
                // the calling thread.
                e.executor().execute(ChannelBuilder(e, 0))
                return Unit
            }
            6 -> {
                val parts = captured as List<*>
                return parts.size
            }
            7 -> {
                val d = captured as TypeDescriptor
                return DescriptorMath.combine(d, d.parameters)
            }
            8 -> {
                val e = captured as HostComponent
                return HostHandle(e)
            }
            9 -> {
                val sm = captured as ModelHolder
                return sm.lazyImage.value
            }
            10 -> {
                // Decodes the bytes from request.source into a BitmapDrawable in up to three
                // passes: a bounds-only decode, an optional EXIF read and the real decode,
                // followed by an optional flip or rotation.
                val request = captured as DecodeRequest
                val bounds = BitmapFactory.Options()
                val options = request.options
                val data = request.source
                val rawSource = data.openSource()
                // ByteHolder records a read failure in exception. It is checked after each pass,
                // so an I/O error is rethrown instead of showing up as wrong bounds or a missing
                // bitmap.
                val yByteSource = ByteHolder(rawSource)
                val source = PeekableSource(yByteSource)
                val mimeType: String?
                bounds.inJustDecodeBounds = true
                // With inJustDecodeBounds set, this fills outWidth, outHeight, outMimeType and
                // outConfig without allocating pixels. It reads through a peek, so the later
                // decode still gets the data from its start.
                BitmapFactory.decodeStream(StreamWrapper(source.peek(), 1), null, bounds)
                val e = yByteSource.exception
                if (e != null) throw e
                bounds.inJustDecodeBounds = false
                mimeType = bounds.outMimeType
                val policy = request.exifPolicy

                // Reads the EXIF orientation tag: flip for 2, 4, 5, 7 and rotation by tag value
                fun exifOrientation(): ExifData {
                    // Reads from another peek, so the EXIF scan also leaves the main source
                    // unconsumed.
                    val exifReader = ExifReader(ExifStream(StreamWrapper(source.peek(), 1)))
                    val orientation = exifReader.readInt(1, "Orientation")
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotation = when (exifReader.readInt(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    return ExifData(rotation, flipped)
                }

                // Policy ordinal 0 skips EXIF. Ordinal 1 reads it only when the MIME type from the
                // bounds pass is in ExifMimeTypes.supported, and ordinal 2 always reads it.
                val exif: ExifData = when (policy.ordinal) {
                    0 -> {
                        ExifData.NONE
                    }
                    1 -> {
                        if (mimeType != null && ExifMimeTypes.supported.contains(mimeType)) {
                            exifOrientation()
                        } else {
                            ExifData.NONE
                        }
                    }
                    2 -> exifOrientation()
                    else -> {
                        Logger2.unreachable()
                        return null
                    }
                }
                val degrees = exif.rotationDegrees
                val vertical = exif.isFlipped
                val e3 = yByteSource.exception
                if (e3 != null) throw e3
                bounds.inMutable = false
                val colorSpace = options.colorSpace
                val context = options.context
                val scale = options.size
                if (colorSpace != null) {
                    bounds.inPreferredColorSpace = colorSpace
                }
                bounds.inPremultiplied = options.premultiplied
                var config = options.config
                // A flip or rotation later draws the decoded bitmap onto a Canvas-backed bitmap
                // that is created with the decoded bitmap's config, so a missing or HARDWARE
                // config is replaced by ARGB_8888.
                if ((vertical || degrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG has no alpha channel, so when allowed, the 16-bit RGB_565 config halves
                // memory compared with ARGB_8888.
                if (options.allowRgb565 && config == Bitmap.Config.ARGB_8888 && bounds.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // Keeps RGBA_F16 when the bounds pass reported it, unless a HARDWARE bitmap was
                // asked for.
                bounds.inPreferredConfig =
                    if (bounds.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
                val sourceMetadata = data.metadata()
                // With density metadata and the ORIGINAL size, BitmapFactory scales by
                // inTargetDensity / inDensity. For example, a 160 dpi source on a 480 dpi display
                // is decoded with each side three times larger.
                if (sourceMetadata is DensityMetadata && scale == SizeType.ORIGINAL) {
                    bounds.inSampleSize = 1
                    bounds.inScaled = true
                    bounds.inDensity = sourceMetadata.density
                    bounds.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = bounds.outWidth
                    // The bounds could not be read, so the decode runs without sampling or
                    // scaling.
                    if (outWidth <= 0 || bounds.outHeight <= 0) {
                        bounds.inSampleSize = 1
                        bounds.inScaled = false
                    } else {
                        // A 90 or 270 degree rotation swaps width and height, so the target size
                        // is compared against the rotated dimensions.
                        val croppedWidth = if (degrees == 90 || degrees == 270) {
                            bounds.outHeight
                        } else {
                            bounds.outWidth
                        }
                        val croppedHeight = if (degrees == 90 || degrees == 270) {
                            bounds.outWidth
                        } else {
                            bounds.outHeight
                        }
                        val precision = options.scale
                        val dstWidth = if (scale == SizeType.ORIGINAL) croppedWidth else SizeMath.toPixels(scale.width, precision)
                        val dstHeight = if (scale == SizeType.ORIGINAL) croppedHeight else SizeMath.toPixels(scale.height, precision)
                        // highestOneBit rounds the quotient down to a power of two: 4000 / 1000 =
                        // 4 stays 4, while 3000 / 1000 = 3 becomes 2.
                        val widthSample = Integer.highestOneBit(croppedWidth / dstWidth)
                        val heightSample = Integer.highestOneBit(croppedHeight / dstHeight)
                        // Ordinal 0 takes the smaller sample so both sides stay at least the
                        // target size. Ordinal 1 takes the larger sample, so sides may drop to the
                        // target. For 4000x3000 into 1000x1000, this gives 2 and 4.
                        var sampleSize = when (precision.ordinal) {
                            0 -> Math.min(widthSample, heightSample)
                            1 -> Math.max(widthSample, heightSample)
                            else -> {
                                Logger2.unreachable()
                                return null
                            }
                        }
                        // A source smaller than the target gives a quotient of 0, and
                        // highestOneBit(0) is 0, so the sample is raised to 1.
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        bounds.inSampleSize = sampleSize
                        // The ratios compare the target with the already-sampled size. In the
                        // 4000x3000 example with sample 2, the ratios are 0.5 and about 0.667, and
                        // ordinal 0 keeps 0.667 so the height lands on exactly 1000.
                        val widthRatio = dstWidth / (croppedWidth.toDouble() / sampleSize)
                        val heightRatio = dstHeight / (croppedHeight.toDouble() / sampleSize)
                        var ratio = when (precision.ordinal) {
                            0 -> Math.max(widthRatio, heightRatio)
                            1 -> Math.min(widthRatio, heightRatio)
                            else -> {
                                Logger2.unreachable()
                                return null
                            }
                        }
                        // preventUpscale caps the ratio at 1, so a small source keeps its sampled
                        // size instead of being enlarged.
                        if (options.preventUpscale && ratio > 1.0) {
                            ratio = 1.0
                        }
                        val b = ratio == 1.0
                        bounds.inScaled = !b
                        if (!b) {
                            // BitmapFactory scales by inTargetDensity / inDensity, so the ratio is
                            // encoded with Integer.MAX_VALUE on one side to keep rounding error
                            // small. A ratio of 2 gives an inDensity of 1073741824 against a
                            // target of Integer.MAX_VALUE.
                            if (ratio > 1.0) {
                                bounds.inDensity = (Integer.MAX_VALUE / ratio).roundToInt()
                                bounds.inTargetDensity = Integer.MAX_VALUE
                            } else {
                                bounds.inDensity = Integer.MAX_VALUE
                                bounds.inTargetDensity = (Integer.MAX_VALUE * ratio).roundToInt()
                            }
                        }
                    }
                }
                // use closes the source once the decode finishes, whether it succeeds or throws.
                val create = source.use {
                    BitmapFactory.decodeStream(StreamWrapper(source, 1), null, bounds)
                }
                val e4 = yByteSource.exception
                if (e4 == null) {
                    // A null bitmap with no recorded read error means BitmapFactory could not
                    // parse the data.
                    if (create == null) {
                        Logger2.fail(
                            "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.",
                        )
                        return null
                    }
                    var create = create
                    // Setting the bitmap density to the display density makes BitmapDrawable draw
                    // one bitmap pixel per screen pixel instead of scaling again.
                    create.setDensity(context.resources.displayMetrics.densityDpi)
                    if (vertical || degrees > 0) {
                        // Flip and rotation both pivot on the bitmap centre, and the transformed
                        // bounds then show how far to shift the result back to the origin.
                        val matrix = Matrix()
                        val centerWidth = create.width / 2f
                        val centerHeight = create.height / 2f
                        if (vertical) {
                            matrix.postScale(
                                -1f,
                                1f,
                                centerWidth,
                                centerHeight,
                            )
                        }
                        if (degrees > 0) {
                            matrix.postRotate(degrees.toFloat(), centerWidth, centerHeight)
                        }
                        val rect = RectF(0f, 0f, create.width.toFloat(), create.height.toFloat())
                        matrix.mapRect(rect)
                        val left = rect.left
                        // For example, a 100x50 bitmap rotated 90 degrees about (50, 25) maps to
                        // left 25 and top -25, so it is shifted by (-25, 25) to fit the new 50x100
                        // bitmap.
                        if (left != 0f || rect.top != 0f) {
                            matrix.postTranslate(-left, -rect.top)
                        }
                        val rotate = if (degrees == 90 || degrees == 270) {
                            Bitmap.createBitmap(
                                create.height,
                                create.width,
                                create.config ?: Bitmap.Config.ARGB_8888,
                            )
                        } else {
                            Bitmap.createBitmap(
                                create.width,
                                create.height,
                                create.config ?: Bitmap.Config.ARGB_8888,
                            )
                        }
                        Canvas(rotate).drawBitmap(create, matrix, DecodePaints.paint)
                        // The source bitmap is recycled once drawn, and the transformed copy takes
                        // its place in the drawable.
                        create.recycle()
                        create = rotate
                    }
                    val outDimens = BitmapDrawable(context.resources, create)
                    // True when the output was subsampled or density-scaled.
                    val sampled = bounds.inSampleSize > 1 || bounds.inScaled
                    return DecodeResult(outDimens, sampled)
                } else {
                    throw e4
                }
            }
            11 -> {
                val r = captured as CompositionScheduler
                // The awaiter is taken and the state is checked together under stateLock, so no
                // other thread can change either between the two steps.
                val cont = synchronized(r.stateLock) {
                    val awaiter = r.takeAwaiter()
                    // A state at or before ShuttingDown means the awaiter will never get a frame.
                    // The cancellation carries closeCause so the reason for the shutdown is kept.
                    if ((r.stateFlow.value as SchedulerState).compareTo(SchedulerState.ShuttingDown) <= 0) {
                        val a = r.closeCause
                        val frameAwaiter = CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                        )
                        frameAwaiter.initCause(a)
                        throw frameAwaiter
                    }
                    awaiter
                }
                // The awaiter is resumed only after the synchronized block has released stateLock.
                if (cont != null) {
                    (cont as ResultSink).resumeWith(Result.success(Unit))
                }
                return Unit
            }
            12 -> {
                val p = captured as ViewParent
                return p
            }
            13 -> {
                val s = captured as Sink
                // Renders only when the stored size has been set and is not empty; otherwise the
                // branch returns null.
                val sizeState = s.sizeState
                // 9205357640488583168L packs two NaN halves
                return if ((sizeState.value as ShaderSize).packedValue != 9205357640488583168L &&
                    !ShaderSize.isEmpty((sizeState.value as ShaderSize).packedValue)
                ) {
                    s.renderer.render((sizeState.value as ShaderSize).packedValue)
                } else {
                    null
                }
            }
            14 -> {
                val a = captured as MainActivity
                val cont = null
                CoroutineBuilders.launch(u0_2.g(a), cont, Task(a, cont, 0), 3)
                return Unit
            }
            15 -> {
                val n = captured as SaveableEntry
                val saved = n.value
                // The saver is called only with an initialized value. A null value is reported
                // through Logger2.failState and yields null.
                if (saved != null) {
                    return n.saver.save(n, saved)
                }
                Logger2.failState("Value should be initialized")
                return null
            }
            16 -> {
                val r = captured as BundleHost
                val bundle = bundleOf()
                r.target.saveInto(bundle)
                // An empty bundle becomes null, so a target that saved nothing contributes no
                // entry.
                return if (!bundle.isEmpty()) bundle else null
            }
            17 -> {
                val array = captured as Array<out Any?>
                return kotlin.jvm.internal.k_2.d(array)
            }
            18 -> {
                val m = captured as ChangeDispatcher
                // Dispatch repeats while hasPendingChanges is true, so changes recorded while
                // callbacks run are delivered in a later round.
                do {
                    synchronized(m.lock) {
                        // isDispatching is read and set under the lock, so a call that finds a
                        // pass already running skips it and only rechecks hasPendingChanges.
                        if (!m.isDispatching) {
                            m.isDispatching = true
                            try {
                                val observers = m.observers
                                val items = observers.content
                                val count = observers.count
                                for (index in 0 until count) {
                                    val entry = items[index] as ObservedScope
                                    val set = entry.invalidated
                                    val callback = entry.onChanged
                                    val elements = set.elements
                                    val metadata = set.metadata
                                    // metadata holds one control byte per slot, eight to a Long.
                                    // lastIndex, which is metadata.size - 2, is the last group
                                    // read.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // -9187201950435737472L is 0x8080808080808080: a group with no occupied slot
                                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                                // Every group before lastIndex gives 8 slots. At
                                                // lastIndex the shifted sign bit is 1, so that group
                                                // gives 7 slots and the scan ends after it.
                                                val slots = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (slot in 0 until slots) {
                                                    // A control byte below 128 marks an occupied slot,
                                                    // and that slot's element is passed to the scope's
                                                    // onChanged callback.
                                                    if ((word and 0xffL) < 128L) {
                                                        callback.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    word = word shr 8
                                                }
                                                if (slots != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastIndex) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // The invalidated set is emptied after its callbacks run, so
                                    // each change is delivered once per round.
                                    set.clear()
                                }
                            } finally {
                                // finally clears the flag even if a callback throws, so later
                                // dispatches are not blocked.
                                m.isDispatching = false
                            }
                        }
                    }
                } while (m.hasPendingChanges())
                return Unit
            }
            else -> {
                val info = captured as Combination
                val accent = info.accent
                // A null accent resets the chat theme; otherwise accent, bubble and key are
                // applied as the chat colors.
                if (accent == null) {
                    ChatSettings.resetChatTheme()
                } else {
                    ChatSettings.setChatColors(
                        accent,
                        info.bubble,
                        info.key,
                        true,
                    )
                }
                val base = info.base
                // A non-null base updates the live themeMode and is also saved under "tema".
                if (base != null) {
                    ChatSettings.themeMode.value = base
                    ChatSettings.prefs.edit().putString("tema", base).apply()
                }
                return Unit
            }
        }
    }
}
