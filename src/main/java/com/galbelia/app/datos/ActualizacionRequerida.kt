package com.galbelia.app.datos

/**
 * Información de una versión mínima requerida.
 */
data class ActualizacionRequerida(
    val versionMinima: String?,
    val urlDescarga: String?,
    val mensaje: String,
)
