/*
 * Pairs one CuentaPersona with an Anotacion list; both default to null.
 */
package com.galbelia.app.datos

data class DetalleCuaderno(
    val cuenta: CuentaPersona? = null,
    val movimientos: List<Anotacion>? = null
)
