/*
 * Holds a full policy record, including contenido and contenidoHash, with every field optional.
 */
package com.galbelia.app.datos

/**
 * Null defaults allow building from incomplete data.
 */
data class Politica(
    val uuid: String? = null,
    val tipo: String? = null,
    val version: String? = null,
    val titulo: String? = null,
    val contenido: String? = null,
    val obligatoria: Boolean? = null,
    val vigenteDesde: String? = null,
    val resumenCambios: String? = null,
    val contenidoHash: String? = null
)
