/*
 * Groups five optional wallet fields, each nullable and null by default.
 */
package com.galbelia.app.datos

data class EstadoBilletera(
    val motivo: String? = null,
    val texto: String? = null,
    val puede: Boolean? = null,
    val billeteraDisponible: Boolean? = null,
    val soloColombia: Boolean? = null,
)
