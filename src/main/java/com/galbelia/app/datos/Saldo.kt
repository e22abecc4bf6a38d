/*
 * Holds one activo's balance figures, all kept as strings except the Int decimales count; every
 * field may be null.
 */
package com.galbelia.app.datos

data class Saldo(
    val activo: String? = null, val nombre: String? = null,
    val decimales: Int? = null, val disponible: String? = null,
    val retenido: String? = null, val enRetiro: String? = null,
    val disponibleUsd: String? = null,
    val porRecibir: String? = null)
