package app.datatrack2

import app.datatrack.FrameEncoding

/**
 * Options for a data track.
 *
 * @property name Track name.
 * @property schema Schema ID of the track, if any.
 * @property frameEncoding Encoding of the track's frames, if set.
 */
data class DataTrackOptions(
    val name: String,
    val schema: DataTrackSchemaId?,
    val frameEncoding: FrameEncoding?
)
