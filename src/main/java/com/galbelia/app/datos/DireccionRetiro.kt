/*
 * Describes one DireccionRetiro entry: seven nullable strings plus a nullable Boolean habilitada,
 * all defaulting to null.
 */
package com.galbelia.app.datos

data class DireccionRetiro(
    val uuid: String? = null,
    val activo: String? = null,
    val red: String? = null,
    val direccion: String? = null,
    val memo: String? = null,
    val etiqueta: String? = null,
    val habilitadaDesde: String? = null,
    val habilitada: Boolean? = null
)
