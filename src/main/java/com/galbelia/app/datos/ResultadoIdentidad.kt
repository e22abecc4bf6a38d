/*
 * Flat immutable record of nullable strings, two Ints and a Boolean, all defaulting to null; as a
 * data class it gets value equality and copy.
 */
package com.galbelia.app.datos

data class ResultadoIdentidad(
    val resultado: String? = null,
    val tipo: String? = null,
    val nombreParcial: String? = null,
    val nombreBanco: String? = null,
    val verificadoDesde: String? = null,
    val cuentaDias: Int? = null,
    val esLlaveBreb: Boolean? = null,
    val usuarioUuid: String? = null,
    val torokey: String? = null,
    val avatarUuid: String? = null,
    val restantes: Int? = null
)
