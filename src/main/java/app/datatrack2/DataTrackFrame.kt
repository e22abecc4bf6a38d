package app.datatrack2

/**
 * A data track frame.
 *
 * @property payload The frame payload.
 * @property userTimestamp The user timestamp of the frame, if present.
 */
data class DataTrackFrame(
    val payload: ByteArray,
    val userTimestamp: ULong?
)
