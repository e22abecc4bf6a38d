package app.media

import android.util.SparseLongArray
import app.bytes.ByteSource
import app.bytes.Failures
import androidx.media3.extractor.ExtractorInput
import app.extractor.ExtractorOutput
import app.extractor.ExtractorResult
import app.extractor.TrackHolder
import app.geometry.Offset
import androidx.compose.foundation.gestures.Orientation
import okhttp3.Headers
import app.input.TouchEvent
import app.output.WrappedOutput
import app.player.CallbackTask
import app.player.PlayerSession
import app.player.SeekTask
import app.player.VolumeTask
import app.session.SampleSink
import app.session.SeekMap
import app.session.TaskRunnable
import app.sink.BufferSink
import app.support2.createOffset
import app.sync.TimestampHolder
import app.tasks.StreamInput
import androidx.media3.common.util.Assertions
import kotlin.jvm.internal.d0_2
import livekit.org.webrtc.q_2
import textedit.TaskRunner
import java.io.EOFException
import java.util.concurrent.atomic.AtomicLong

/**
 * Multi-purpose holder whose role is chosen by [type]; [offset] and [target] are interpreted
 * according to that role (bitmap with a chained child, wrapped input with a start offset,
 * per-track timestamps, swipe accumulator, header reader or session forwarder).
 */
class ExtractorWrapper : StreamInput, ExtractorInput, ExtractorOutput, SampleSink, BufferSink {
    /**
     * Meaning depends on type: a 64-bit bitmap word (0), a start offset or stored value (1, 5), a
     * header read budget (3), a packed swipe offset (2), a track start time (7, 8).
     */
    @JvmField
    public var offset: Long = 0L
    /**
     * For the bitmap role this must be null or the next ExtractorWrapper(0), which holds bits 64
     * and up.
     */
    public var target: Any? = null
    public var type: Int = 0

    public constructor(switching: Int) {
        this.type = switching
        when (switching) {
            // Only the per-track timestamp role allocates its map here; every other role sets
            // target in its own constructor.
            8 -> {
                this.target = SparseLongArray()
            }
        }
    }

    public constructor(
        maxRetries: TimestampHolder,
        prefetchDurationMsReservoir: Long,
    ) {
        this.type = 1
        this.offset = prefetchDurationMsReservoir
        this.target = maxRetries
    }

    public constructor(maxRetries: Orientation?) {
        this.type = 2
        this.target = maxRetries
    }

    public constructor(maxRetries: ByteSource) {
        this.type = 3
        this.offset = 262144L
        this.target = maxRetries
    }

    public constructor(
        maxRetries: ExtractorInput,
        prefetchDurationMsReservoir: Long,
    ) {
        this.type = 5
        this.offset = prefetchDurationMsReservoir
        target = maxRetries
        // The wrapped input must already be at or past the start offset, so the relative position
        // below is never negative.
        Assertions.checkArgument(maxRetries.getPosition() >= prefetchDurationMsReservoir)
    }

    public constructor(maxRetries: PlayerSession) {
        this.type = 7
        this.target = maxRetries
    }

    public constructor(
        type: Int,
        offset: Long,
        target: Any?,
    ) {
        this.type = type
        this.offset = offset
        this.target = target
    }

    /**
     * Session callbacks are posted to the session's executor rather than run on the caller's
     * thread.
     */
    public override fun endTracks() {
        (target as PlayerSession).executor.execute(TaskRunner(29, this))
    }

    public override fun flush() {
        (target as ExtractorOutput).flush()
    }

    /**
     * Positions and lengths are reported relative to the start offset; position 1000 with offset
     * 400 reads as 600.
     */
    public override fun getPosition(): Long = (target as ExtractorInput).getPosition() - offset

    public override fun getRemainingLength(): Long = (target as ExtractorInput).getRemainingLength() - offset

    public override fun onSeekRequested(
        loadEventInfo: Int,
        mediaTimeMs: Int,
    ) {
        (target as PlayerSession).executor.execute(q_2(this, loadEventInfo, mediaTimeMs, 5))
    }

