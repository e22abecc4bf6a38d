/*
 * Holds one person's entry as immutable values; every property is nullable and defaults to null,
 * so a partial entry can be built.
 */
package com.galbelia.app.datos

/**
 * Counts stay Int? and saldo stays an unparsed String?, so null must not be read as zero.
 */
data class PersonaCuaderno(
    val otroUuid: String? = null,
    val torokey: String? = null,
    val nombreMostrar: String? = null,
    val avatarUuid: String? = null,
    val verificado: Boolean? = null,
    val saldo: String? = null,
    val porResponder: Int? = null,
    val esperandoRespuesta: Int? = null,
    val ultimoEn: String? = null,
    val proximoVencimiento: String? = null,
    val chatUuid: String? = null,
    val pagosPorRevisar: Int? = null
)
