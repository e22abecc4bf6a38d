/*
 * Holds invitation data; every field is nullable with a null default, so any omitted value stays
 * null.
 */
package com.galbelia.app.datos

data class MisInvitaciones(
    val codigo: String? = null,
    val invitados: Int? = null,
    val verificados: Int? = null,
    val meta: Int? = null,
    val premios: List<String>? = null,
    val puedeAgregarCodigo: Boolean? = null,
    val codigoUsado: String? = null,
    val diasParaAgregar: Int? = null,
    val enlace: String? = null,
)