    /**
     * Records the presentation timestamp for a selected track and adjusts the stream's effective
     * start position to the earliest timestamp across all called [trackType]s.
     *
     * @param trackType Track type to record.
     * @param timestampUs Presentation timestamp in microseconds.
     */
    public fun recordTimestamp(trackType: Int, timestampUs: Long) {
        val timestampBySelectedTrackType = target as SparseLongArray
        // -9223372036854775807 is the marker for a track with no timestamp yet.
        val currentTimestampUs = timestampBySelectedTrackType.get(trackType, -9223372036854775807L)
        // Timestamps only move forward per track; an equal or earlier value is ignored.
        if (currentTimestampUs == -9223372036854775807L || timestampUs > currentTimestampUs) {
            timestampBySelectedTrackType.put(trackType, timestampUs)
            // The minimum only needs recomputing when a track is new or when the track being
            // raised held the minimum. With tracks 1→100 and 2→50 (offset 50), raising track 2 to
            // 80 makes offset 80; raising track 1 to 200 leaves it at 50.
            if (currentTimestampUs == -9223372036854775807L || currentTimestampUs == offset) {
                if (timestampBySelectedTrackType.size() != 0) {
                    var minTimestampUs = Long.MAX_VALUE
                    for (i in 0..<timestampBySelectedTrackType.size()) {
                        minTimestampUs = minOf(minTimestampUs, timestampBySelectedTrackType.valueAt(i))
                    }
                    offset = minTimestampUs
                } else {
                    Failures.emptyCollection()
                }
            }
        }
    }

    public override fun onSeekMap(maxRetries: SeekMap) {
    }

    public override fun onTrackSelected(
        maxRetries: Long,
        prefetchDurationMsReservoir: Boolean,
    ) {
        // A selected time of zero also marks the session as at its start.
        if (maxRetries == 0L) {
            (target as PlayerSession).atStart = true
        }
        offset = maxRetries
        (target as PlayerSession).executor
            .execute(SeekTask(this, maxRetries, prefetchDurationMsReservoir, 1))
    }

    public override fun postTask(name: TaskRunnable) {
        (target as PlayerSession)
            .executor
            .execute(
                CallbackTask(4, this, name),
            )
    }

    public override fun readOptional(
        target: ByteArray,
        offset: Int,
        length: Int,
        allowEndOfInput: Boolean,
    ): Boolean = (this.target as ExtractorInput).readOptional(target, offset, length, allowEndOfInput)

    public override fun peek(
        target: ByteArray,
        offset: Int,
        length: Int,
    ): Int = (this.target as ExtractorInput).peek(target, offset, length)

    public override fun peekFully(
        target: ByteArray,
        offset: Int,
        length: Int,
    ) {
        (this.target as ExtractorInput).peekFully(target, offset, length)
    }

    public override fun trackOutput(
        trackNumber: Int,
        trackType: Int,
    ): TrackHolder = (target as ExtractorOutput).trackOutput(trackNumber, trackType)

    public override fun advanceOptional(
        length: Int,
        allowEndOfInput: Boolean,
    ): Boolean = (target as ExtractorInput).advanceOptional(length, allowEndOfInput)

    public override fun advancePeek(length: Int) {
        (target as ExtractorInput).advancePeek(length)
    }

    public override fun tryRead(
        target: ByteArray,
        offset: Int,
        length: Int,
        allowEndOfInput: Boolean,
    ): Boolean = (this.target as ExtractorInput).tryRead(target, offset, length, allowEndOfInput)

    public override fun markFailure(exception: Exception) {
        // Stores the value given at construction whatever the exception is.
        var actualDelayMs = (target as TimestampHolder).value
        (actualDelayMs as AtomicLong).set(offset)
    }

    public override fun setOutput(value: ExtractorResult) {
        (target as ExtractorOutput).setOutput(WrappedOutput(this, value, value))
    }

    public override fun getLength(): Long = (target as ExtractorInput).getLength() - offset

    public override fun getSeekInfo(): SeekMap = SeekMap.UNSEEKABLE

    public override fun peekSample(length: Int): Int = (target as ExtractorInput).peekSample(length)

    public override fun resetPeek() {
        (target as ExtractorInput).resetPeek()
    }

    /**
     * Returns a string representation of the current bitmap state.
     *
     * @return The binary representation of the bitmap, preceded by that of its child if present.
     */
    public override fun toString(): String =
        when (type) {
            0 ->
                if (this.target as ExtractorWrapper? == null) {
                    // Long.toBinaryString drops leading zeros, so word lengths in the output vary.
                    java.lang.Long
                        .toBinaryString(offset)
                } else {
                    // The child's bits, which are the higher ones, print first, separated by "xx".
                    target.toString() + "xx" + java.lang.Long.toBinaryString(offset)
                }
            else -> super.toString()
        }

