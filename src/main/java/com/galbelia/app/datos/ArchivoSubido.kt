/*
 * Describes an uploaded file's uuid, mime, size and sha256, all nullable.
 */
package com.galbelia.app.datos

data class ArchivoSubido(
    val uuid: String? = null,
    val mime: String? = null,
    val tamano: Long? = null,
    val sha256: String? = null
)
