/*
 * Immutable authorization record; all five fields are nullable strings defaulting to null.
 */
package com.galbelia.app.datos

data class Autorizacion(
    val autorizacionUuid: String? = null,
    val reto: String? = null,
    val hashFirmar: String? = null,
    val mensajeAFirmar: String? = null,
    val expiraEn: String? = null
)