    /**
     * Reads request headers from a source, stopping after encountering a blank line.
     *
     * @return The parsed headers container.
     */
    @Throws(EOFException::class)
    public fun readHeaders(): Headers {
        val headers = d0_2(1)
        while (true) {
            val line = (target as ByteSource).readLine(offset)
            // The remaining budget passed to readLine shrinks by each line's length.
            offset -= line.length.toLong()
            // A blank line ends the header block; line[0] below is therefore never read on an
            // empty line.
            if (line.length == 0) {
                break
            }
            // The search starts at index 1 so a leading colon is not taken as the separator:
            // ":a:b" yields name ":a", value "b".
            val i = line.indexOf(':', 1)
            if (i != -1) {
                headers.b(
                    line.substring(0, i),
                    line.substring(i + 1),
                )
            } else if (line[0] == ':') {
                // A line that is only a leading colon plus text gets an empty name.
                headers.b("", line.substring(1))
            } else {
                headers.b("", line)
            }
        }
        return headers.e()
    }

    /**
     * Adds the pointer's movement to the accumulated offset. Once the movement along the
     * orientation (or in total, without one) reaches [maxDistanceMotion], returns the accumulated
     * offset reduced by that distance; otherwise returns null.
     */
    public fun computeSwipeOffset(
        preFinterpolationBlended: TouchEvent,
        maxDistanceMotion: Float,
    ): Offset? {
        val displacement = Offset.pack(preFinterpolationBlended.position, preFinterpolationBlended.previousPosition)
        // Movement accumulates across calls, and it is kept after a threshold crossing as well.
        offset = Offset.add(offset, displacement)
        val swipeAxis = target as Orientation?
        val mainAxisMovement =
            if (swipeAxis == null) {
                Offset.length(offset)
            } else {
                // With an orientation only that axis counts, and its absolute value, so either
                // direction reaches the threshold.
                Math.abs(
                    if (swipeAxis ==
                        Orientation.Horizontal
                    ) {
                        Offset.x(offset)
                    } else {
                        Offset.y(offset)
                    },
                )
            }
        if (mainAxisMovement >= maxDistanceMotion) {
            val maxDistanceMotionCoerced =
                if (swipeAxis ==
                    null
                ) {
                    Offset.pack(
                        offset,
                        Offset.scaled(
                            Offset.offsetBy(
                                offset,
                                Offset.length(offset),
                            ),
                            maxDistanceMotion,
                        ),
                    )
                } else {
                    // The main-axis component moves toward zero by maxDistanceMotion and keeps its
                    // sign; the cross axis is unchanged. Horizontal, (30, 5), distance 20 gives
                    // (10, 5).
                    val crossoverOffset =
                        (
                            if (swipeAxis == Orientation.Horizontal) {
                                Offset.x(offset)
                            } else {
                                Offset.y(
                                    offset,
                                )
                            }
                        ) - Math.signum(
                            if (swipeAxis == Orientation.Horizontal) Offset.x(offset) else Offset.y(
                                offset,
                            ),
                        ) * maxDistanceMotion
                    val crossoverOffset2 =
                        if (swipeAxis == Orientation.Horizontal) Offset.y(offset) else Offset.x(offset)
                    if (swipeAxis == Orientation.Horizontal) {
                        createOffset(
                            crossoverOffset,
                            crossoverOffset2,
                        )
                    } else {
                        createOffset(
                            crossoverOffset2,
                            crossoverOffset,
                        )
                    }
                }

            return Offset(maxDistanceMotionCoerced)
        }
        return null
    }

    /**
     * Inserts a new bit at the specified [index], shifting subsequent bits left.
     *
     * @param index The 0-based position at which to insert the bit.
     * @param affineCost The value of the bit to insert (`true` = 1, `false` = 0).
     */
    public fun insertBit(
        index: Int,
        affineCost: Boolean,
    ) {
        if (index >= 64) {
            (this.ensureChildSet())
            return (target as ExtractorWrapper).insertBit(index - 64, affineCost)
        }
        // Bit 63 is captured before the shift pushes it out; it becomes bit 0 of the child.
        var overflow = (offset and Long.MIN_VALUE) != 0L
        val mask = (1L shl index) - 1
        // Bits below index stay; bits at index and above move up one. Index 3 gives mask 0b111.
        offset = (offset and mask.inv()) shl 1 or (offset and mask)
        if (affineCost) {
            setBit(index)
        } else {
            clearBit(index)
        }
        // The carry goes into the child even when it is 0 if a child exists, so the child's bits
        // shift up too.
        if (!overflow && target as ExtractorWrapper? == null) {
            return
        }
        ensureChildSet()
        (target as ExtractorWrapper).insertBit(0, overflow)
    }

