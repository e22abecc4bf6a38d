/*
 * Holds a result, holder names, identifiers, profile color, and verification, generation and
 * expiry values, each a nullable string defaulting to null.
 */
package com.galbelia.app.datos

data class Carne(
    val resultado: String? = null,
    val nombres: String? = null,
    val apellidos: String? = null,
    val torokey: String? = null,
    val usuarioUuid: String? = null,
    val avatarUuid: String? = null,
    val perfilColor: String? = null,
    val verificadoDesde: String? = null,
    val generadoEn: String? = null,
    val venceEn: String? = null
)
