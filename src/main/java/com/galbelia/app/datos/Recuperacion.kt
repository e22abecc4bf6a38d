package com.galbelia.app.datos

/** Datos de una recuperación de cuenta. */
data class Recuperacion(
    val recuperacionUuid: String? = null,
    val destino: String? = null,
    val mensaje: String? = null,
)
