package app.datatrack2

import numbers.Timestamp2

/**
 * A data track frame.
 *
 * @property payload The frame payload.
 * @property userTimestamp The user timestamp of the frame, if present.
 */
data class DataTrackFrame(
    val payload: ByteArray,
    val userTimestamp: ULong?
) {
    /** The frame as the Java converters build it, the timestamp in numbers.Timestamp2's box. */
    constructor(payload: ByteArray, userTimestamp: Timestamp2?) : this(payload, userTimestamp?.value?.toULong())

    /** userTimestamp as the Java converters read it, in numbers.Timestamp2's box. */
    @get:JvmName("getUserTimestamp")
    val userTimestampBox: Timestamp2?
        get() = userTimestamp?.let { Timestamp2(it.toLong()) }
}
