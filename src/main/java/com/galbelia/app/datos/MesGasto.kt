/*
 * Holds one month's amounts as nullable strings, plus a nullable operation count.
 */
package com.galbelia.app.datos

data class MesGasto(
    val mes: String? = null,
    val activo: String? = null,
    val entradas: String? = null,
    val salidas: String? = null,
    val comisiones: String? = null,
    val operaciones: Int? = null,
)
