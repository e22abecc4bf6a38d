/*
 * Carries one Etapa's position, texts, monto, review hours and timestamp strings; every field is
 * nullable and defaults to null.
 */
package com.galbelia.app.datos

data class Etapa(
    val uuid: String? = null,
    val posicion: Int? = null,
    val titulo: String? = null,
    val descripcion: String? = null,
    val monto: String? = null,
    val plazoRevisionHoras: Int? = null,
    val estado: String? = null,
    val entregadaEn: String? = null,
    val revisionVenceEn: String? = null,
    val liberadaEn: String? = null,
)
