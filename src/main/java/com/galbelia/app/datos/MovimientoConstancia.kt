/*
 * Immutable value holder; all five fields are nullable and default to null.
 */
package com.galbelia.app.datos

data class MovimientoConstancia(
    val tipo: String? = null,
    val monto: String? = null,
    val motivo: String? = null,
    val creadoEn: String? = null,
    val etapa: Int? = null,
)
