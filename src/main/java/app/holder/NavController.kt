/*
 * Packs many small roles into one class: each constructor records a role code in type and fills
 * two untyped slots, first and second, and every method casts those slots to whatever its role
 * stored there. The roles include camera capture-result adapters feeding EXIF data, a layered
 * EGL/GL factory in which a role-16 instance delegates to a role-15 instance that tracks every
 * context it creates, a WebSocket upgrade callback that parses Sec-WebSocket-Extensions before
 * starting the reader, and an event stack whose pop flag lives in a MutableState. Methods work
 * only on instances built by the matching constructor. A companion function walks a node tree and
 * notifies position-aware nodes.
 */
package app.holder

import app.chat.tasks.Node
import a7.DebugLog
import android.content.Context
import android.content.res.Resources
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureResult
import android.media.MediaCodec
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.os.Looper
import android.util.SparseIntArray
import android.view.Surface
import androidx.lifecycle.h0_2
import f0.CameraState
import f0.InitializationException
import ga.StringUtils
import h0.Camera
import h0.CameraCaptureResult
import h0.TagBundle
import j0.ExifBuilder
import j0.Threads
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.nio.BufferUnderflowException
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import k0.CountedResource
import app.sticker.SelectableDates
import app.support2.Logger
import kotlin.math.min
import l0.FutureCallback
import lc.Limiter
import okhttp3.Response
import o2.MutableState
import o2.StateFactory
import textedit.Formats
import q0.ScheduledTask
import q2.ObjectVector
import app.session.TextureInfo
import app.media3.Availability
import u6.Assertions
import u6.GlException
import com.google.android.gms.common.internal.Preconditions
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import x3.Registry
import app.ui3.TicketEvent
import app.collections.CollectionUtils
import app.collections.ListUtils
import y.CameraInfo
import y.Ordinals
import y.Session
import androidx.compose.runtime.snapshots.SnapshotStateList as StateList
import y8.Config
import y8.Handle
import y8.HandleFactory
import y8.Listener
import y8.LocalHandle
import y8.LocalSource
import y8.Options
import y8.RemoteHandle
import z.CameraAccess
import z3.ChatThread
import androidx.compose.ui.node.DelegatingNode
import z3.NodeState
import z3.NodeUtils
import z3.PositionAwareNode

/**
 * Implements several unrelated interfaces at once; each override assumes first and second hold the
 * objects its constructor put there, so calling one on an instance of another role fails with a
 * ClassCastException.
 */
