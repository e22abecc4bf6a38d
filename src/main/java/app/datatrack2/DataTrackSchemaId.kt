package app.datatrack2

import app.datatrack.ErrorBase

/**
 * Identifier of a schema within an encoding.
 *
 * @property name Schema identifier.
 * @property encoding Encoding of the schema.
 */
data class DataTrackSchemaId(
    val name: String,
    val encoding: ErrorBase
)
