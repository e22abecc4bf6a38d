/*
 * Pairs an optional EstadoBilletera with an optional list of RequisitoBilletera entries; both
 * default to null.
 */
package com.galbelia.app.datos

data class Elegibilidad(val estado: EstadoBilletera? = null, val requisitos: List<RequisitoBilletera>? = null)