    /**
     * Removes the bit at the specified [index], shifting subsequent bits right, and returns the
     * previous value of the bit.
     *
     * @param index The 0-based position of the bit to remove.
     * @return The value of the removed bit (`true` = 1, `false` = 0).
     */
    public fun removeBit(
        index: Int,
    ): Boolean {
        if (index >= 64) {
            ensureChildSet()
            return (target as ExtractorWrapper).removeBit(index - 64)
        }

        var mask4 = 1L shl index
        var bit = (offset and mask4) != 0L
        // The removed bit is cleared first, so the rotation below brings a 0 into bit 63 instead
        // of wrapping a 1 around.
        offset = offset and mask4.inv()

        var mask3 = mask4 - 1
        // Bits below index stay; bits above move down one.
        offset = (offset and mask3) or java.lang.Long.rotateRight(offset and mask3.inv(), 1)
        if (target as ExtractorWrapper? != null) {
            // The child's lowest bit fills bit 63, then the child shifts down in turn.
            if ((target as ExtractorWrapper).getBit(0)) {
                setBit(63)
            }
            (target as ExtractorWrapper).removeBit(0)
        }
        return bit
    }

    /**
     * Returns `true` if the bit at the specified [index] is set (1), and `false` if it is cleared
     * (0).
     *
     * @param index The 0-based index of the bit to check.
     * @return The value of the bit at the specified index.
     */
    public fun getBit(
        index: Int,
    ): Boolean {
        if (index >= 64) {
            // Reading past bit 63 allocates a child even for a read.
            ensureChildSet()
            return (target as ExtractorWrapper).getBit(index - 64)
        }
        return offset and (1L shl index) != 0L
    }

    /**
     * Clears the bit at the specified [index] (sets it to 0).
     *
     * @param index The 0-based index of the bit to clear.
     */
    public fun clearBit(
        index: Int,
    ) {
        if (index >= 64) {
            (target as ExtractorWrapper?)?.clearBit(index - 64)
            return
        }
        offset = offset and (1L shl index).inv()
    }

    /**
     * Counts the number of bits set to 1 up to (but not including) the specified [index].
     *
     * @param index The 0-based exclusive upper bound for counting.
     * @return The number of bits set to 1 in the range `[0, index)`.
     */
    public fun countSetBitsBefore(
        index: Int,
    ): Int {
        if ((target as ExtractorWrapper?) == null) {
            if (index >= 64) {
                // Without a child, any index of 64 or more counts the whole word.
                return offset.countOneBits()
            }
            // Example: word 0b1011 and index 2 give mask 0b11 and a count of 2.
            val mask = (1L shl index) - 1
            return (offset and mask).countOneBits()
        }

        if (index < 64) {
            val mask2 = (1L shl index) - 1
            return (offset and mask2).countOneBits()
        }

        // Bits 0 through 63 of this word all lie before the index, plus the child's count below
        // index - 64.
        return (target as ExtractorWrapper).countSetBitsBefore(index - 64) +
            offset.countOneBits()
    }

    /**
     * Ensures that the `child` [ExtractorWrapper] exists.
     *
     * If the bitmap grows beyond 64 bits, this method is called to allocate storage for the
     * additional state.
     */
    public fun ensureChildSet() {
        // Valid only for the bitmap role, where target is null or a child bitmap.
        if ((target as ExtractorWrapper?) == null) {
            target = ExtractorWrapper(0)
        }
    }

    /**
     * Clears all bits in this bitmask and recursively clears all child bitmasks.
     */
    public fun clearAll() {
        offset = 0L
        (target as ExtractorWrapper?)?.clearAll()
    }

    public override fun setVolume(volume: Float) {
        (target as PlayerSession).executor.execute(VolumeTask(this, volume, 1))
    }

    public override fun read(
        target: ByteArray,
        offset: Int,
        length: Int,
    ): Int = (this.target as ExtractorInput).read(target, offset, length)

    /**
     * Sets the bit at the specified [index] to 1.
     *
     * @param index The 0-based index of the bit to set.
     */
    public fun setBit(
        index: Int,
    ) {
        if (index >= 64) {
            ensureChildSet()
            return (target as ExtractorWrapper).setBit(index - 64)
        } else {
            offset = offset or (1L shl index)
        }
    }

    public override fun getOffset(): Long = offset

    public override fun skip(length: Int) {
        (this.target as ExtractorInput).skip(length)
    }

    public override fun readFully(
        target: ByteArray,
        offset: Int,
        length: Int,
    ) {
        (this.target as ExtractorInput).readFully(target, offset, length)
    }
}
