/*
 * Immutable record of five optional fields, including the soyYo flag, each defaulting to null.
 */
package com.galbelia.app.datos

data class ReaccionDetalle(
    val usuarioUuid: String? = null,
    val nombreMostrar: String? = null,
    val soyYo: Boolean? = null,
    val reaccion: String? = null,
    val creadoEn: String? = null,
)
