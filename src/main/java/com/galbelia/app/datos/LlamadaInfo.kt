/*
 * Groups sixteen nullable fields, each defaulting to null, into one immutable value that callers
 * can build with named arguments.
 */
package com.galbelia.app.datos

/**
 * The generated equals, hashCode and copy cover all sixteen fields.
 */
data class LlamadaInfo(
    val uuid: String? = null,
    val tipo: String? = null,
    val modo: String? = null,
    val estado: String? = null,
    val miEstado: String? = null,
    val miRol: String? = null,
    val iniciadorUuid: String? = null,
    val iniciadorNombre: String? = null,
    val chatUuid: String? = null,
    val grupo: String? = null,
    val timbreVenceEn: String? = null,
    val duracionSeg: Int? = null,
    val creadoEn: String? = null,
    val maxParticipantes: Int? = null,
    val unidos: Int? = null,
    val terminaEn: String? = null
)
