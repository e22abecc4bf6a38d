/*
 * Carries six nullable strings, all defaulting to null; montoEnDisputa and creadoEn are text, not
 * numbers or dates.
 */
package com.galbelia.app.datos

data class DisputaConstancia(
    val radicado: String? = null,
    val motivo: String? = null,
    val estado: String? = null,
    val resolucion: String? = null,
    val montoEnDisputa: String? = null,
    val creadoEn: String? = null,
)
