/*
 * Holds a checked value with its result; every field is nullable and defaults to null.
 */
package com.galbelia.app.datos

data class DatoRevisado(
    val tipo: String? = null, val valor: String? = null, val resultado: String? = null,
    val esLlaveBreb: Boolean? = null, val verificado: Boolean? = null,
    val nombreParcial: String? = null, val cuentaDias: Int? = null, val remitenteUuid: String? = null
)
