/*
 * Gathers many small factory, media and callback roles in one class, with a few methods choosing
 * their behaviour by the integer type given at construction. Most media roles are fixed stubs: a
 * track source that answers every read the same way, a subtitle factory that rejects every format,
 * and extractor callbacks that throw. The codec factory creates, configures and starts a
 * MediaCodec and hands it to a CodecAdapter. The companion adds static helpers for resource
 * filtering, push-token syncing and matching package signatures against known Google signatures.
 */
package app.media3

import app.actions.CodecAdapter
import androidx.media3.exoplayer.drm.DrmSession
import android.content.Context
import android.content.pm.PackageInfo
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.Surface
import codec.CodecFactory
import codec.CodecHandle
import codec.CodecInfo
import com.google.protobuf.a0_2
import components.ComponentFactory
import coroutines.CoroutineBuilders
import androidx.media3.decoder.DecoderInputBuffer
import extractor.ExtractorOutput
import extractor.ExtractorResult
import extractor.TrackHolder
import androidx.media3.common.Format
import messaging.MediaSink
import navigation.NavController
import params.CodecParams
import paths.ResourceEntry
import pools.BoundedPool
import pools.PoolFactory
import proto.ConnectorType
import proto.ProtoEnumValue
import app.ui2.PushRegistroTask
import roots.ResourceRoots
import source.TrackSelector
import app.chat.AppState
import strings.StringEnds
import androidx.media3.extractor.text.SubtitleDecoder
import subtitle.SubtitleDecoderFactory
import timing.Releasable
import java.io.IOException
import java.util.ArrayList

