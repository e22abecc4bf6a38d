/*
 * Holds a data track's sid, name, usesE2ee flag, schema and frame encoding as mutable fields, and
 * compares instances by all five values.
 */
package app.datatrack2

import app.datatrack.FrameEncoding

internal class DataTrackInfo {
  /**
   * sid and name must be set before equals, hashCode or toString runs, because reading an unset
   * lateinit property throws UninitializedPropertyAccessException.
   */
  lateinit var sid: String
  lateinit var name: String
  var usesE2ee: Boolean = false
  var schema: DataTrackSchemaId? = null
  var frameEncoding: FrameEncoding? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DataTrackInfo) return false
    return sid == other.sid && name == other.name && usesE2ee == other.usesE2ee &&
            schema == other.schema && frameEncoding == other.frameEncoding
  }

  /**
   * Mixes the same five fields that equals compares, so equal objects hash alike; a null schema or
   * frameEncoding adds 0.
   */
  override fun hashCode(): Int {
    var result = sid.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + usesE2ee.hashCode()
    result = 31 * result + (schema?.hashCode() ?: 0)
    result = 31 * result + (frameEncoding?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "DataTrackInfo(sid=$sid, name=$name, " +
          "usesE2ee=$usesE2ee, schema=$schema, frameEncoding=$frameEncoding)"
}
