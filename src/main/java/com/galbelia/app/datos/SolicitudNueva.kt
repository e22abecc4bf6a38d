/*
 * Wraps one nullable solicitudUuid, which is null unless a value is supplied.
 */
package com.galbelia.app.datos

data class SolicitudNueva(
    val solicitudUuid: String? = null,
)