open class NavController : Saver<Any?, Any>, SelectableDates, CameraCaptureResult, FutureCallback<Any?>,
    HandleFactory, net.jalvovia.Callback {
    /**
     * Valid only for instances from the (ChatThread, Registry) constructor, where second is a
     * MutableState; reading value here makes the Registry observable through that state.
     */
    val currentState: Registry
        get() = (second as MutableState<Any?>).value as Registry

    @JvmField
    val type: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Lazily copies the HashMap in first into an unmodifiable snapshot cached in second; later
     * calls return the same snapshot, so changes made to first afterwards are not visible.
     * Synchronized so concurrent first calls build only one copy.
     */
    @kotlin.jvm.Synchronized fun getReadOnlyMap(): Map<*, *> {
        if (second == null) second = Collections.unmodifiableMap(HashMap(first as HashMap<Any?, Any?>))
        return second as Map<*, *>
    }

    /**
     * Looks up a string by name in the package stored in second; getIdentifier returns 0 when no
     * such resource exists, which is mapped to null instead of throwing.
     */
    fun getStringResource(str: String): String? {
        val id =
            (first as Resources).getIdentifier(str, "string", second as String?)
        return if (id == 0) null else (first as Resources).getString(id)
    }

    /**
     * For 15 the shared context starts as EGL_NO_CONTEXT and the list collects every context
     * created; 16 wraps a fresh 15 and caches its single context in second; 17 writes through a
     * DataOutputStream into the byte buffer in first; any code not listed gets a HashMap for
     * getReadOnlyMap.
     */
    constructor(i: Int) {
        type = i
        when (i) {
            4 -> {
                first = SparseIntArray(); second = Availability.DEFAULT
                return
            }
            15 -> {
                first = EGL14.EGL_NO_CONTEXT; second = ArrayList<Any?>(); return
            }
            16 -> {
                first = NavController(15); return
            }
            17 -> {
                val byteArrayOutputStream = ByteArrayOutputStream(512)
                first = byteArrayOutputStream

                second = DataOutputStream(byteArrayOutputStream)
                return
            }
            23 -> {
                first = ObjectVector(arrayOfNulls<ChatThread>(16)); return
            }
            24 -> return
            else -> {
                first = HashMap<Any?, Any?>(); return
            }
        }
    }

    /**
     * The package name is resolved from one of the app's own resource ids, so getStringResource
     * searches the app's package.
     */
    constructor(context: Context) {
        type = 3
        Preconditions.checkNotNull(context)
        val resources = context.resources
        first = resources
        second = resources.getResourcePackageName(com.galbelia.app.R.string.common_google_play_services_unknown_issue)
    }

    constructor(obj: Any?) {
        type = 2
        second = obj
        first = ArrayList<Any?>()
    }

    /**
     * Rejects tags over 23 characters; a 24-character tag throws before anything is stored.
     */
    constructor(str: String) {
        type = 1
        val length = str.length
        if (length > 23) {
            throw IllegalArgumentException(
                String.format("tag \"%s\" is longer than the %d character maximum", str, 23)
            )
        }
        first = str
        second = null
    }

    /**
     * second counts from zero alongside the resource in first.
     */
    constructor(resource: CountedResource) {
        type = 14
        first = resource
        second = AtomicInteger(0)
    }

    constructor(node: ChatThread, registry: Registry) {
        type = 21
        first = node
        second = StateFactory.mutableStateOf(registry)
    }

    /**
     * Either bound may be null, meaning that side is open; both are read by isSelectableDate and
     * isSelectableYear.
     */
    constructor(date: LocalDate?, date1: LocalDate?) {
        type = 7
        first = date
        second = date1
    }

    constructor(camera: Camera) {
        type = 12
        first = camera
        val liveData = h0_2()
        second = liveData
        liveData.k(CameraState(5, null))
    }

    /**
     * Every CameraInfo shares the one Limiter(20) in second. A supplied CameraAccess is used as
     * is; otherwise Threads.check() runs before one is built from the context. Duplicate ids
     * cannot occur because the input is a set.
     */
    @Throws(InitializationException::class)
    constructor(context: Context, obj: Any?, set: LinkedHashSet<String>) {
        type = 11
        val limiter = Limiter(20)
        first = HashMap<Any?, Any?>()
        second = limiter
        val cameraAccess: CameraAccess
        if (obj is CameraAccess) {
            cameraAccess = obj
        } else {
            Threads.check()
            cameraAccess = CameraAccess.from(context)
        }
        for (cameraId in set) {
            (first as HashMap<Any?, Any?>).put(cameraId, CameraInfo(context, cameraId, cameraAccess, second as Limiter))
        }
    }

    constructor(i: Int, obj: Any?, obj2: Any?) {
        type = i
        first = obj
        second = obj2
    }

    /**
     * The stack starts with exactly one event, and popIfMoreThanOne never removes that last one;
     * the flag in second starts false.
     */
    constructor(ticketEvent: TicketEvent) {
        type = 8
        val events = arrayOf(ticketEvent)
        val list = StateList<TicketEvent>()
        list.addAll(CollectionUtils.asList(events))
        first = list
        second = StateFactory.mutableStateOf(java.lang.Boolean.FALSE)
    }

    /**
     * second holds a zeroed pattern object next to the CryptoInfo in first.
     */
    constructor(info: MediaCodec.CryptoInfo) {
        type = 6
        first = info
        second = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    /**
     * The source is used for local configs in create; all other configs go to the factory in
     * first.
     */
    constructor(source: LocalSource, factory: HandleFactory) {
        type = 20
        second = source
        first = factory
    }

    constructor(session: Session) {
        type = 10
        second = session
        first = null
    }

    /**
     * For 15 every context recorded by createEglContext is destroyed; otherwise only the cached
     * context in second is, and nothing happens if none was ever created.
     */
    fun destroyContexts(eGLDisplay: EGLDisplay?) {
        when (type) {
            15 -> {
                val list = second as ArrayList<EGLContext>
                for (i in list.indices) {
                    Assertions.destroyEglContext(list[i], eGLDisplay)
                }
            }
            else -> {
                if (second != null) {
                    Assertions.destroyEglContext(second as EGLContext?, eGLDisplay)
                }
            }
        }
    }

    /**
     * For role 2 prints the simple class name of second followed by the entries added by
     * addKeyValue, e.g. Foo{a=1, b=2}; an empty list gives Foo{}.
     */
    override fun toString(): String {
        when (type) {
            2 -> {
                val sb = StringBuilder(100)
                sb.append(second!!::class.java.simpleName).append('{')
                val arrayList = first as ArrayList<String?>
                val size = arrayList.size
                var i = 0
                while (i < size) {
                    sb.append(arrayList[i])
                    if (i < size - 1) {
                        sb.append(", ")
                    }
                    i++
                }
                sb.append('}')
                return sb.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Returns -1 when the capture result has no sensor timestamp.
     */
    override fun getTimestamp(): Long {
        val sensorTimestampNs =
            (second as CaptureResult).get(CaptureResult.SENSOR_TIMESTAMP)

        return sensorTimestampNs ?: -1L
    }

    /**
     * Maps the flash state to codes: missing or unknown values give 1, unavailable or charging
     * give 2, ready gives 3, fired or partial give 4; unknown values are logged as well.
     */
    override fun getFlashState(): Int {
        val flashState =
            (second as CaptureResult).get(CaptureResult.FLASH_STATE)

        if (flashState == null) {
            return 1
        }
        when (flashState) {
            CaptureResult.FLASH_STATE_UNAVAILABLE, CaptureResult.FLASH_STATE_CHARGING -> return 2
            CaptureResult.FLASH_STATE_READY -> return 3
            CaptureResult.FLASH_STATE_FIRED, CaptureResult.FLASH_STATE_PARTIAL -> return 4
        }

        Logger.debug(
            "C2CameraCaptureResult", "Undefined flash state: $flashState"
        )
        return 1
    }

    /**
     * A missing key gives UNKNOWN without logging; an unlisted value is logged and also gives
     * UNKNOWN.
     */
    override fun getAwbState(): h0.AwbState {
        val awbState =
            (second as CaptureResult).get(CaptureResult.CONTROL_AWB_STATE)

        if (awbState == null) {
            return h0.AwbState.UNKNOWN
        }
        when (awbState) {
            CaptureResult.CONTROL_AWB_STATE_INACTIVE -> return h0.AwbState.INACTIVE
            CaptureResult.CONTROL_AWB_STATE_SEARCHING -> return h0.AwbState.METERING
            CaptureResult.CONTROL_AWB_STATE_CONVERGED -> return h0.AwbState.CONVERGED
            CaptureResult.CONTROL_AWB_STATE_LOCKED -> return h0.AwbState.LOCKED
        }

        Logger.debug(
            "C2CameraCaptureResult", "Undefined awb state: $awbState"
        )
        return h0.AwbState.UNKNOWN
    }

    /**
     * Precapture is folded into SEARCHING, so callers cannot tell the two apart.
     */
    override fun getAeState(): h0.AeState {
        val aeState =
            (second as CaptureResult).get(CaptureResult.CONTROL_AE_STATE)

        if (aeState == null) {
            return h0.AeState.UNKNOWN
        }
        when (aeState) {
            CaptureResult.CONTROL_AE_STATE_INACTIVE -> return h0.AeState.INACTIVE
            CaptureResult.CONTROL_AE_STATE_SEARCHING, CaptureResult.CONTROL_AE_STATE_PRECAPTURE -> return h0.AeState.SEARCHING
            CaptureResult.CONTROL_AE_STATE_CONVERGED -> return h0.AeState.CONVERGED
            CaptureResult.CONTROL_AE_STATE_LOCKED -> return h0.AeState.LOCKED
            CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED -> return h0.AeState.FLASH_REQUIRED

        }

        Logger.debug(
            "C2CameraCaptureResult", "Undefined ae state: $aeState"
        )
        return h0.AeState.UNKNOWN
    }

    /**
     * Passive and active scans both map to SCANNING; everything else maps one to one or falls
     * through to UNKNOWN with a debug log.
     */
    override fun getAfState(): h0.AfState {
        val afState =
            (second as CaptureResult).get(CaptureResult.CONTROL_AF_STATE)

        if (afState == null) {
            return h0.AfState.UNKNOWN
        }
        when (afState) {
            CaptureResult.CONTROL_AF_STATE_INACTIVE -> return h0.AfState.INACTIVE
            CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN, CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN -> return h0.AfState.SCANNING
            CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED -> return h0.AfState.PASSIVE_FOCUSED
            CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED -> return h0.AfState.LOCKED_FOCUSED
            CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED -> return h0.AfState.LOCKED_NOT_FOCUSED
            CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED -> return h0.AfState.PASSIVE_NOT_FOCUSED

        }

        Logger.debug(
            "C2CameraCaptureResult", "Undefined af state: $afState"
        )
        return h0.AfState.UNKNOWN
    }

    override fun getCaptureResult(): CaptureResult {
        return second as CaptureResult
    }

    /**
     * Runs the interface's default population first, then writes attributes taken from the capture
     * result in second, skipping each one whose key is absent.
     */
    override fun populateExifData(
        exifBuilder: ExifBuilder
    ) {
        super<CameraCaptureResult>.populateExifData(exifBuilder)
        val captureResult = second as CaptureResult
        val attributes = exifBuilder.attributes

        // Reading the orientation can throw BufferUnderflowException; it is logged and the
        // remaining attributes are still written.
        try {
            val jpegOrientation =
                captureResult.get(CaptureResult.JPEG_ORIENTATION)
            if (jpegOrientation != null) {
                exifBuilder.setOrientationDegrees(jpegOrientation)
            }
        } catch (ignored: BufferUnderflowException) {

            Logger.warn(
                "C2CameraCaptureResult", "Failed to get JPEG orientation."
            )
        }

        val j = captureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME)
        if (j != null) {
            // Sensor exposure is in nanoseconds, so 16,666,666 ns becomes 0.016666666 seconds.
            val d = j.toDouble() / 1000000000L

            exifBuilder.setAttribute("ExposureTime", d.toString(), attributes)
        }

        val f = captureResult.get(CaptureResult.LENS_APERTURE)
        if (f != null) {
            exifBuilder.setAttribute("FNumber", f.toString(), attributes)
        }

        // Sensitivity is capped at 65535 before writing, so a computed 80000 is stored as 65535;
        // SensitivityType is always written as 3 alongside it.
        val j2 = captureResult.get(CaptureResult.SENSOR_SENSITIVITY)
        if (j2 != null) {
            val i = captureResult.get(CaptureResult.CONTROL_POST_RAW_SENSITIVITY_BOOST)
            val intValue: Int = if (i != null) {
                j2 * (i.toFloat() / 100.0f).toInt()
            } else j2
            exifBuilder.setAttribute(
                "SensitivityType", 3.toString(), attributes
            )

            exifBuilder.setAttribute(
                "PhotographicSensitivity", min(65535, intValue).toString(), attributes
            )
        }

        val f2 = captureResult.get(CaptureResult.LENS_FOCAL_LENGTH)
        if (f2 != null) {
            // Focal length is written as a rational in thousandths: 4.25 mm becomes 4250, giving
            // "4250/1000".
            val f3 = java.lang.Float.valueOf(f2 * 1000.0f)

            exifBuilder.setAttribute(
                "FocalLength",
                f3.toLong().toString() + "/1000",
                attributes
            )
        }

        val awbMode =
            captureResult.get(CaptureResult.CONTROL_AWB_MODE)
        if (awbMode != null) {
            // AWB off is passed as 2 and any other mode as 1; only results 0 and 1 produce a
            // string, any other result writes null.
            val whiteBalance: Int =
                Ordinals.ordinal(if (awbMode == CameraMetadata.CONTROL_AWB_MODE_OFF) 2 else 1)
            val strValue: String? = when (whiteBalance) {
                0 -> 0.toString()
                1 -> 1.toString()
                else -> null
            }

            exifBuilder.setAttribute("WhiteBalance", strValue, attributes)
        }
    }

    /**
     * first holds the save function and second the restore function, so one instance acts as a
     * Saver built from two lambdas.
     */
    override fun SaverScope.save(value: Any?): Any? {
        return (this@NavController.first as (SaverScope, Any?) -> Any?).invoke(this, value)
    }

    override fun restore(value: Any): Any? {
        return (second as (Any?) -> Any?).invoke(value)
    }

    /**
     * Once the future completes, the Surface in first is released before the SurfaceTexture in
     * second.
     */
    override fun onSuccess(result: Any?) {
        (first as Surface).release()
        (second as SurfaceTexture).release()
    }

    override fun onFailure(t: Throwable) {
        throw IllegalStateException("Future should never fail. Did it get completed by GC?", t)
    }

    /**
     * Both bounds are inclusive and taken at UTC midnight of their dates: a time exactly at
     * midnight of the first date is selectable, one millisecond earlier is not.
     */
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        val offset = ZoneOffset.UTC
        val firstDate = first as LocalDate?
        if (firstDate == null || utcTimeMillis >= firstDate.atStartOfDay().toInstant(offset).toEpochMilli()) {
            val lastDate = second as LocalDate?
            if (lastDate == null || utcTimeMillis <= lastDate.atStartOfDay().toInstant(offset).toEpochMilli()) {
                return true
            }
        }
        return false
    }

    /**
     * Compares calendar years only, inclusive on both ends; a null bound accepts any year on that
     * side.
     */
    override fun isSelectableYear(year: Int): Boolean {
        val firstDate = first as LocalDate?
        if (firstDate == null || year >= firstDate.year) {
            val lastDate = second as LocalDate?
            if (lastDate == null || year <= lastDate.year) {
                return true
            }
        }
        return false
    }

    /**
     * A failed upgrade call fails the WebSocket in first with no response attached.
     */
    override fun onFailure(call: net.jalvovia.Call, e: IOException) {
        (first as zh.WebSocketImpl).failWebSocket(e, null)
    }

    /**
     * Role 15 creates a new context sharing with the context in first and records it for
     * destroyContexts. Role 16 asks its wrapped factory once and caches the result, so later calls
     * return the same context whatever arguments they pass.
     */
    fun createEglContext(
        eGLDisplay: EGLDisplay?, i: Int, iArr: IntArray?
    ): EGLContext? {
        when (type) {
            15 -> {
                val secondaryEglContext =
                    Assertions.createEglContext(
                        first as EGLContext?, eGLDisplay, i, iArr
                    )
                val o = second as ArrayList<EGLContext?>
                o.add(secondaryEglContext)
                return secondaryEglContext
            }
            else -> {
                if (second as EGLContext? == null) {
                    second = (first as NavController).createEglContext(eGLDisplay, i, iArr)
                }
                return second as EGLContext?
            }
        }
    }

    /**
     * Checks the upgrade, parses the negotiated extensions, closes with 1010 if they are not
     * acceptable, then starts the reader and writer and calls onOpen before entering the read
     * loop.
     */
    override fun onResponse(call: net.jalvovia.Call, response: Response) {
        val hVar = response.exchange
        // An upgrade check failure or stream creation failure fails the socket, closes the
        // response and ends the exchange, then returns before any header parsing.
        val hVar2: qh.Streams = try {
            (first as zh.WebSocketImpl).checkUpgradeSuccess(response, hVar)
            hVar!!.newWebSocketStreams()
        } catch (e3: IOException) {
            (first as zh.WebSocketImpl).failWebSocket(e3, response)
            nh.Util.closeQuietly(response)
            hVar?.bodyComplete(true, true, null)
            return
        }

        // z marks permessage-deflate seen, z2 and z4 the no-context-takeover flags, num and num2
        // the window bits, and z5 any problem: an unknown extension or parameter, a repeat of one,
        // a value on a flag parameter, or a missing or non-numeric window bits value.
        val headers = response.headers
        val s = headers.size()
        var z = false
        var z2 = false
        var z4 = false
        var z5 = false
        var num: Int? = null
        var num2: Int? = null
        for (i in 0 until s) {
            if (rg.StringsJvm.equalsIgnoreCase(headers.name(i), "Sec-WebSocket-Extensions")) {
                val j = headers.value(i)
                var pos = 0

                // Each comma-separated item is one extension; its name ends at the first ';', or
                // at the comma if there are no parameters, in which case pos jumps past the comma
                // and the parameter loop is skipped.
                while (pos < j.length) {
                    val tokenDelimiterOffset: Int =
                        nh.Util.delimiterOffsetToEnd(j, ',', pos, 0, 4)

                    val parameterDelimiterOffset: Int =
                        nh.Util.delimiterOffset(j, ';', pos, tokenDelimiterOffset)

                    val first2: Int =
                        nh.Util.firstNonWhitespace(pos, parameterDelimiterOffset, j)

                    val last: Int =
                        nh.Util.lastNonWhitespace(first2, parameterDelimiterOffset, j)

                    val substring =
                        j.substring(first2, last)

                    pos = parameterDelimiterOffset + 1
                    if (substring.equals("permessage-deflate", ignoreCase = true)) {
                        if (z) {
                            z5 = true
                        }

                        // Parameters run from pos to the comma, each split on '=' with whitespace
                        // trimmed; a value in double quotes loses them, so
                        // client_max_window_bits="10" yields 10.
                        while (pos < tokenDelimiterOffset) {
                            val parameterDelimiterOffset2: Int =
                                nh.Util.delimiterOffset(j, ';', pos, tokenDelimiterOffset)

                            val tokenDelimiterOffset2: Int =
                                nh.Util.delimiterOffset(j, '=', pos, parameterDelimiterOffset2)

                            val first3: Int =
                                nh.Util.firstNonWhitespace(pos, tokenDelimiterOffset2, j)

                            val last2: Int =
                                nh.Util.lastNonWhitespace(first3, tokenDelimiterOffset2, j)

                            val substring2 =
                                j.substring(
                                    first3, last2
                                )

                            var str: String? = null
                            if (tokenDelimiterOffset2 < parameterDelimiterOffset2) {
                                val first4: Int = nh.Util.firstNonWhitespace(
                                    tokenDelimiterOffset2 + 1, parameterDelimiterOffset2, j
                                )
                                str = j.substring(
                                    first4, nh.Util.lastNonWhitespace(first4, parameterDelimiterOffset2, j)
                                )
                                if (str.length >= 2 && rg.StringsJvm.startsWith(
                                        str, "\"", false
                                    ) && rg.Strings.endsWith(
                                        str, "\""
                                    )
                                ) {
                                    str = str.substring(1, str.length - 1)
                                }
                            }

                            pos = parameterDelimiterOffset2 + 1
                            if (substring2.equals(
                                    "client_max_window_bits", ignoreCase = true
                                )
                            ) {
                                if (num != null) {
                                    z5 = true
                                }
                                num =
                                    if (str != null) rg.StringsJvm.toIntOrNull(str) else null
                                if (num == null) {
                                    z5 = true
                                }
                            } else if (substring2.equals(
                                    "client_no_context_takeover", ignoreCase = true
                                )
                            ) {
                                if (z2) {
                                    z5 = true
                                }
                                if (str != null) {
                                    z5 = true
                                }
                                z2 = true
                            } else if (substring2.equals(
                                    "server_max_window_bits", ignoreCase = true
                                )
                            ) {
                                if (num2 != null) {
                                    z5 = true
                                }
                                num2 =
                                    if (str != null) rg.StringsJvm.toIntOrNull(str) else null
                                if (num2 == null) {
                                    z5 = true
                                }
                            } else if (substring2.equals(
                                    "server_no_context_takeover", ignoreCase = true
                                )
                            ) {
                                if (z4) {
                                    z5 = true
                                }
                                if (str != null) {
                                    z5 = true
                                }
                                z4 = true
                            } else {
                                z5 = true
                            }
                        }
                        z = true
                    } else {
                        z5 = true
                    }
                }
            }
        }
        // The parsed extensions are stored even when they are rejected below.
        val zhVar = zh.WebSocketExtensions(z, num, z2, num2, z4, z5)
        val dVar2 = first as zh.WebSocketImpl

        dVar2.extensions = zhVar
        // Rejected if anything was flagged, if client_max_window_bits appeared at all, or if
        // server_max_window_bits is outside 8..15: "permessage-deflate; server_max_window_bits=10"
        // passes, while "=16" or any client_max_window_bits closes the socket.
        if (z5 || num != null || (num2 != null && !og.IntBounds(8, 15, 1).contains(num2))) {
            val dVar3 = first as zh.WebSocketImpl
            // Pending messages are dropped and close is sent while holding the socket's lock, so
            // no queued message goes out first.
            synchronized(dVar3) {
                dVar3.pendingMessages.clear()
                dVar3.close(1010, "unexpected Sec-WebSocket-Extensions in response header")
            }
        }
        // Any exception while starting the reader, in onOpen or in the read loop fails the socket
        // without a response.
        try {
            val name = "${nh.Util.userAgent} WebSocket ${
                (second as net.jalvovia.Request).url.redact()
            }"

            dVar2.initReaderAndWriter(name, hVar2)

            val mVar = dVar2.listener

            mVar.onOpen(dVar2, response)
            dVar2.loopReader()
        } catch (e2: Exception) {
            dVar2.failWebSocket(e2, null)
        }
    }

    /**
     * Never removes the last remaining event; on a pop the flag in second is set true before
     * removal, while push, replace and reset set it false.
     */
    fun popIfMoreThanOne() {
        val arrayList = first as StateList<TicketEvent>

        if (arrayList.size <= 1) return
        (second as MutableState<Any?>).value = true
        arrayList.removeAt(arrayList.size - 1)
    }

    /**
     * Adds only when the event differs from the current top, so pushing the top event again
     * changes neither the list nor the flag.
     */
    fun pushIfChanged(ticketEvent: TicketEvent) {
        val arrayList = first as StateList<TicketEvent>

        if (ListUtils.lastOrNull(arrayList) != ticketEvent) {
            (second as MutableState<Any?>).value = false
            arrayList.add(ticketEvent)
        }
    }

    /**
     * Marks the task cancelled before cancelling its future with interruption; first is cleared
     * even when no task was held, so a second call does nothing.
     */
    fun cancelAndClear() {
        val o = first as ScheduledTask?

        if (o != null) {
            (o.cancelled as AtomicBoolean).set(true)

            (o.future as ScheduledFuture<*>).cancel(true)
        }
        first = null
    }

    /**
     * Appends "name=value" to the list, e.g. addKeyValue(3, "x") adds "x=3"; a null obj is written
     * as "null".
     */
    fun addKeyValue(obj: Any?, str: String) {
        val j =
            StringUtils.join(
                str, "=", obj.toString()
            )
        (first as ArrayList<String>).add(j)
    }

    /**
     * Leaves the stack holding only the given event and sets the flag false.
     */
    fun resetTo(ticketEvent: TicketEvent) {
        (second as MutableState<Any?>).value = false
        val arrayList = first as StateList<TicketEvent>

        arrayList.clear()
        arrayList.add(ticketEvent)
    }

    /**
     * Drops both references; methods that cast first or second will fail afterwards.
     */
    fun clearRefs() {
        first = null
        second = null
    }

    /**
     * Absent or unknown modes give 1, off and EDOF give 2, auto and macro give 3, and both
     * continuous modes give 4.
     */
    fun getAfMode(): Int {
        val afMode =
            (second as CaptureResult).get(CaptureResult.CONTROL_AF_MODE)

        if (afMode == null) {
            return 1
        }
        when (afMode) {
            CameraMetadata.CONTROL_AF_MODE_AUTO, CameraMetadata.CONTROL_AF_MODE_MACRO -> return 3
            CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE -> return 4
            CameraMetadata.CONTROL_AF_MODE_OFF, CameraMetadata.CONTROL_AF_MODE_EDOF -> return 2

        }

        Logger.debug(
            "C2CameraCaptureResult", "Undefined af mode: $afMode"
        )
        return 1
    }

    /**
     * Role 15 generates a framebuffer, binds it and attaches texture i as color attachment 0,
     * checking for a GL error after each step; the framebuffer is left bound on return. Other
     * roles delegate to the instance in first.
     */
    fun createFramebuffer(
        i: Int, i2: Int, i3: Int
    ): TextureInfo {
        return when (type) {
            15 -> {
                val iArr = IntArray(1)
                GLES20.glGenFramebuffers(1, iArr, 0)
                Assertions.checkGlError()
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, iArr[0])
                Assertions.checkGlError()
                GLES20.glFramebufferTexture2D(
                    GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, i, 0
                )
                Assertions.checkGlError()
                val i4 = iArr[0]

                // The result pairs texture i with the new framebuffer id and the width and height
                // passed as i2 and i3.
                TextureInfo(i, i4, i2, i3)
            }
            else -> (first as NavController).createFramebuffer(
                i, i2, i3
            )
        }
    }

    /**
     * Transfers 3 and 10 use the SDR config; 6 and 7 use the HDR config, and any other value logs
     * a warning and returns null.
     */
    @Throws(GlException::class)
    fun createEglSurface(
        eGLDisplay: EGLDisplay?, obj: Any?, i: Int, z: Boolean
    ): EGLSurface? {
        when (type) {
            15 -> {
                var iArr2 = Assertions.DEFAULT_SURFACE_ATTRIBUTES
                val iArr: IntArray
                if (i != 3 && i != 10) {
                    if (i != 7 && i != 6) {
                        DebugLog.warn(Formats.append("Unsupported color transfer: ", i))
                        return null
                    }
                    iArr = Assertions.HDR_CONFIG_ATTRIBUTES
                    // When z is true the HDR config is used with the default surface attributes,
                    // so no PQ or HLG support check is made.
                    if (!z) {
                        if (i == 6) {
                            if (!Assertions.isPqSupported()) {
                                throw GlException(
                                    "BT.2020 PQ OpenGL output isn't supported."
                                )
                            }
                            iArr2 = Assertions.PQ_SURFACE_ATTRIBUTES
                        } else {
                            if (!Assertions.isExtensionSupported(
                                    "EGL_EXT_gl_colorspace_bt2020_hlg"
                                )
                            ) {
                                throw GlException(
                                    "BT.2020 HLG OpenGL output isn't supported."
                                )
                            }
                            iArr2 = Assertions.HLG_SURFACE_ATTRIBUTES
                        }
                    }
                } else {
                    iArr = Assertions.SDR_CONFIG_ATTRIBUTES
                }
                val eGLSurfaceEglCreateWindowSurface =
                    EGL14.eglCreateWindowSurface(
                        eGLDisplay, Assertions.getEglConfig(eGLDisplay, iArr), obj, iArr2, 0
                    )
                // Throws if EGL reported an error, so a failed window surface never reaches the
                // caller.
                Assertions.checkEglError("Error creating a new EGL surface")
                return eGLSurfaceEglCreateWindowSurface
            }
            else -> return (first as NavController).createEglSurface(
                eGLDisplay, obj, i, z
            )
        }
    }

    override fun getTagBundle(): TagBundle {
        return first as TagBundle
    }

    /**
     * On an empty stack this only adds the event; otherwise the top is replaced, and the flag is
     * set false either way.
     */
    fun replaceLast(ticketEvent: TicketEvent) {
        (second as MutableState<Any?>).value = false
        val arrayList = first as StateList<TicketEvent>

        if (arrayList.isNotEmpty()) {
            arrayList.removeAt(arrayList.size - 1)
        }
        arrayList.add(ticketEvent)
    }

    fun createPbufferSurface(
        eGLContext: EGLContext?, eGLDisplay: EGLDisplay?
    ): EGLSurface {
        when (type) {
            15 -> return Assertions.createPbufferSurface(eGLContext, eGLDisplay)
            else -> {
                return Assertions.createPbufferSurface(eGLContext, eGLDisplay)
            }
        }
    }

    /**
     * Role 19 builds a RemoteHandle from the context and client settings; other roles return a
     * LocalHandle for local config names, using the config's own looper rather than the looper
     * argument, and pass all other configs to the factory in first.
     */
    override fun create(
        config: Config,
        looper: Looper,
        listener: Listener,
        options: Options
    ): Handle {
        when (type) {
            19 -> {
                val settings = second as ClientSettings?

                return RemoteHandle(
                    first as Context, config, listener, settings, options.callback
                )
            }
            else -> {
                if (Config.isLocal(config.name)) {
                    val localSource = second as LocalSource

                    val appLooper = config.looper

                    return LocalHandle(localSource, appLooper)
                }

                return (first as HandleFactory).create(
                    config, looper, listener, options
                )
            }
        }
    }

    companion object {
        // Walks the node tree and notifies position-aware modifier nodes (kind bit 0x100).
        @JvmStatic
        fun dispatchOnPositioned(node: ChatThread) {
            // Does nothing, and does not descend into children, unless the node has position
            // observers; needsPositionDispatch is then cleared even if the node itself did not
            // qualify.
            if (node.positionObserverCount > 0) {
                val state = node.layoutDelegate.layoutState
                var i = 0
                // Only an idle, placed, active node with no pending measure or layout has its
                // modifier chain notified; its children are still visited either way.
                if (state == NodeState.Idle && !node.isMeasurePending() && !node.isLayoutPending() &&
                    !node.isDeactivated && node.isPlaced()
                ) {
                    // The chain head is assumed non-null; its aggregate mask tells whether any
                    // node in the chain carries the bit at all.
                    var entry = node.nodes.head as Node?
                    if ((entry!!.aggregateKinds and 0x100) != 0) {
                        // Walks the chain through child links and stops early once an entry's
                        // aggregate mask shows no later node carries the bit.
                        while (entry != null) {
                            if ((entry.kinds and 0x100) != 0) {
                                var current: Node? = entry
                                var stack: ObjectVector<Node>? = null
                                while (current != null) {
                                    if (current is PositionAwareNode) {
                                        current.onGloballyPositioned(NodeUtils.requireCoordinator(current, 256))
                                    } else if ((current.kinds and 0x100) != 0 && current is DelegatingNode) {
                                        var delegate = current.delegate
                                        var count = 0
                                        // A delegating node with exactly one matching delegate
                                        // continues with it directly; with two or more, the
                                        // current node and every match go on a stack, created
                                        // lazily with capacity 16, and are popped in turn.
                                        while (delegate != null) {
                                            if ((delegate.kinds and 0x100) != 0) {
                                                count++
                                                if (count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = ObjectVector(arrayOfNulls<Node>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.add(current)
                                                        current = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // Also reached when no delegate matched; popping an empty or
                                    // missing stack ends the walk for this entry.
                                    current = NodeUtils.pop(stack)
                                }
                            }
                            if ((entry.aggregateKinds and 0x100) == 0) {
                                break
                            }
                            entry = entry.child
                        }
                    }
                }
                node.needsPositionDispatch = false
                val children = node.children()
                val items = children.items
                val size = children.size
                // Recurses into each child so observers anywhere below are notified.
                while (i < size) {
                    dispatchOnPositioned(items[i] as ChatThread)
                    i++
                }
            }
        }
    }
}
