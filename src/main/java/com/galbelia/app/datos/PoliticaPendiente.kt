/*
 * Carries Politica's fields minus contenido and contenidoHash.
 */
package com.galbelia.app.datos

/**
 * Shared fields keep Politica's names and types.
 */
data class PoliticaPendiente(
    val uuid: String? = null,
    val tipo: String? = null,
    val version: String? = null,
    val titulo: String? = null,
    val obligatoria: Boolean? = null,
    val vigenteDesde: String? = null,
    val resumenCambios: String? = null
)