class MediaCodecComponent(val type: Int) : ComponentFactory, CodecFactory, TrackSelector, SubtitleDecoderFactory,
    a0_2<Int, Any>, ExtractorOutput, Releasable, MediaSink, PoolFactory {

    /**
     * Always uses type 22, which takes the non-23 branch of create and the non-12 branch of b.
     */
    constructor(context: Context) : this(22)

    /**
     * Type 23 gives a fresh empty list; every other type gives a new BoundedPool, so each call
     * returns a new object.
     */
    override fun create(): Any {
        when (type) {
            23 -> return ArrayList<Any?>()
            else -> return BoundedPool(true)
        }
    }

    override fun isReady(): Boolean {
        return true
    }

    /**
     * Type 12 maps numbers 0 to 5 to connector types; other types look up ProtoEnumValue. In both
     * cases an unknown number such as 9 yields UNRECOGNIZED instead of null.
     */
    override fun b(value: Int): Any {
        when (type) {
            12 -> {
                val connectorType = when (value) {
                    0 -> ConnectorType.CLOUD_AGENT
                    1 -> ConnectorType.FORWARDED
                    2 -> ConnectorType.CONNECTOR_WHATSAPP
                    3 -> ConnectorType.CONNECTOR_TWILIO
                    4 -> ConnectorType.BRIDGE_RTSP
                    5 -> ConnectorType.SIMULATION
                    else -> null
                }
                return connectorType ?: ConnectorType.UNRECOGNIZED
            }
            else -> {
                val enumValue = ProtoEnumValue.forNumber(value)
                return enumValue ?: ProtoEnumValue.UNRECOGNIZED
            }
        }
    }

    override fun supportsFormat(format: Format): Boolean {
        return false
    }

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun maybeThrowError() {}

    override fun seekMap(result: ExtractorResult) {
        throw UnsupportedOperationException()
    }

    override fun skipData(positionUs: Long): Int {
        return 0
    }

    /**
     * Never fills the buffer or reads holder: every call sets the buffer's flags to 4 and returns
     * -4, so a reader gets the same answer each time.
     */
    override fun readData(holder: NavController, buffer: DecoderInputBuffer, readFlags: Int): Int {
        buffer.flags = 4
        return -4
    }

    /**
     * If creating, configuring or starting fails, the codec is released before the exception is
     * rethrown, so the caller only owns a codec once the adapter is returned.
     */
    @Throws(IOException::class)
    override fun createAdapter(params: CodecParams): CodecHandle {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(params)
            Trace.beginSection("configureCodec")
            val surface = params.surface as Surface?
            // 8 configures the codec for a detached surface
            val configureFlags = if (surface == null && (params.info as CodecInfo).supportsDetachedSurface && Build.VERSION.SDK_INT >= 35) 8 else 0
            codec.configure(params.format as MediaFormat?, surface, params.crypto as MediaCrypto?, configureFlags)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return CodecAdapter(codec, params.extra as DrmSession?)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun create(format: Format): SubtitleDecoder {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun replacementBehavior(format: Format): Int {
        return 1
    }

    override fun reset() {}

    override fun handleMessage(what: Int, payload: Any?) {}

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    /**
     * Only 7 maps to 6; any other code, 6 included, maps to 3.
     */
    fun mapCode(code: Int): Int {
        if (code == 7) {
            return 6
        }
        return 3
    }

    override fun track(id: Int, trackType: Int): TrackHolder {
        throw UnsupportedOperationException()
    }

    companion object {
        @JvmField
        var instance: MediaCodecComponent? = null

        /**
         * Volatile, so a value written on one thread is seen by reads on other threads.
         */
        @JvmField
        @Volatile
        var sharedInstance: MediaCodecComponent? = null

        /**
         * True for any entry whose name does not end in .class, compared ignoring case, so A.CLASS
         * gives false.
         */
        @JvmStatic
        fun isNotClassFile(resEntry: ResourceEntry): Boolean {
            val root = ResourceRoots.root
            return !StringEnds.endsWith(resEntry.name(), ".class", true)
        }

        /**
         * Creates the codec by the exact name in params.info inside a trace section named after
         * it; it neither configures nor starts the codec.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(params: CodecParams): MediaCodec {
            val name = (params.info as CodecInfo).name
            Trace.beginSection("createCodec:" + name)
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }

        /**
         * Starts a registration task only when the session is active and the token differs from
         * the one stored under token_push; a null token against a stored one, or the reverse,
         * counts as a change.
         */
        @JvmStatic
        fun syncPushToken(token: String?) {
            val session = AppState.session()
            if (session.isActive() && session.prefs.getString("token_push", null) != token) {
                CoroutineBuilders.launch(AppState.scope, null, PushRegistroTask(token, session, null, 18), 3)
            }
        }

        /**
         * Requires exactly one signature: zero or several return null after the warning. The
         * single signature's bytes are hashed, and the first candidate equal to that hash is
         * returned, or null if none match or signatures is null.
         */
        @JvmStatic
        fun matchSignature(packageInfo: PackageInfo, vararg candidates: KnownSignature): KnownSignature? {
            val signatures = packageInfo.signatures
            if (signatures != null) {
                if (signatures.size != 1) {
                    Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                    return null
                }
                val hash = SignatureHash(packageInfo.signatures!![0].toByteArray())
                for (i in candidates.indices) {
                    if (candidates[i].equals(hash)) {
                        return candidates[i]
                    }
                }
            }
            return null
        }

        /**
         * Packages other than com.android.vending and com.google.android.gms are always checked
         * against every known Google signature. Those two use the full list only when
         * applicationInfo has a bit of 0x81 set; otherwise only the first entry counts, so a
         * non-flagged com.android.vending must match GoogleSignatures.all[0].
         */
        @JvmStatic
        fun isGoogleSignedPackage(packageInfo: PackageInfo?): Boolean {
            if (packageInfo == null) {
                return false
            }
            val google: Boolean
            if ("com.android.vending" == packageInfo.packageName || "com.google.android.gms" == packageInfo.packageName) {
                val applicationInfo = packageInfo.applicationInfo
                google = !(applicationInfo == null || (applicationInfo.flags and 0x81) == 0)
            } else {
                google = true
            }

            // A package without signature data is rejected before any matching.
            if (packageInfo.signatures == null) {
                return false
            }
            val matched = if (google) {
                matchSignature(packageInfo, *GoogleSignatures.all)
            } else {
                matchSignature(packageInfo, GoogleSignatures.all[0])
            }
            return matched != null
        }
    }
}
