/*
 * Carries a direccionUuid and a habilitadaDesde value, both nullable strings defaulting to null.
 */
package com.galbelia.app.datos

data class DireccionNueva(
    val direccionUuid: String? = null,
    val habilitadaDesde: String? = null
)
