/*
 * Holds SesionWeb fields; every one is nullable and defaults to null when omitted.
 */
package com.galbelia.app.datos

data class SesionWeb(
    val uuid: String? = null,
    val navegador: String? = null,
    val ip: String? = null,
    val vinculadaEn: String? = null,
    val ultimoUsoEn: String? = null,
    val activa: Boolean? = null,
    val actual: Boolean? = null,
)
